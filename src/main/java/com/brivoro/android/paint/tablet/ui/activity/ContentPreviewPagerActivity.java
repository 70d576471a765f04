/*
 * Shows a swipeable, zoomable image preview in one of three modes chosen by the "type" extra:
 * local files (0), a single remote illustration (1) or remote comic pages (2). The static
 * factories pack a start position, the type and either a Gson JSON file list or an artwork ID into
 * an Intent. onCreate unpacks these, attaches the matching pager adapter, wires listeners that
 * hold the activity, fills the data and jumps to the start page. Each adapter builds one page per
 * position and loads its image asynchronously, through a thumbnail task for files or an API detail
 * request plus Picasso for remote items. updateInfo fills the name, update time and comic page
 * counter, and onDestroy clears the listener fields so late callbacks do nothing.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import app.state.ArtworkState;
import app.ui.listener.ComicImageCallback;
import app.ui.listener.ComicTapHandler;
import app.ui.listener.FileListTypeToken;
import app.ui.listener.FileTapHandler;
import app.ui.listener.IllustrationImageCallback;
import app.ui.listener.IllustrationTapHandler;
import app.ui.listener.NavigationClickListener;
import app.ui.listener.PageChangeListener;
import app.ui.listener.SlideDownListener;
import app.ui.listener.SlideUpListener;
import app.ui.listener.StateListener;
import app.net.task.ApiRequestTask;
import app.net.task.ThumbnailTask;
import app.common.text.util.StringUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.ui.widget.HackyViewPager;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponse;
import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponse;
import com.brivoro.drive.api.json.illustrations.detail.response.IllustrationsDetailResponseBody;
import com.brivoro.drive.api.json.resources.ComicItem;
import com.brivoro.drive.api.json.resources.ComicItemDetail;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Activity for content preview (ViewPager)
 */
public class ContentPreviewPagerActivity extends BaseActivity {

