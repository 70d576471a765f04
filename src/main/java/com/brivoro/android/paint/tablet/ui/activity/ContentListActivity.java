/*
 * Shows a grid of illustrations matching a search parameter that arrives as JSON in the intent,
 * loaded through an IllustrationListLoader built from that parameter. The search dialog reports
 * back through onSearch, which builds a new parameter and loader and reloads the grid. The
 * favorite and follow modes first send a signed-out user to WelcomeActivity, and onActivityResult
 * reloads if the user has signed in since. ContentListCallback copies each load into
 * ContentAdapter, which binds every Content to a grid cell and loads its images with Picasso. A
 * banner ad is set up only when AdHelper allows ads, and it is hidden again at start once ads are
 * no longer allowed.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ads.sdk.common.helper.AdHelper;
import app.net.task.ApiClient;
import app.databinding.WorksFragmentBinding;
import app.illustration.list.IllustrationListLoader;
import app.lib.paint.tablet.core.ui.activity.ContentItemClickHandler;
import app.lib.paint.tablet.core.ui.activity.ContentScrollListener;
import app.dialog.SearchDialogFragment;
import app.util.BannerSize;

import butterknife.ButterKnife;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.enums.ContentFilterMode;
import com.brivoro.android.paint.tablet.enums.ContentSortOrder;
import com.brivoro.android.paint.tablet.model.IllustrationParameter;
import com.brivoro.android.paint.tablet.model.indevice.Content;
import com.brivoro.android.paint.tablet.model.indevice.Statics;
import com.brivoro.android.paint.tablet.model.indevice.Tag;
import com.brivoro.android.paint.tablet.model.search.SearchTagList;
import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public class ContentListActivity extends BaseAdActivity implements SearchDialogFragment.SearchListener {

    public static final String TAG = ContentListActivity.class.getSimpleName();

    /**
     * The parameter is serialized with Gson under this key by createIntent and parsed back in
     * onCreate.
     */
    private static final String KEY_PARAMETER = "list_parameter";
    /**
     * Request code for the login screen; onActivityResult matches it to decide whether to reload.
     */
    private static final int REQUEST_REGISTER = 256;

    /**
     * Replaced in onSearch before the login check, so onActivityResult can reuse the new search
     * after sign-in.
     */
    public IllustrationParameter parameter;
    /**
     * Set back to 0 whenever a load delivers at least one item.
     */
    public int pageIndex = 0;
    public WorksFragmentBinding binding;
    public ContentAdapter contentAdapter;
    public View loadingFooter;
    /**
     * Built again whenever the parameter changes, and reset before a pull-to-refresh or a retry.
     */
    public IllustrationListLoader contentListLoader;
    /**
     * Read once in onCreate, before any content has been loaded.
     */
    public int firstVisiblePosition;

    public static Intent createIntent(Context context, IllustrationParameter parameter) {
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.putExtra(KEY_PARAMETER, (new Gson()).toJson(parameter));
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_list);
        ButterKnife.bind(this);

        binding.toolbar.inflateMenu(R.menu.toolbar_content_list);

        String json = getIntent().getStringExtra(KEY_PARAMETER);
        // Rebuilds the parameter from the JSON that createIntent stored.
        parameter = (new Gson()).fromJson(json, IllustrationParameter.class);
        updateTitle(parameter);
        contentListLoader = new IllustrationListLoader(parameter);

        // Inflated against the grid to get layout params but not attached to it; addFooterView
        // attaches it as a non-selectable footer that starts hidden.
        loadingFooter = getLayoutInflater().inflate(R.layout.list_footer_progress, binding.gridViewWorks, false);
        loadingFooter.setVisibility(View.GONE);
        binding.gridViewWorks.addFooterView(loadingFooter, null, false);
        contentAdapter = new ContentAdapter(this, new ContentItemClickHandler(this));
        binding.gridViewWorks.setAdapter(contentAdapter);

        binding.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        binding.toolbar.setOnMenuItemClickListener(item -> {
            // Only the search item is handled and consumed; any other item returns false.
            if (item.getItemId() == R.id.action_search) {

                SearchDialogFragment fragment = SearchDialogFragment.newInstance(parameter);
                fragment.show(getFragmentManager(), "content_search");
                return true;
            }
            return false;
        });

        binding.textSearchInfo.setOnClickListener(v -> {
            SearchDialogFragment fragment = SearchDialogFragment.newInstance(parameter);
            fragment.show(getFragmentManager(), "content_search");
        });

        // ヘッダーのロゴを押した場合、一覧の先頭へ戻る
        binding.imageBrivoroLogo.setOnClickListener(view -> binding.gridViewWorks.smoothScrollToPosition(0));

        // 下に引っ張って更新のイベント
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The loader is reset before loading, and passing true scrolls the grid back to the
            // top once results arrive.
            contentListLoader.reset();
            loadContents(true);
        });

        firstVisiblePosition = binding.gridViewWorks.getFirstVisiblePosition();
        binding.gridViewWorks.setOnScrollListener(new ContentScrollListener(this));


        // ネットワークエラー時の再読み込み
        binding.networkErrorLayout.networkErrorButton.setOnClickListener(v -> {
            // Retry shows the loading child, then performs a full reload that scrolls to the top.
            contentListLoader.reset();
            binding.viewAnimatorMain.setDisplayedChild(0);
            loadContents(true);
        });
        // The first load passes false, so the grid is not scrolled.
        loadContents(false);

        // タグリストのロード
        SearchTagList tagList = SearchTagList.getInstance();
        // The shared tag list is fetched only while it is still empty.
        if (tagList.getList().size() == 0) {
            tagList.load(this);
        }

        if (AdHelper.shouldShowAds(getApplicationContext())) {
            MobileAds.initialize(ContentListActivity.this, initializationStatus -> {
            });

            BannerAdFrameLayout mLayoutAD = binding.bannerAdFrame;

            // バナーADコンテナーの初期化
            getApplicationContext();
            String adId = mLayoutAD.getAdId();
            BannerSize bannerSize = mLayoutAD.getBannerSize();
            // The banner is registered with its view id, its ad id and its size before it is
            // requested.
            addBannerAd(adId, mLayoutAD.getId(), bannerSize);
            requestBannerAd();
        } else {
            binding.bannerAdFrame.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loader's running task when the window goes away.
        contentListLoader.loaderTask.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Checked at every start, so a banner that is on screen is hidden once ads are no longer
        // allowed.
        if (!AdHelper.shouldShowAds(getApplicationContext())) {
            BannerAdFrameLayout mLayoutAD = binding.bannerAdFrame;

            if (mLayoutAD != null) {

                if (mLayoutAD.getVisibility() == View.VISIBLE) {
                    binding.bannerAdFrame.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Shows a popup of extra actions for one item. Choosing report builds a URL from the
     * web_report string, the default locale's string form and the content id, then opens it in
     * WebViewActivity titled with the report string. Every item click counts as handled.
     */
    public static void showMoreMenu(ContentListActivity activity, View anchor, final String contentId) {
        PopupMenu popup = new PopupMenu(activity, anchor);
        popup.getMenuInflater().inflate(R.menu.popup_content_more_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.popup_report:
                    String url = activity.getString(R.string.web_report, Locale.getDefault().toString(), contentId);
                    activity.startActivity(WebViewActivity.createIntent(activity, url, activity.getString(R.string.report)));
                    break;
                default:
                    break;
            }
            return true;
        });
        popup.setOnDismissListener(menu -> {
        });
    }

    @Override
    public void onSearch(String keyword, Tag tag, ContentSortOrder contentSortOrder, ContentFilterMode contentFilterMode) {
        // Tag mode without a chosen tag only clears the search label; nothing is reloaded and the
        // parameter stays unchanged.
        if (contentFilterMode == ContentFilterMode.TAG && tag == null) {
            binding.textSearchInfo.setText("");
            binding.textSearchInfo.setVisibility(View.GONE);
            return;
        }

        // 必要な条件を抽出
        String extractedKeyword = null;
        Tag extractedTag = null;
        // Branches on the enum's declaration position: ordinal 1 keeps only the keyword, ordinal 2
        // keeps only the tag, and any other mode keeps neither. Reordering ContentFilterMode would
        // change which value survives.
        switch (contentFilterMode.ordinal()) {
            case 1:
                extractedKeyword = keyword;
                break;
            case 2:
                extractedTag = tag;
                break;
            default:
                break;
        }

        parameter = new IllustrationParameter();
        parameter.setKeyword(extractedKeyword);
        parameter.setTag(extractedTag);
        parameter.setSortOrder(contentSortOrder);
        parameter.setFilterMode(contentFilterMode);

        // お気に入り、フォロワーの作品一覧は、未ログインの場合はログインしてもらう。
        if (contentFilterMode == ContentFilterMode.FAVORITE || contentFilterMode == ContentFilterMode.FOLLOW) {
            // When not signed in, the new parameter stays stored without being loaded, and
            // onActivityResult picks it up.
            boolean isLoggedIn = ApiClient.isLoggedIn(this);
            if (!isLoggedIn) {
                Intent intent = new Intent(this, WelcomeActivity.class);
                startActivityForResult(intent, REQUEST_REGISTER);
                return;
            }
        }
        // A fresh loader for the new parameter starts paging from scratch; the loading child shows
        // until the callback switches views.
        contentListLoader = new IllustrationListLoader(parameter);
        updateTitle(parameter);
        binding.viewAnimatorMain.setDisplayedChild(0);
        loadContents(true);
    }

    public static void scrollToTop(ContentListActivity activity) {
        // Does nothing on an empty grid. Otherwise the grid takes focus from touch before jumping
        // to the first item.
        if (activity.contentAdapter.getCount() > 0) {
            activity.binding.gridViewWorks.requestFocusFromTouch();
            activity.binding.gridViewWorks.setSelection(0);
        }
    }

    public final void loadContents(final boolean doScrollToTop) {
        try {
            // An IllegalStateException from load is caught, and the screen is left as it was.
            contentListLoader.load(getApplicationContext(), new ContentListCallback(this, doScrollToTop));
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Receives a load's contents. IllustrationListLoader also reads activity and shouldNotify when
     * a load fails.
     */
    public static class ContentListCallback implements IllustrationListLoader.LoadCallback {
        public final ContentListActivity activity;
        public final boolean shouldNotify;

        public ContentListCallback(ContentListActivity activity, boolean shouldNotify) {
            this.activity = activity;
            this.shouldNotify = shouldNotify;
        }

        @Override
        public void onLoaded(List<Content> contents) {
            // An empty result shows child 3 and leaves the items already in the adapter in place.
            if (contents.size() == 0) {
                activity.binding.swipeRefreshLayout.setRefreshing(false);
                activity.binding.viewAnimatorMain.setDisplayedChild(3);
            } else {
                // A non-empty result replaces the whole adapter contents rather than adding to
                // them.
                activity.contentAdapter.clear();
                activity.contentAdapter.addAll(contents);
                activity.loadingFooter.setVisibility(View.GONE);
                activity.binding.swipeRefreshLayout.setRefreshing(false);
                // Only loads started with true scroll the grid back to the top.
                if (shouldNotify) {
                    ContentListActivity.scrollToTop(activity);
                }
                activity.binding.viewAnimatorMain.setDisplayedChild(1);
                activity.pageIndex = 0;
            }
        }
    }

    public final void updateTitle(IllustrationParameter param) {
        // The keyword takes priority over the tag. With keyword "cat" and a labelled tag, only the
        // keyword text is shown; with neither, the label is cleared and hidden.
        if (StringUtils.isNotEmpty(param.getKeyword())) {
            binding.textSearchInfo.setText(getString(R.string.content_list_title_keyword, param.getKeyword()));
            binding.textSearchInfo.setVisibility(View.VISIBLE);
        } else if (param.getTag() != null && StringUtils.isNotEmpty(param.getTag().getLabel())) {
            binding.textSearchInfo.setText(getString(R.string.content_list_title_tag, param.getTag().getLabel()));
            binding.textSearchInfo.setVisibility(View.VISIBLE);
        } else {
            binding.textSearchInfo.setText("");
            binding.textSearchInfo.setVisibility(View.GONE);
        }
    }

    // ログイン経由でコンテンツを取得できるようにする
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REGISTER:
                // Reloads only if the user is signed in on return; otherwise nothing is loaded.
                if (ApiClient.isLoggedIn(this)) {
                    if (parameter != null) {
                        contentListLoader = new IllustrationListLoader(parameter);
                        updateTitle(parameter);
                        binding.viewAnimatorMain.setDisplayedChild(0);
                        loadContents(true);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Binds each Content to a grid cell; every cell's thumbnail height is computed once, when the
     * adapter is built.
     */
    public static class ContentAdapter extends ArrayAdapter<Content> {

        public LayoutInflater inflater;
        public int thumbnailHeight;
        public ContentItemListener itemListener;

        public ContentAdapter(Context context, ContentItemListener itemListenerParam) {
            super(context, R.layout.list_item_brivoro_work, new ArrayList<Content>());
            this.inflater = LayoutInflater.from(context);
            this.itemListener = itemListenerParam;

            Resources res = context.getResources();
            int columnCount = res.getInteger(R.integer.num_columns_brivoro_works);
            // Splits the screen width into equal columns after subtracting 4 dp per gap. For
            // example, 1080 px wide with 3 columns at density 2 gives a gap total of (3-1)*4*2 =
            // 16, so (int)(1080 - 16.0) / 3 = 1064 / 3 = 354 px.
            this.thumbnailHeight = (int) (res.getDisplayMetrics().widthPixels - ((columnCount - 1) * (4 * context.getResources().getDisplayMetrics().density))) / columnCount;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Content content = getItem(position);
            View view = convertView;
            String imageUrl;

            if (view == null) {
                view = inflater.inflate(R.layout.list_item_brivoro_work, parent, false);
            }
            // The thumbnail image is preferred, and the resized image is used when there is no
            // thumbnail.
            if (content.getThumbnailImage() == null) {
                imageUrl = content.getResizedImage().getUrl();
            } else {
                imageUrl = content.getThumbnailImage().getUrl();
            }

            ImageView thumbnailImageView = (ImageView) view.findViewById(R.id.imageViewBrivoroWork);
            CircleImageView userIconView = (CircleImageView) view.findViewById(R.id.user_icon);
            TextView authorView = (TextView) view.findViewById(R.id.text_BrivoroWork_author);
            TextView titleView = (TextView) view.findViewById(R.id.text_BrivoroWork_title);
            TextView favoriteView = (TextView) view.findViewById(R.id.text_BrivoroWork_favorite);
            TextView viewView = (TextView) view.findViewById(R.id.text_BrivoroWork_view);
            ImageButton moreView = (ImageButton) view.findViewById(R.id.button_more);

            if (userIconView != null) {
                // A recycled cell may still have an avatar request pending; it is cancelled and
                // the default avatar is shown before any new load.
                Picasso.get().cancelRequest(userIconView);
                userIconView.setImageResource(R.drawable.ic_no_avatar);
            }

            if (content.getAuthor() != null) {
                if (content.getAuthor().getAvatarImage() != null) {
                    if (!StringUtils.isEmpty(content.getAuthor().getAvatarImage().getUrl())) {
                        Picasso.get()
                                .load(content.getAuthor().getAvatarImage().getUrl())
                                .fit()
                                .centerCrop()
                                .placeholder(R.drawable.ic_no_avatar)
                                .into(userIconView);
                    }
                }
            }

            // Listeners are set again on every bind, so a recycled cell reports its current item's
            // URL and id.
            view.setOnClickListener(v -> {
                if (itemListener != null) {
                    String url = content.getUrl();
                    itemListener.onItemClick(url);
                }
            });

            moreView.setOnClickListener(v -> {
                if (itemListener != null) {
                    String contentId = content.getId();
                    itemListener.onMoreClick(v, contentId);
                }
            });

            if (authorView != null) {
                // A missing author or empty author name leaves the field blank; an empty title
                // shows the no_title string instead.
                if (content.getAuthor() != null && !StringUtils.isEmpty(content.getAuthor().getName())) {
                    authorView.setText(content.getAuthor().getName());
                } else {
                    authorView.setText("");
                }
                if (!StringUtils.isEmpty(content.getTitle())) {
                    titleView.setText(content.getTitle());
                } else {
                    titleView.setText(getContext().getString(R.string.no_title));
                }
            }

            Statics statics = content.getStatistics();
            // Counts go straight into setText; a null count or missing statistics leave the fields
            // empty so a recycled cell does not show old numbers.
            if (statics != null) {
                if (favoriteView != null) {
                    if (statics.getFavoriteCount() != null) {
                        favoriteView.setText(statics.getFavoriteCount());
                    } else {
                        favoriteView.setText("");
                    }
                }
                if (viewView != null) {
                    if (statics.getViewCount() != null) {
                        viewView.setText(statics.getViewCount());
                    } else {
                        viewView.setText("");
                    }
                }
            } else {
                if (favoriteView != null) {
                    favoriteView.setText("");
                }
                if (viewView != null) {
                    viewView.setText("");
                }
            }

            if (thumbnailImageView != null) {
                // Forces the computed height so cells in a row keep the same thumbnail height.
                if (thumbnailImageView.getLayoutParams().height != this.thumbnailHeight) {
                    thumbnailImageView.getLayoutParams().height = thumbnailHeight;
                }
                if (imageUrl != null) {
                    Picasso.get()
                            .load(imageUrl)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.ic_placeholder_white_large)
                            .into(thumbnailImageView);
                } else {
                    // With no image URL, a transparent image replaces whatever the recycled cell
                    // showed before.
                    Picasso.get().load(android.R.color.transparent)
                            .into(thumbnailImageView);
                }
            }
            return view;
        }

        /**
         * Receives a cell's item URL on a tap, and the tapped view with the item's id when the
         * more button is pressed.
         */
        public interface ContentItemListener {
            void onItemClick(String url);

            void onMoreClick(View anchor, String contentId);
        }
    }
}
