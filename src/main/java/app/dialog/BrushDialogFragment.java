/*
 * Builds a two-tab brush picker dialog: a ViewPager whose page 0 is a grid of local brushes and
 * page 1 a grid of cloud brushes. The fragment links a BrushDownloader and the pager adapter: the
 * downloader owns the local brush list and is handed the adapter as its pager, while the adapter
 * reports clicks and load requests back through a BrushPageListener implemented here. Local picks
 * become a preset, a type or a created brush, and cloud picks start a detail request whose result
 * returns through the downloader's listener. Both kinds of result go to the target fragment, which
 * must implement BrushSelectionListener. onDetach clears both listeners, and the adapter's click
 * handlers check for null, so taps after detaching do nothing.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api.state.BrushDetailCallback;
import app.api.state.BrushDownloader;
import app.net.task.ApiRequestTask;
import app.net.task.ApiClient;
import app.util.AnalyticsLogger;
import app.util.FileUtils;

import com.google.android.material.tabs.TabLayout;
import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponse;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponseBody;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog for selecting a {@link Brush}
 */
public class BrushDialogFragment extends DialogFragment {

    // ================================================================
    // Member variables
    // ================================================================

    public ViewPager                viewPager;
    public TabLayout                tabLayout;
    public BrushPagerAdapter        pagerAdapter;
    /**
     * Created anew in each onCreateDialog; its brushes list backs the local tab and its listener
     * receives cloud detail results.
     */
    public BrushDownloader          downloader;
    /**
     * Shown while a cloud brush's detail request runs; it is not cancelable, so it stays up until
     * a downloader callback or onDetach dismisses it.
     */
    public ProgressDialog           progressDialog;

