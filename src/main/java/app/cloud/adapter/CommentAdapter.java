/*
 * Binds each Comment to a row showing the commenter's avatar and name, the time, the text, an
 * optional stamp image and a delete button. Anonymous comments get a fixed icon and name; named
 * ones open the commenter's info on tap. Deletable ones ask for confirmation before deleting.
 * Every click handler casts listener to ContentCommentActivity and calls it, so a listener set to
 * any other type fails with a ClassCastException on tap. The handlers synchronize on the adapter
 * while reading listener and do nothing while it is null.
 */
package app.cloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivoro.android.paint.tablet.model.comment.Comment;
import com.brivoro.android.paint.tablet.model.comment.CommentStamp;
import com.brivoro.android.paint.tablet.model.indevice.Author;
import com.brivoro.android.paint.tablet.ui.activity.ContentCommentActivity;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Comment listing adapter
 */
public class CommentAdapter extends ArrayAdapter<Comment> {

    public LayoutInflater inflater;
    public CommentListener listener;

    /**
     * Adapter for comment
     * @param context Context
     */
    public CommentAdapter(Context context) {
        super(context, R.layout.list_item_content_comment);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_content_comment, null);
            // The holder is built only for a new row; both new and recycled rows then read it back
            // from the tag below.
            CommentViewHolder holder = new CommentViewHolder();
            holder.avatar =  (ImageView) convertView.findViewById(R.id.imageCommenter);
            holder.name = (TextView) convertView.findViewById(R.id.textCommenterName);
            holder.date = (TextView) convertView.findViewById(R.id.textUpdatedAt);
            holder.text = (TextView) convertView.findViewById(R.id.textCommentText);
            holder.stamp = (ImageView) convertView.findViewById(R.id.imageCommentStamp);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.imageDelete);
            holder.userArea = (LinearLayout) convertView.findViewById(R.id.area_comment_user);
            convertView.setTag(holder);
        }

        final Comment item = getItem(position);
        final CommentViewHolder holder = (CommentViewHolder) convertView.getTag();

        /* ユーザアイコン/ユーザ名 */

        // 匿名の場合
        if (item.isAnonymity()) {
            // Anonymous comments never show the commenter's identity, and both click listeners are
            // cleared so a recycled row cannot open the previous commenter.
            Picasso.get().load(R.drawable.ic_anonymity).fit().centerCrop().placeholder(R.drawable.ic_placeholder).into(holder.avatar);
            holder.name.setText(R.string.anonymity);
            holder.avatar.setOnClickListener(null);
            holder.userArea.setOnClickListener(null);

        } else {
            Author commenter = item.getCommenter();

            // A non-anonymous comment with no commenter gets the no-avatar icon, an empty name and
            // no click handling in the else branch.
            if (commenter != null) {
                // アイコン画像のセット
                if (commenter.getAvatarImage() != null
                    && !TextUtils.isEmpty(commenter.getAvatarImage().getUrl())) {

                    String str = commenter.getAvatarImage().getUrl();
                    Picasso.get().load(str).fit().centerCrop().placeholder(R.drawable.ic_placeholder).into(holder.avatar);

                } else {
                    Picasso.get().load(R.drawable.ic_no_avatar).fit().centerCrop().placeholder(R.drawable.ic_placeholder).into(holder.avatar);

                }

                // ユーザ名セット
                holder.name.setText(commenter.getName());

                // userIcon
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured item is the comment bound at this time, so the tap opens
                        // the commenter of the row as currently shown.
                        synchronized (CommentAdapter.this) {
                            if (listener != null) {
                                ((ContentCommentActivity) listener).openCommenterInfo(item);
                            }
                        }
                    }
                });

                // userName
                holder.userArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        synchronized (CommentAdapter.this) {
                            if (listener != null) {
                                ((ContentCommentActivity) listener).openCommenterInfo(item);
                            }
                        }
                    }
                });

            } else {
                Picasso.get().load(R.drawable.ic_no_avatar).fit().centerCrop().placeholder(R.drawable.ic_placeholder).into(holder.avatar);
                holder.name.setText(null);
                holder.avatar.setOnClickListener(null);
                holder.userArea.setOnClickListener(null);
            }
        }

        /* 更新日時 */

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Dates are rendered as year-month-day hour:minute in the device's default time zone.
        dateFormat.setTimeZone(TimeZone.getDefault());
        holder.date.setText(dateFormat.format(item.getTimestamp()));

        /* テキスト */

        String text = item.getText();

        // Empty or null text hides the text view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(text)) {
            holder.text.setText(text);
            holder.text.setVisibility(View.VISIBLE);

        } else {
            holder.text.setVisibility(View.GONE);

        }

        /* コメントスタンプ */

        CommentStamp stamp = item.getStamp();

        // A stamp without a URL is treated the same as no stamp.
        if (stamp == null || TextUtils.isEmpty(stamp.getUrl())) {
            // stamp消去
            holder.stamp.setVisibility(View.GONE);

        } else {
            // stampセット
            holder.stamp.setVisibility(View.VISIBLE);

            String str = stamp.getUrl();
            // The placeholder shows while the stamp image downloads.
            Picasso.get().load(str).placeholder(R.drawable.ic_placeholder).into(holder.stamp);

        }

        /* コメント削除ボタン */

        if (item.isDeletable() == null || !item.isDeletable()) {
            // 非表示
            holder.deleteButton.setVisibility(View.INVISIBLE);

        } else {
            // 表示
            holder.deleteButton.setVisibility(View.VISIBLE);

            // The deletable flag is a Boolean, and null counts as not deletable; hidden buttons
            // stay INVISIBLE so the row's layout keeps its space.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    synchronized (CommentAdapter.this) {
                        if (listener != null) {
                            // 削除確認ダイアログ
                            final ContentCommentActivity activity = (ContentCommentActivity) listener;
                            // Deletion only proceeds through the positive button, which passes the
                            // comment, the dialog and the button id to confirmDeleteComment;
                            // cancel simply closes the dialog.
                            new AlertDialog.Builder(activity)
                                    .setMessage(R.string.message_agree_delete)
                                    .setPositiveButton(R.string.delete,
                                            (dialog, which) -> activity.confirmDeleteComment(item, dialog, which))
                                    .setNegativeButton(R.string.cancel, null)
                                    .show();
                        }
                    }
                }
            });

        }

        return convertView;
    }

    /**
     * Marker type for listener; callers are expected to be ContentCommentActivity.
     */
    public interface CommentListener {
    }

    /**
     * Holder for view of each row
     */
    public static class CommentViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView date;
        public TextView text;
        public ImageView stamp;
        public ImageView deleteButton;
        public LinearLayout userArea;
    }
}
