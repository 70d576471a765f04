/*
 * Binds each artwork entry to a row of the artwork list, reusing inflated rows through a holder
 * stored as the row's tag. getView loads the thumbnail with Picasso and fills in the title, the
 * owner name, the update time, an optional memo and an unread-comments marker. It also wires the
 * row's more button to a popup menu whose item clicks and dismissal go to ArtworkMenuClickListener
 * and ArtworkMenuDismissListener, both given this adapter. ownerNames is shared state that callers
 * fill, keyed by owner id, before rows are bound.
 */
package app.cloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Artwork Adapter<br/>
 * 作品リストアダプタークラス
 */
public class ArtworkListAdapter extends ArrayAdapter<ArtworkWithAdditionalMetaInfo> {
    
    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    public static class ArtworkViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView teamName;
        public TextView updatedAt;
        public TextView memo;
        public TextView comment;
    }

    public LayoutInflater inflater;
    /**
     * Owner id to display name; a row whose owner id has no entry gets null as its team name text.
     */
    public Map<Long, String> ownerNames = new HashMap<>();
    /**
     * Shared by every getView call and overwritten on each one, so it only refers to the row
     * currently being bound.
     */
    public ArtworkViewHolder holder;
    public ArtworkListener listener;
    /**
     * Fixed at construction, so every row gets the same menu button treatment.
     */
    public boolean hideMenuButton;

    /**
     * Constructor
     * @param context Context
     */
    public ArtworkListAdapter(Context context, boolean hideMenuButton) {
        super(context, R.layout.list_item_artworks);
        inflater = LayoutInflater.from(context);
        this.hideMenuButton = hideMenuButton;
    }

    @Override
    public View getView(int position, final View convertView_, ViewGroup parent) {
        // The parameter is final, so the local copy is what allows a freshly inflated row to
        // replace it.
        View convertView = convertView_;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_artworks, null);

            // Runs only for a new row; the holder is attached as the tag so the else branch can
            // read it back when the row is recycled.
            holder = new ArtworkViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image_preview);
            holder.title = (TextView) convertView.findViewById(R.id.text_title);
            holder.teamName = (TextView) convertView.findViewById(R.id.text_teamName);
            holder.updatedAt = (TextView) convertView.findViewById(R.id.text_updateAt);
            holder.memo = (TextView) convertView.findViewById(R.id.text_memo);
            holder.comment = (TextView) convertView.findViewById(R.id.text_comment);

            convertView.setTag(holder);

        } else {
            holder = (ArtworkViewHolder) convertView.getTag();
        }

        final ArtworkWithAdditionalMetaInfo artwork = getItem(position);
        // A thumbnail, its URL and a non-empty URL string must all be present; otherwise a
        // transparent colour is loaded, replacing whatever image a recycled row still showed.
        if (artwork.getThumbnail() != null && artwork.getThumbnail().getUrl() != null
                && !TextUtils.isEmpty(artwork.getThumbnail().getUrl().toString())) {
            String str = artwork.getThumbnail().getUrl().toString();
            Picasso.get().load(str).placeholder(R.drawable.ic_placeholder).into(holder.thumbnail);

        } else {
            Picasso.get().load(android.R.color.transparent).into(holder.thumbnail);

        }

        holder.title.setText(artwork.getTitle());
        holder.teamName.setText(ownerNames.get(artwork.getOwnerId()));

        // A new formatter per row, giving year/month/day and a 24-hour hour:minute in the device
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        holder.updatedAt.setText(sdf.format(artwork.getUpdatedAt()));

        final String memo = artwork.getDescription();
        // A memo equal to the localized undocumented string is treated like an empty one and
        // hidden, as is a null memo.
        if (StringUtils.isEmpty(memo) || getContext().getString(R.string.undocumented).equals(memo)) {
            holder.memo.setVisibility(View.GONE);

        } else {
            holder.memo.setText(memo);
            holder.memo.setVisibility(View.VISIBLE);

        }

        // The count is a boxed Long that may be null; null, zero and negative values all hide the
        // marker.
        final Long unreadNumber = artwork.getRequesterNumberOfUnreadAnnotations();

        if (unreadNumber != null && unreadNumber > 0) {
            holder.comment.setVisibility(View.VISIBLE);

        } else {
            holder.comment.setVisibility(View.GONE);

        }

        final ImageView moreButton = (ImageView) convertView.findViewById(R.id.button_more);
        // Replaced on every bind so the popup acts on the artwork of the current position, not of
        // the row's previous occupant.
        moreButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getContext(), v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_artwork_list_menu, popup.getMenu());
                popup.show();
                popup.setOnMenuItemClickListener(new ArtworkMenuClickListener(ArtworkListAdapter.this, artwork));
                popup.setOnDismissListener(new ArtworkMenuDismissListener(ArtworkListAdapter.this));

            }
        });

        if (hideMenuButton) {
            moreButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    public interface ArtworkListener {
    }

}