    // ================================================================
    // Methods
    // ================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 256 is the request code passed to startActivityForResult in onCloudBrushSelected, so
        // this branch handles the return from the login screen.
        switch (requestCode) {
            // returned from the login screen
            case 256: {
                // The dialog closes only if the login succeeded; otherwise it stays open so the
                // user can pick again.
                if (ApiClient.isLoggedIn(getActivity())) {
                    dismiss();
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated without a parent; the AlertDialog built at the end hosts this view through
        // setView.
        View dialogRoot = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_brush, null);

        // Given the application context, so the downloader keeps no reference to the activity
        // itself.
        downloader = new BrushDownloader(getActivity().getApplicationContext());

        viewPager = dialogRoot.findViewById(R.id.viewPager);

        {
            Context context = getActivity();
            String message = context.getString(R.string.message_processing);
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
        }

        // The adapter keeps the downloader's brushes list itself, not a copy, so anything the
        // downloader adds there shows on the local tab the next time that page is instantiated.
        pagerAdapter = new BrushPagerAdapter(getActivity(), downloader.brushes);
        downloader.pager = pagerAdapter;
        viewPager.setAdapter(pagerAdapter);

        tabLayout = dialogRoot.findViewById(R.id.tabs);
        // The tabs are created from the adapter's getCount and getPageTitle, which gives exactly
        // two tabs.
        tabLayout.setupWithViewPager(viewPager);

        // All three callbacks are empty; page switching on tab clicks comes from
        // setupWithViewPager, not from this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Have to do this after the layout has been done to figure out the width
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The thumbnail size is derived from the pager width, which is known only
                    // after layout, with 4dp between columns.
                    int numColumns = getResources().getInteger(R.integer.num_columns_new_brush);
                    float columnSpacing = 4 * getResources().getDisplayMetrics().density;
                    float totalColumnSpacing = columnSpacing * (numColumns - 1);
                    int availableWidth = (int) (viewPager.getWidth() - totalColumnSpacing);

                    // For example, 3 columns at density 2 give 8px spacing and 16px in total; a
                    // 1000px pager leaves 984px, so each column is 328px and thumbnails become
                    // 109px.
                    int height = availableWidth / numColumns;
                    pagerAdapter.thumbnailSize = height / 3;
                    // Because getItemPosition returns POSITION_NONE, this rebuilds both pages with
                    // the new thumbnail size.
                    pagerAdapter.notifyDataSetChanged();

                    // Removing itself makes the size calculation run once, on the first layout
                    // pass.
                    viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        );

        pagerAdapter.listAdapter = new BrushPagerAdapter.BrushPageListener() {
            @Override
            public void onLocalBrushSelected(String title, int position) {
                Context context = getActivity().getApplicationContext();

                // map the list position to a brush type
                int type;
                // Positions 1 to 12 keep their own number as type, 13 to 15 become 16 to 18, and
                // position 0 or any position above 15 gets type 0.
                if (position >= 1 && position <= 12) {
                    type = position;
                } else if (position == 13) {
                    type = 16;
                } else if (position == 14) {
                    type = 17;
                } else if (position == 15) {
                    type = 18;
                } else {
                    type = 0;
                }

                // The target fragment must implement BrushSelectionListener, or this cast throws
                // ClassCastException.
                BrushSelectionListener listener = (BrushSelectionListener) getTargetFragment();
                // Positions 4, 5, 6, 10 and 11 send fixed preset ids and ignore type; 12 to 15
                // send the mapped type, e.g. 14 sends 17; any other position creates a brush from
                // the title and type, e.g. position 2 gives type 2.
                switch (position) {
                    case 4:
                        listener.onPresetSelected(304);
                        break;
                    case 5:
                        listener.onPresetSelected(320);
                        break;
                    case 6:
                        listener.onPresetSelected(336);
                        break;
                    case 10:
                        listener.onPresetSelected(656);
                        break;
                    case 11:
                        listener.onPresetSelected(800);
                        break;
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        listener.onTypeSelected(type);
                        break;
                    default:
                        listener.onBrushSelected(FileUtils.createBrush(context, title, type));
                        break;
                }
                // Every branch ends by closing the dialog.
                dismiss();
            }

            @Override
            public void onCloudBrushSelected(com.brivoro.drive.api.json.resources.Brush materialBrush) {
                // A brush the requester cannot use leads to the login screen instead of a
                // download.
                if (!materialBrush.getRequesterCanUse()) {
                    AnalyticsLogger.sendLoginSourceEvent(4);
                    Intent intent = new Intent(getActivity(), WelcomeActivity.class);
                    // The result comes back to onActivityResult under the same code, 256.
                    startActivityForResult(intent, 256);
                    Toast.makeText(getActivity().getApplicationContext(),
                                   R.string.message_you_need_to_login,
                                   Toast.LENGTH_LONG).show();
                } else {
                    Context context = getActivity().getApplicationContext();
                    // The detail endpoint is built from the brush id and ends with a slash.
                    String url = ApiClient.getApiUrl(context) + "/drive-api/v1/materials/brushes/"
                            + materialBrush.getId() + "/";
                    // The running task is stored on the downloader, and the response is handled by
                    // a BrushDetailCallback that is given that downloader.
                    downloader.task = new ApiRequestTask<>(BrushesDetailResponse.class,
                            new BrushDetailCallback(downloader, context))
                            .execute(context, url, "{\"body\":{\"multiBrushSupported\":\"true\"}}");
                    // Shown after the request starts; each of the three downloader listener
                    // callbacks dismisses it.
                    progressDialog.show();
                }
            }

            @Override
            public void onLoadRequested() {
                // Reached from the retry button on the error page and from scrolling near the end
                // of the cloud grid.
                downloader.loadBrushes(getActivity().getApplicationContext());
            }
        };

        downloader.listener = new BrushDownloader.Listener() {
            @Override
            public void onSuccess(BrushesDetailResponseBody response, Bitmap image) {
                progressDialog.dismiss();

                Context context = getActivity().getApplicationContext();
                BrushSelectionListener listener = (BrushSelectionListener) getTargetFragment();
                listener.onBrushSelected(FileUtils.createBrush(
                    context, response.getTitle(), response.getId(), response.getDefaultSettings(),
                    response.getScriptText(), image, null));
                // dismissAllowingStateLoss still works when the result arrives after the activity
                // has saved its state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                Toast.makeText(getActivity().getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onUnsupported() {
                progressDialog.dismiss();
                Toast.makeText(getActivity().getApplicationContext(),
                               R.string.message_not_supported_brush_selected,
                               Toast.LENGTH_LONG).show();
            }
        };

        // Starts the first load; until cloud brushes arrive, page 1 shows the loading view.
        downloader.loadBrushes(getActivity().getApplicationContext());

        // show() returns a dialog that is already showing; a negative button with a null listener
        // only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setView(dialogRoot)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With listAdapter null, every click and scroll handler in the adapter skips its callback.
        pagerAdapter.listAdapter = null;
        downloader.listener = null;
        progressDialog.dismiss();
    }

