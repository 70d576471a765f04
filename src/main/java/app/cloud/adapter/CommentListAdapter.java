package app.cloud.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.paint.base.core.main.ui.listener.CommentAdapterListener;

import com.brivoro.drive.api.json.resources.Annotation;
import com.brivoro.drive.api.json.resources.Comment;
import com.brivoro.drive.api.json.resources.RelatedUser;
import com.simpledraw.tool.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The comments of the annotation selected on the paint screen's canvas: who wrote each, when, and
 * what, with a menu button that goes to listener.
 */
public class CommentListAdapter extends ArrayAdapter<Comment> {

    public LayoutInflater inflater;
    public CommentAdapterListener listener;
    /** the users the comments name, by id */
    public Map<Long, RelatedUser> userMap = new HashMap<>();
    /** the annotation the comments belong to */
    public Annotation annotation;

    public CommentListAdapter(Context context) {
        super(context, R.layout.list_item_canvas_comment);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_canvas_comment, parent, false);
        }
        final Comment comment = getItem(position);

        // A related user's name comes with its other properties; an unknown author shows none.
        TextView authorText = convertView.findViewById(R.id.text_canvas_comment_author);
        RelatedUser user = userMap.get(comment.getAuthorId());
        Object name = user != null ? user.getAdditionalProperties().get("name") : null;
        authorText.setText(name != null ? name.toString() : "");

        TextView dateText = convertView.findViewById(R.id.text_canvas_comment_date);
        dateText.setText(comment.getCreatedAt() != null
                ? DateFormat.format("yyyy/MM/dd kk:mm", comment.getCreatedAt()) : "");

        ((TextView) convertView.findViewById(R.id.text_canvas_comment_body)).setText(comment.getComment());

        convertView.findViewById(R.id.button_canvas_comment_menu).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onCommentMenuClicked(view, comment);
                        }
                    }
                });
        return convertView;
    }
}
