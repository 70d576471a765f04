/*
 * Shows the stamps of one category in a grid and reports a tapped stamp to the hosting activity.
 * onCreate reads the category id from the arguments. onCreateView builds the adapter and starts
 * the loader with a StampLoadCallback wrapping this fragment, and onDestroyView detaches the
 * loader's listener and cancels its task. StampAdapter binds each image with Picasso and sends
 * clicks to the listener that onAttach sets and onDetach clears.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import app.net.task.StampListLoader;
import app.cloud.listener.StampLoadCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivoro.android.paint.tablet.model.comment.CommentStampImage;
import com.brivoro.android.paint.tablet.model.comment.CommentStampInfo;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

public class CommentStampFragment extends Fragment {

    public static final String TAG = CommentStampFragment.class.getSimpleName();

    @BindView(R.id.gridViewStamps)
    public GridViewWithHeaderAndFooter mGridView;

    @BindView(R.id.viewAnimator)
    public ViewAnimator mViewAnimator;

    /**
     * Created with the fragment and kept across view recreations; onDestroyView clears its
     * listener and task but keeps the instance.
     */
    public StampListLoader loader = new StampListLoader();

    public StampSelectListener listener;

    public StampAdapter stampAdapter;

    public String categoryId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener stays null when the activity does not implement StampSelectListener, so
        // taps on stamps are then ignored.
        if (activity instanceof StampSelectListener) {
            listener = (StampSelectListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // categoryId stays null when there are no arguments or no "category_id" key, and is
            // passed to the loader as is.
            categoryId = getArguments().getString("category_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment_stamp, container, false);
        ButterKnife.bind(this, rootView);

        stampAdapter = new StampAdapter(getActivity());
        mGridView.setAdapter(stampAdapter);

        stampAdapter.clear();
        try {
            loader.loadStamps(getActivity(), categoryId, new StampLoadCallback(this));
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.getMessage();
            // Index 1 selects the animator's second child, shown when starting the load throws
            // IllegalArgumentException or IllegalStateException.
            mViewAnimator.setDisplayedChild(1);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drop the loader's callback and cancel any pending load task.
        StampListLoader loader = this.loader;
        // Holding the loader's monitor makes clearing the listener and task atomic for any code
        // that also synchronizes on the loader.
        synchronized (loader) {
            loader.listener = null;
            if (loader.task != null) {
                loader.task.cancel(false);
            }
            loader.task = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Callback interface that an activity containing this fragment may
     * implement to be notified of stamp selections.
     */
    public interface StampSelectListener {
        void onStampSelected(CommentStampInfo stampInfo);
    }

    /**
     * Adapter for stamps.
     */
    public class StampAdapter extends ArrayAdapter<CommentStampInfo> {

        public LayoutInflater inflater;

        public StampAdapter(Context context) {
            super(context, R.layout.list_item_comment_stamp);
            inflater = LayoutInflater.from(context);
        }

        public class ViewHolder {
            public ImageView imageView;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null view means no recycled row is available, so a new one is inflated and its
            // ImageView cached in a ViewHolder tag; recycled views reuse that holder.
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_comment_stamp, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) view.findViewById(R.id.imageCommentStamp);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            final CommentStampInfo stampInfo = getItem(position);

            if (stampInfo == null) {
                return view;
            }

            final ImageView iv = viewHolder.imageView;

            CommentStampImage stampImage = stampInfo.getImage();
            // A null image, or a null or empty URL, falls through to the bundled placeholder
            // drawable.
            if (stampImage != null && !TextUtils.isEmpty(stampImage.getUrl())) {
                String imageUrl = stampImage.getUrl();
                // fit() defers loading until the ImageView has been measured, then centerInside
                // scales the image to fit within it.
                Picasso.get()
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_placeholder_white)
                        .fit()
                        .centerInside()
                        .into(iv);
            } else {
                Picasso.get()
                        .load(R.drawable.ic_placeholder)
                        .placeholder(R.drawable.ic_placeholder)
                        .into(iv);
            }

            // The click listener is replaced on every bind so a recycled view reports its current
            // item, and the fragment's listener is read at click time, so clicks after onDetach do
            // nothing.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onStampSelected(stampInfo);
                    }
                }
            });

            return view;
        }
    }
}