    // ================================================================
    // Sub classes / interfaces
    // ================================================================

    /**
     * Listener for {@link BrushDialogFragment}
     */
    public interface BrushSelectionListener {

        /**
         * Called when a preset is selected
         * @param preset The id of the selected preset
         */
        void onPresetSelected(final int preset);

        /**
         * Called when a type is selected
         * @param type The id of the selected type
         */
        void onTypeSelected(final int type);

        /**
         * Called when a brush is selected
         * @param brush The selected {@link Brush}
         */
        void onBrushSelected(final Brush brush);

    }

    /**
     * ViewPager adapter {@link BrushDialogFragment}
     */
    public static class BrushPagerAdapter extends PagerAdapter {
        public Context context;
        /**
         * First visible cloud item, saved on every scroll so a rebuilt cloud page can return to
         * the same spot.
         */
        public int scrollPosition;
        public List<com.brivoro.drive.api.json.resources.Brush> localBrushes
                = new ArrayList<com.brivoro.drive.api.json.resources.Brush>();
        public List<com.brivoro.drive.api.json.resources.Brush> cloudBrushes
                = new ArrayList<com.brivoro.drive.api.json.resources.Brush>();
        /**
         * Used until the first layout pass replaces it with the size derived from the pager width.
         */
        public int thumbnailSize = 100;
        public BrushPageListener listAdapter;
        /**
         * Chooses between the error page and the loading page when no cloud brushes have arrived
         * yet.
         */
        public boolean networkError = false;

        public BrushPagerAdapter(Context context, List<com.brivoro.drive.api.json.resources.Brush> localBrushes) {
            this.context = context;
            this.localBrushes = localBrushes;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Always two pages: 0 is local and 1 is cloud.
            return 2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (position == 0)
                    ? context.getString(R.string.brush_local)
                    : context.getString(R.string.brush_cloud);
        }

