/*
 * Dialog fragment for reordering pages by drag and drop. The serialized SortInfo list in the
 * "sort_infos" argument fills an ArrayAdapter shown in a DragSortListView. PageDragController
 * starts drags from each row's handle, and the drop listener moves items within the adapter. On
 * confirm, the sortIds are read in their current displayed order and passed to the target fragment
 * as a PageOrderListener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivoro.android.paint.tablet.model.SortInfo;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PageOrderDialog extends DialogFragment {

    public interface PageOrderListener {
        void onOrderConfirmed(List<Long> sortedIDs);
    }

    public PageOrderAdapter orderAdapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Unchecked cast, so the argument must hold a List of SortInfo; ArrayAdapter edits the
        // list it is given, so reordering changes this list directly.
        List<SortInfo> sortItems = (List<SortInfo>)getArguments().getSerializable("sort_infos");
        orderAdapter = new PageOrderAdapter(getActivity().getApplicationContext(), sortItems);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_page_order, null);

        DragSortListView listView = (DragSortListView)view.findViewById(R.id.drag_sort_listview);
        listView.setAdapter(orderAdapter);
        // One controller serves as both float view manager and touch listener, so drag detection
        // and the dragged view come from the same object.
        PageDragController controller = new PageDragController(listView);
        listView.setFloatViewManager(controller);
        listView.setOnTouchListener(controller);

        listView.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // Moves the item by removing and then inserting it. For example, A,B,C,D with from
                // 0 and to 2: removing A gives B,C,D, and inserting at 2 gives B,C,A,D. Equal
                // positions change nothing.
                if (from != to) {
                    SortInfo item = orderAdapter.getItem(from);
                    orderAdapter.remove(item);
                    orderAdapter.insert(item, to);
                }
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.ordering))
                .setView(view)
                .setPositiveButton(getActivity().getResources().getString(R.string.fix), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The sortId order follows the adapter after all drops; Cancel discards
                        // the reordering without any callback.
                        ArrayList<Long> sortedIDs = new ArrayList<Long>();
                        for (int i=0; i < orderAdapter.getCount(); i++) {
                            SortInfo sort = orderAdapter.getItem(i);
                            sortedIDs.add(sort.sortId);
                        }
                        // The cast throws if the target fragment does not implement
                        // PageOrderListener.
                        PageOrderListener listener = (PageOrderListener)getTargetFragment();
                        listener.onOrderConfirmed(sortedIDs);
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
                .create();
    }

    public static class PageOrderAdapter extends ArrayAdapter<SortInfo> {

        public LayoutInflater inflater;

        public PageOrderAdapter(Context context, List<SortInfo> objects) {
            super(context, R.layout.list_item_page_order, objects);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_page_order, null);
            }

            SortInfo item = getItem(position);
            ImageView imageView = (ImageView)view.findViewById(R.id.image_thumbnail);
            // sortName is treated as an image location for Picasso; an empty one loads a
            // transparent color resource so a recycled row does not keep another page's thumbnail.
            if (!TextUtils.isEmpty(item.sortName)) {
                Picasso.get().load(item.sortName).into(imageView);
            } else {
                Picasso.get().load(android.R.color.transparent).into(imageView);
            }

            TextView pageNumber = (TextView)view.findViewById(R.id.text_page_number);
            // Labels follow the row position, so after a drop every row shows its new number, e.g.
            // position 0 is labelled with number 1.
            int pageNo = position + 1;
            String text = getContext().getResources().getString(R.string.page) + " " + pageNo;
            pageNumber.setText(text);

            return view;
        }
    }

    public static class PageDragController extends DragSortController {

        public DragSortListView dragList;

        public PageDragController(DragSortListView dslv) {
            super(dslv, 0, 0, 1, 0, 0);
            // Only touches on the layout_touch_range view inside a row start a drag.
            setDragHandleId(R.id.layout_touch_range);
            dragList = dslv;
        }

        @Override
        public View onCreateFloatView(int position) {
            // The float view is a fresh row view built by the adapter with no convertView, so it
            // looks like the row being dragged.
            View view = dragList.getAdapter().getView(position, null, dragList);
            return view;
        }

        @Override
        public void onDestroyFloatView(View floatView) {
        }

    }

}
