package app.cloud.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivoro.android.paint.tablet.model.indevice.Tag;
import com.simpledraw.tool.R;

import java.util.List;

/**
 * Shows tags as chips. When selectable, tapping a chip selects it (tapping it again clears the
 * selection); selectedIndex is the selected position, -1 for none.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    /** Told about each tap, with the tag and whether it is now the selected one. */
    public interface TagClickListener {
        void onTagClick(Tag tag, boolean selected);
    }

    /** The list shown; the adapter shows it as it is, additions included. */
    public List<Tag> tags;
    public boolean selectable;
    public TagClickListener listener;
    public int selectedIndex = -1;

    public TagAdapter(List<Tag> tags, boolean selectable, TagClickListener listener) {
        this.tags = tags;
        this.selectable = selectable;
        this.listener = listener;
    }

    /**
     * True when a tag with the same id is in the list. A selectable adapter then makes that tag
     * the selected one, so a search's tag shows as chosen when the dialog is opened again.
     */
    public boolean containsTag(Tag tag) {
        for (int i = 0; i < tags.size(); i++) {
            Tag item = tags.get(i);
            if (item.getId() != null && item.getId().equals(tag.getId())) {
                if (selectable && selectedIndex != i) {
                    selectedIndex = i;
                    notifyDataSetChanged();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, int position) {
        final Tag tag = tags.get(position);
        holder.label.setText(tag.getLabel());
        holder.label.setSelected(selectable && position == selectedIndex);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                if (selectable) {
                    selectedIndex = (selectedIndex == index) ? -1 : index;
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onTagClick(tag, selectable && selectedIndex == index);
                }
            }
        });
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public TagViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.text_tag_label);
        }
    }
}