        @Override
        public int getItemPosition(Object object) {
            // refresh each time so that ListView will actually get recreated
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            GridView gridView = (GridView) inflater.inflate(
                R.layout.dialog_pager_bursh, container, false);

            // Page 0 is always a grid of local brushes, whether or not the cloud load failed.
            if (position == 0) {
                BrushListAdapter listAdapter = new BrushListAdapter(context, thumbnailSize, true);
                listAdapter.addAll(this.localBrushes);
                gridView.setAdapter(listAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (BrushPagerAdapter.this.listAdapter != null) {
                            com.brivoro.drive.api.json.resources.Brush materialBrush =
                                    (com.brivoro.drive.api.json.resources.Brush) parent.getAdapter().getItem(position);
                            BrushPageListener listener = BrushPagerAdapter.this.listAdapter;
                            final String title = materialBrush.getTitle();
                            // The grid position, not a brush id, is what onLocalBrushSelected maps
                            // to a preset or type.
                            listener.onLocalBrushSelected(title, position);
                        }
                    }
                });

            } else if (cloudBrushes.isEmpty()) {
                // With no cloud brushes, page 1 is an error or loading view instead of a grid; the
                // grid inflated above is then left unused.
                if (networkError) {
                    View errorView = inflater.inflate(R.layout.layout_network_error, container, false);
                    errorView.findViewById(R.id.button_network_error).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the flag and refreshing turns the page into the loading
                            // view before the new load is requested.
                            BrushPagerAdapter.this.networkError = false;
                            notifyDataSetChanged();
                            if (BrushPagerAdapter.this.listAdapter != null) {
                                BrushPagerAdapter.this.listAdapter.onLoadRequested();
                            }
                        }
                    });
                    container.addView(errorView);
                    return errorView;
                } else {
                    View loadingView = inflater.inflate(R.layout.layout_loading, container, false);
                    container.addView(loadingView);
                    return loadingView;
                }
            } else {
                BrushListAdapter listAdapter = new BrushListAdapter(context, thumbnailSize, false);
                listAdapter.addAll(cloudBrushes);
                gridView.setAdapter(listAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (BrushPagerAdapter.this.listAdapter != null) {
                            com.brivoro.drive.api.json.resources.Brush materialBrush =
                                    (com.brivoro.drive.api.json.resources.Brush) parent.getAdapter().getItem(position);
                            BrushPagerAdapter.this.listAdapter
                                    .onCloudBrushSelected(materialBrush);
                        }
                    }
                });

                gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        //Does nothing
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Recorded before the null check, so the position is kept even after the
                        // listener is cleared.
                        scrollPosition = firstVisibleItem;
                        if (BrushPagerAdapter.this.listAdapter != null) {
                            // Requests more when the visible range reaches within 6 items of the
                            // end, e.g. total 40, first 30 and 5 visible gives 35 > 34; this runs
                            // on each onScroll call that meets the condition.
                            if (firstVisibleItem + visibleItemCount > totalItemCount - 6) {
                                BrushPagerAdapter.this.listAdapter.onLoadRequested();
                            }
                        }
                    }
                });

                // Restores the saved scroll position, since every notifyDataSetChanged rebuilds
                // this page from scratch.
                gridView.setSelection(scrollPosition);
            }
            container.addView(gridView);
            return gridView;
        }

        public interface BrushPageListener {

            /**
             * Called when a brush on the local tab is clicked
             */
            void onLocalBrushSelected(String title, int position);

            /**
             * Called when a brush on the cloud tab is clicked
             */
            void onCloudBrushSelected(com.brivoro.drive.api.json.resources.Brush materialBrush);

            /**
             * Called when more cloud brushes should be loaded
             */
            void onLoadRequested();
        }
    }

    /**
     * List adapter for {@link BrushDialogFragment}
     */
    @SuppressWarnings("WeakerAccess")
    public static class BrushListAdapter extends ArrayAdapter<com.brivoro.drive.api.json.resources.Brush> {
        public LayoutInflater inflater;
        public int thumbnailHeight;
        /**
         * When true, the item id is loaded by Picasso as a drawable resource id, as local brushes
         * use; otherwise the thumbnail URL is loaded.
         */
        public boolean useLocalId;

        public BrushListAdapter(Context context, int thumbnailHeight, boolean useLocalId) {
            super(context, R.layout.list_item_new_brush);

            inflater = LayoutInflater.from(context);
            this.thumbnailHeight = thumbnailHeight;
            this.useLocalId = useLocalId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_new_brush, parent, false);
            }

            com.brivoro.drive.api.json.resources.Brush item = getItem(position);
            TextView nameTextView = convertView.findViewById(R.id.textViewBrushName);
            nameTextView.setText(item.getTitle());
            ImageView imageView = convertView.findViewById(R.id.imageViewThumbnail);
            // Sets the thumbnail height from the pager's computed size, also on recycled rows
            // whose height differs.
            if (imageView.getHeight() != thumbnailHeight) {
                imageView.getLayoutParams().height = thumbnailHeight;
            }
            if (useLocalId) {
                Picasso.get()
                        .load(item.getId().intValue())
                        .into(imageView);
            } else if (item.getThumbnail() != null && item.getThumbnail().getUrl() != null) {
                Picasso.get()
                        .load(item.getThumbnail().getUrl().toString())
                        .into(imageView);
            } else {
                // Cancelling stops a load started for the row's earlier item from landing on this
                // recycled view, and clearing the image removes the old thumbnail.
                Picasso.get().cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
            return convertView;
        }
    }
}
