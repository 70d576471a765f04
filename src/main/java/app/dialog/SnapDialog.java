/*
 * Dialog fragment that lists saved snaps from PaintActivity's native store and either loads or
 * deletes the tapped one, depending on the "action_type" argument. onCreateDialog builds one
 * SnapItem per snap, with an icon chosen by its saved mode and a title that falls back to a
 * no-name string. A tap runs the native load or delete with the list position. The target fragment
 * is notified only after a load, and the dialog then dismisses.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import app.api.state.SnapItem;

public class SnapDialog extends DialogFragment {

    public interface SnapListener {
        void onSnapChosen(int index);
    }

    /**
     * Binds each row's icon resource and title from the SnapItem at that position, reusing
     * convertView when one is given.
     */
    public static class SnapAdapter extends ArrayAdapter<SnapItem> {

        public SnapAdapter(Context context, List<SnapItem> items) {
            super(context, R.layout.list_item_snap, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.list_item_snap, null);
            }

            SnapItem item = getItem(position);

            ImageView imageView = (ImageView) view.findViewById(R.id.imageView_snap_icon);
            imageView.setImageResource(item.iconResId);

            TextView textView = (TextView) view.findViewById(R.id.textView_snap_title);
            textView.setText(item.title);

            return view;
        }
    }

    public static DialogFragment newInstance(int actionType) {
        // actionType 0: load snap
        //            1: delete snap
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        DialogFragment dialog = new SnapDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity().getApplicationContext();
        // The snap count is read once, so the list reflects the snaps that exist at the moment the
        // dialog is built.
        final int snapCount = PaintActivity.nGetSnapCount();
        ArrayList<SnapItem> list = new ArrayList<SnapItem>();
        for (int i=0; i < snapCount; i++) {
            int snapMode = PaintActivity.nGetSavedSnapMode(i);
            String title = PaintActivity.nGetSnapName(i);
            // Null or empty names get the localized no-name label.
            if (StringUtils.isEmpty(title)) {
                title = context.getString(R.string.no_name);
            }

            // Modes 2 and 3 share the circle icon; any mode outside 0 to 4 adds no row.
            switch (snapMode) {
                case 0: {
                    list.add(new SnapItem(R.drawable.ic_snap_para, title));
                    break;
                }
                case 1: {
                    list.add(new SnapItem(R.drawable.ic_snap_radial, title));
                    break;
                }
                case 2: {
                    list.add(new SnapItem(R.drawable.ic_snap_circle, title));
                    break;
                }
                case 3: {
                    list.add(new SnapItem(R.drawable.ic_snap_circle, title));
                    break;
                }

                case 4: {
                    list.add(new SnapItem(R.drawable.ic_snap_four, title));
                    break;
                }

                default: {
                    break;
                }
            }
        }

        SnapAdapter adapter = new SnapAdapter(context, list);
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The action is read again at tap time from the arguments that newInstance stored.
                int actionType = getArguments().getInt("action_type");
                switch (actionType) {
                    case 0: {
                        // Load snap
                        PaintActivity.nLoadSnap(position);
                        SnapListener listener = (SnapListener) getTargetFragment();
                        listener.onSnapChosen(position);
                        break;
                    }

                    case 1: {
                        // Delete snap
                        PaintActivity.nDeleteSnap(position);
                        break;
                    }

                    default:
                        break;
                }
                // Every tap closes the dialog, including taps under unknown action types.
                dismiss();
            }
        });

        int actionType = getArguments().getInt("action_type");
        String title = "";
        // Action types other than 0 and 1 leave the title empty.
        switch (actionType) {
            case 0:
                title = getString(R.string.load_snap);
                break;

            case 1:
                title = getString(R.string.delete_snap);
                break;
        }
        // Builder.show() both creates and displays the dialog before it is returned.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(listView)
                .show();
    }
}