    public static final String TAG = ContentPreviewPagerActivity.class.getSimpleName();
    @BindView(R.id.hackyViewPager)
    public HackyViewPager mHackyViewPager;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.textViewName)
    public TextView mTextViewName;
    @BindView(R.id.textViewUpdateAt)
    public TextView mTextViewUpdateAt;
    @BindView(R.id.textViewPage)
    public TextView mTextViewPage;

    /**
     * All three adapters are always created and given listeners, but onCreate attaches only the
     * one matching viewType to the pager.
     */
    public FileAdapter fileAdapter;
    public IllustrationAdapter illustrationAdapter;
    public ComicAdapter comicAdapter;
    /**
     * Read from the "type" extra with a default of 0. Values other than 0, 1 or 2 leave the pager
     * without an adapter and make updateInfo do nothing.
     */
    public int viewType;

    /**
     * artwork ID
     */
    public Long artworkId;

    /**
     * Title and update time of the shown remote artwork
     */
    public String title;
    /**
     * Set by the illustration request callback together with title. While it is null, updateInfo
     * shows an empty update time.
     */
    public Date updatedAt;

    /**
     * Parsed from the "file_list" extra in onCreate for every mode, but read only in mode 0.
     */
    public List<File> files;

    /**
     * drive api response detail data
     */
    public ArtworkState state;
    /**
     * slide up/down animation
     */
    public Animation slideUpAnimation;
    /**
     * The tap code starts slideUpAnimation on the toolbar while it is visible and
     * slideDownAnimation otherwise.
     */
    public Animation slideDownAnimation;

    public int pageIndex = 0;

    /**
     * Generate a new Intent for viewing remote artworks
     * @param context context
     * @param position position of viewpager
     * @param artworkId target artwork ID
     * @param type view type (1:illustration, 2:comic)
     */
    public static Intent createArtworkIntent(Context context, int position, Long artworkId, int type) {
        // These keys must match the ones onCreate reads. Nothing is put under "file_list", so this
        // intent suits types 1 and 2.
        Intent intent = new Intent(context, ContentPreviewPagerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("artwork_id", artworkId);
        intent.putExtra("type", type);

        return intent;
    }

    /**
     * Generate a new Intent for viewing local files
     * @param context context
     * @param position ViewPager position
     * @param files target file (list)
     * @param type view type
     */
    public static Intent createFileIntent(Context context, int position, List<File> files, int type) {
        Intent intent = new Intent(context, ContentPreviewPagerActivity.class);
        intent.putExtra("position", position);
        // The list travels as a JSON string, and onCreate turns it back into a List<File> using
        // the type from FileListTypeToken.
        intent.putExtra("file_list", new Gson().toJson(files));
        intent.putExtra("type", type);

        return intent;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_preview_pager);
        // Binding must follow setContentView because it looks the views up in the inflated layout,
        // and every later step uses the bound fields.
        ButterKnife.bind(this);

        viewType = getIntent().getIntExtra("type", 0);

        String json = getIntent().getStringExtra("file_list");
        Type fileListType = new FileListTypeToken(this).getType();
        files = new Gson().fromJson(json, fileListType);

        // The adapters get the application context, which they use to inflate pages and to run API
        // and thumbnail requests.
        fileAdapter = new FileAdapter(this.getApplicationContext());
        illustrationAdapter = new IllustrationAdapter(this.getApplicationContext());
        comicAdapter = new ComicAdapter(this.getApplicationContext());

        state = new ArtworkState();

        // View type: 0 local files, 1 remote illustration, 2 remote comic
        switch (viewType) {
            case 0:
                mHackyViewPager.setAdapter(fileAdapter);
                break;
            case 1:
                mHackyViewPager.setAdapter(illustrationAdapter);
                break;
            case 2:
                mHackyViewPager.setAdapter(comicAdapter);
                break;
            default:
                // nop.
                break;
        }

        // The animations are loaded before their listeners are attached below, and they must exist
        // before any page tap can start them.
        slideUpAnimation = AnimationUtils.loadAnimation(
                this.getApplicationContext(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(
                this.getApplicationContext(), R.anim.slide_down);

        // Set up click listener
        mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        mHackyViewPager.addOnPageChangeListener(new PageChangeListener(this));
        // Each handler takes this activity, and the tap and response callbacks cast the listener
        // back to its handler type to reach the toolbar, animations and title fields.
        fileAdapter.listener = new FileTapHandler(this);
        illustrationAdapter.listener = new IllustrationTapHandler(this);
        comicAdapter.listener = new ComicTapHandler(this);
        state.listener = new StateListener(this);
        slideUpAnimation.setAnimationListener(new SlideUpListener(this));
        slideDownAnimation.setAnimationListener(new SlideDownListener(this));

        // The start page defaults to 0 when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);
        switch (viewType) {
            // File
            case 0:
                // Files are copied into the adapter's own list and the adapter is notified before
                // setCurrentItem. Without this the pager would still count zero pages and could
                // not move to the position; false jumps there without a smooth scroll.
                for (File file : files) {
                    fileAdapter.files.add(file);
                }
                fileAdapter.notifyDataSetChanged();

                // Move to target
                mHackyViewPager.setCurrentItem(position, false);
                break;

            // Online illustrations
            case 1:
                artworkId = getIntent().getLongExtra("artwork_id", 0);
                // Only one ID is ever added, so illustration mode has exactly one page, at index
                // 0.
                illustrationAdapter.illustrationIds.add(artworkId);
                illustrationAdapter.notifyDataSetChanged();

                // Move to target
                mHackyViewPager.setCurrentItem(position, false);
                break;

            // Online comics
            case 2:
                // Comic mode leaves the adapter empty here and asks ArtworkState to load the
                // artwork. StateListener receives the result.
                artworkId = getIntent().getLongExtra("artwork_id", 0);
                state.artworkId = artworkId;
                state.load(this.getApplicationContext());
                break;

            default:
                // nop.
                break;

        }

        // Runs once for the start page. In the remote modes title and updatedAt are still null at
        // this point, so the labels stay blank until the illustration callback sets them.
        updateInfo(position);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Clearing these makes the listener != null checks in pending API and tap callbacks skip
        // their work once the activity is gone.
        fileAdapter.listener = null;
        illustrationAdapter.listener = null;
        comicAdapter.listener = null;
        state.listener = null;
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Update title and updatedAt
     * @param position Position on ViewPager
     */
    public final void updateInfo(int position) {
        // Called on creation and from the illustration callback. Only modes 0 to 2 are handled,
        // and other values change nothing.
        switch (viewType) {
            case 0:
                File file = files.get(position);
                // Display the file name if present
                if (file.getName() != null && !StringUtils.isEmpty(file.getName())) {
                    mTextViewName.setText(file.getName());
                }
                // lastModified gives epoch milliseconds, which the format renders in local time; a
                // file that is missing gives 0, which prints as the epoch. For example a time of
                // 2:05 pm shows as "yyyy/MM/dd 14:05".
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                Long lastmode = file.lastModified();
                mTextViewUpdateAt.setText(format.format(lastmode));
                break;
            case 1:
                if (!StringUtils.isEmpty(title)) {
                    mTextViewName.setText(title);
                } else {
                    mTextViewName.setText("");
                }
                if (updatedAt != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    mTextViewUpdateAt.setText(dateFormat.format(updatedAt));
                } else {
                    mTextViewUpdateAt.setText("");
                }

                break;
            case 2:
                if (!StringUtils.isEmpty(title)) {
                    mTextViewName.setText(title);

                    // The page counter is shown only when a title is set and the state already
                    // holds pages.
                    if (state != null && state.pages != null) {
                        String page;
                        // Right-to-left comics count down from the total. With 10 pages, position
                        // 0 shows "10/10" and position 9 shows "1/10". Otherwise position 0 shows
                        // "1/10".
                        if (PageProgressionDirection.RTL.equals(state.detail.getPageProgressionDirection())) {
                            // Right-to-left comics count pages from the end
                                page = (state.pages.size() - position) + "/" + state.pages.size();
                        } else {
                            // Otherwise count from the start
                            page = (position + 1) + "/" + state.pages.size();
                        }
                        mTextViewPage.setText(page);
                        // Nothing here hides the counter again.
                        mTextViewPage.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTextViewName.setText("");
                }
                // This matches mode 1: a null updatedAt clears the label.
                if (updatedAt != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                    mTextViewUpdateAt.setText(dateFormat.format(updatedAt));
                } else {
                    mTextViewUpdateAt.setText("");
                }

                break;
        }
    }

    /**
     * Pages for local files. Each position shows a folder icon for a directory, or a placeholder
     * that the thumbnail of the file at that path later replaces.
     */
    public class FileAdapter extends PagerAdapter {

        public ArrayList<File> files;

        public Context context;

        /**
         * Declared as the empty marker interface, but the tap code casts it to FileTapHandler to
         * reach the activity.
         */
        public FileTapListener listener;

        public FileAdapter(Context context) {
            files = new ArrayList<File>();
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Image view
            LayoutInflater inflater=LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_pager_image, container, false);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.imageView);

            // The attacher supplies tap callbacks for the zoomable view. The tap coordinates are
            // ignored, and any tap toggles the toolbar.
            PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            attacher.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView imageView, float v, float v2) {
                    // Slide the toolbar up or down when the image area is tapped
                    if (listener != null) {
                        FileTapHandler handler = (FileTapHandler) listener;
                        ContentPreviewPagerActivity activity = handler.activity;
                        // The toolbar's visibility at the moment of the tap decides the direction:
                        // visible slides it up, otherwise it slides down.
                        if (activity.mToolbar.getVisibility() == View.VISIBLE) {
                            activity.mToolbar.startAnimation(activity.slideUpAnimation);
                        } else {
                            activity.mToolbar.startAnimation(activity.slideDownAnimation);
                        }
                    }
                }
            });

            // Directories are drawn with the folder drawable through Picasso, scaled to fit inside
            // the view.
            if (files.get(position).isDirectory()) {
                Picasso.get()
                        .load(R.drawable.ic_folder_closed)
                        .fit()
                        .centerInside()
                        .placeholder(R.drawable.ic_placeholder_white_xlarge)
                        .into(photoView);

            } else {
                // The placeholder shows at once, and ThumbnailTask then runs on the shared thread
                // pool with this file's path. ThumbnailListener remembers which page view the
                // result belongs to.
                photoView.setImageResource(R.drawable.ic_placeholder_white_xlarge);

                new ThumbnailTask(new ThumbnailListener(photoView)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, files.get(position).getPath());
            }
            // The inflated view is added to the pager and also returned as the page key, which is
            // why isViewFromObject compares by identity.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view itself, so removing it detaches exactly the page built for
            // this position.
            container.removeView((View)object);
        }

        /**
         * Where a file's thumbnail goes once ThumbnailTask has drawn it: the page's image view.
         */
        public class ThumbnailListener implements ThumbnailTask.ThumbnailCallback {
            /**
             * Fixed per page, so each thumbnail result goes to the view it was requested for, even
             * after the user swipes away.
             */
            public final ImageView imageView;

            public ThumbnailListener(ImageView imageView) {
                this.imageView = imageView;
            }
        }

    }

    /**
     * Listener for taps on file images
     */
    public interface FileTapListener {
    }

    /**
     * Pages for remote illustrations. Each page fetches its illustration's detail, then loads the
     * applied version's export image.
     */
    public class IllustrationAdapter extends PagerAdapter {
        /**
         * List of illustration IDs
         */
        public ArrayList<Long> illustrationIds;

        public Context context;

        public IllustrationTapListener listener;

        public IllustrationAdapter(Context context) {
            illustrationIds = new ArrayList<Long>();
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Image view
            LayoutInflater inflater=LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_pager_image, container, false);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.imageView);

            PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            attacher.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView imageView, float v, float v2) {
                    // Slide the toolbar up or down when the image area is tapped
                    if (listener != null) {
                        IllustrationTapHandler handler = (IllustrationTapHandler) listener;
                        ContentPreviewPagerActivity activity = handler.activity;
                        if (activity.mToolbar.getVisibility() == View.VISIBLE) {
                            activity.mToolbar.startAnimation(activity.slideUpAnimation);
                        } else {
                            activity.mToolbar.startAnimation(activity.slideDownAnimation);
                        }
                    }
                }
            });

            // The ID at this page position becomes the last path segment of the detail request
            // URL.
            Long illustrationId  = illustrationIds.get(position);
            // The request runs on the thread pool with the context, the URL and an empty JSON
            // body, and the callbacks below receive the parsed IllustrationsDetailResponse or an
            // error message.
            new ApiRequestTask<>(IllustrationsDetailResponse.class, new ApiRequestTask.ResponseCallback() {

                @Override
                public void onSuccess(Object obj) {
                    IllustrationsDetailResponse response = (IllustrationsDetailResponse) obj;
                    IllustrationsDetailResponseBody body = response.getBody();

                    // The image URL sits three levels deep, so each level is checked in turn. If
                    // any level is missing, no image is loaded and the "not found version" message
                    // is shown.
                    if (body.getAppliedVersion() != null
                            && body.getAppliedVersion().getExportFile() != null
                            && body.getAppliedVersion().getExportFile().getUrl() != null) {

                        // Picasso shows the placeholder while loading and the same drawable on
                        // error, and the callback is told when the load ends.
                        Picasso.get()
                                .load(body.getAppliedVersion().getExportFile().getUrl().toString())
                                .fit()
                                .centerInside()
                                .error(R.drawable.ic_placeholder_white_xlarge)
                                .placeholder(R.drawable.ic_placeholder_white_xlarge)
                                .into(photoView, new IllustrationImageCallback(this));

                        // Pass the illustration title and update time to the activity
                        if (listener != null) {
                            // These fields feed updateInfo, which is called with 0 because
                            // illustration mode has only that page.
                            String title = body.getTitle();
                            Date updatedAt = body.getUpdatedAt();
                            ContentPreviewPagerActivity activity = ((IllustrationTapHandler) listener).activity;
                            activity.title = title;
                            activity.updatedAt = updatedAt;
                            activity.updateInfo(0);
                        }

                    } else {
                        // Access failure
                        if (listener != null) {
                            // This branch means the request succeeded but the item has no usable
                            // exported file.
                            String message = getString(R.string.message_notfound_version);
                            ((IllustrationTapHandler) listener).showError(message);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Access failure
                    if (listener != null) {
                        // The failure message from the request is not shown; a fixed "cannot get
                        // data" text is used instead.
                        String text = getString(R.string.message_cannot_get_data);
                        ((IllustrationTapHandler) listener).showError(text);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    this.context,
                    StringUtils2.buildApiUrl(this.context, new StringBuilder(), "/drive-api/v1/illustrations/", illustrationId, "/"),
                    "{\"body\":{}}"
            );
            // The page is added and returned before the request finishes, and the callback later
            // fills photoView in place.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return illustrationIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

    }

    /**
     * Listener for taps on illustration images
     */
    public interface IllustrationTapListener {
    }

    /**
     * Pages for comic items. Each item's detail request goes to the comic's items path, then the
     * exported image loads as in IllustrationAdapter.
     */
    public class ComicAdapter extends PagerAdapter {
        public ArrayList<ComicItem> items;

        /**
         * This adapter's own artworkId, separate from the activity field, is what goes into the
         * item URL.
         */
        public Long artworkId;
        public Context context;

        public ComicTapListener listener;

        public ComicAdapter(Context context) {
            items = new ArrayList<>();
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Image view
            LayoutInflater inflater=LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_pager_image, container, false);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.imageView);

            PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            attacher.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView imageView, float v, float v2) {
                    // Slide the toolbar up or down when the image area is tapped
                    if (listener != null) {
                        ComicTapHandler handler = (ComicTapHandler) listener;
                        ContentPreviewPagerActivity activity = handler.activity;
                        if (activity.mToolbar.getVisibility() == View.VISIBLE) {
                            activity.mToolbar.startAnimation(activity.slideUpAnimation);
                        } else {
                            activity.mToolbar.startAnimation(activity.slideDownAnimation);
                        }
                    }
                }
            });

            // Kept final so the URL built after the callback can read the item's ID.
            final ComicItem item  = items.get(position);
            // Created here but started only after the URL is assembled below. On success only the
            // image is loaded: the activity's title and date are not changed.
            AsyncTask task = new ApiRequestTask<>(ComicItemsDetailResponse.class, new ApiRequestTask.ResponseCallback() {

                @Override
                public void onSuccess(Object obj) {
                    ComicItemsDetailResponse response = (ComicItemsDetailResponse) obj;
                    ComicItemDetail item = response.getBody();
                    if (item.getAppliedVersion() != null
                            && item.getAppliedVersion().getExportFile() != null
                            && item.getAppliedVersion().getExportFile().getUrl() != null) {

                        Picasso.get()
                                .load(item.getAppliedVersion().getExportFile().getUrl().toString())
                                .fit()
                                .centerInside()
                                .error(R.drawable.ic_placeholder_white_xlarge)
                                .placeholder(R.drawable.ic_placeholder_white_xlarge)
                                .into(photoView, new ComicImageCallback(this));

                    } else {
                        // Access failure
                        if (listener != null) {
                            String message = getString(R.string.message_notfound_version);
                            ((ComicTapHandler) listener).showError(message);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Access failure
                    if (listener != null) {
                        String text = getString(R.string.message_cannot_get_data);
                        ((ComicTapHandler) listener).showError(text);
                    }
                }
            });
            // buildApiUrl writes the base and comics prefix into builder, and the IDs are appended
            // after it. With artworkId 5 and an item ID of 12, the URL ends in
            // "/drive-api/v1/comics/5/items/12/".
            StringBuilder builder = new StringBuilder();
            StringUtils2.buildApiUrl(this.context, builder, "/drive-api/v1/comics/");
            String url = builder.append(artworkId).append("/items/").append(item.getId()).append("/").toString();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    this.context,
                    url,
                    "{\"body\":{}}"
            );
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

    }

    /**
     * Listener for taps on comic pages
     */
    public interface ComicTapListener {

    }

}
