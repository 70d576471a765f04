/*
 * Runs the artwork-posting screen: a ViewAnimator whose page index is mirrored in the shared
 * singleton ExportState.instance, along with post mode, chosen file path, image URL, artwork id,
 * title, description and tags. onCreate reads an optional contest (as JSON) or preset input type
 * from the Intent, seeds or reuses that singleton, binds views with ButterKnife, wires listener
 * objects that receive this activity, and restores the displayed page after recreation.
 * showGalleryTab draws the chosen content's thumbnail by source kind, then sets which panels show
 * for the current post mode; showPostMode, onPostArtwork, onActivityResult and onBackPressed move
 * between pages. TagAdapter lists the tags as buttons and disables those whose lock flag is in a
 * given set.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ad.sdk.support.TTAdSdkHelper;
import app.net.task.ComicsPublisher;
import app.api.state.ExportState;
import lib.paint.app.core.impl.ui.listener.PartnerPostClickListener;
import lib.paint.app.core.impl.ui.listener.ArtworkClickListener;
import lib.paint.app.core.impl.ui.listener.PreviewClickListener;
import lib.paint.app.core.impl.ui.listener.DeleteImageClickListener;
import lib.paint.app.core.impl.ui.listener.PostDetailClickListener;
import lib.paint.app.core.impl.ui.listener.TagAddClickListener;
import lib.paint.app.core.impl.ui.listener.PostClickListener;
import lib.paint.app.core.impl.ui.listener.GuidelineClickListener;
import lib.paint.app.core.impl.ui.listener.CloseClickListener;
import lib.paint.app.core.impl.ui.listener.CompleteAnimatorListener;
import lib.paint.app.core.impl.ui.listener.TagSelectCallback;
import lib.paint.app.core.impl.ui.listener.ArtworkPostExportListener;
import lib.paint.app.core.impl.ui.listener.SubmitCallback;
import lib.paint.app.core.impl.ui.listener.ArtworkPostNavigationClickListener;
import lib.paint.app.core.impl.ui.listener.LogoClickListener;
import lib.paint.app.core.impl.ui.listener.SitePostClickListener;
import lib.paint.app.core.impl.ui.listener.ComicPostClickListener;
import lib.paint.app.core.impl.ui.listener.TwitterClickListener;
import lib.paint.app.core.impl.ui.listener.LineClickListener;
import lib.paint.app.core.impl.ui.listener.FacebookClickListener;
import lib.paint.app.core.impl.ui.listener.OtherClickListener;
import lib.paint.app.core.impl.ui.listener.TagClickListener;
import app.dialog.PostSuggestionDialog;
import app.util.FileUtils;
import lib.paint.app.core.impl.util.PartnerUtils;
import app.util.ToastHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.model.contest.Contest;
import com.brivoro.android.paint.tablet.model.publish.ContentTag;
import com.brivoro.android.paint.tablet.ui.widget.ShueishaBannerView;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 *
 * 作品投稿画面
 *
 */
public class ArtworkPostActivity extends BaseAdActivity implements
        PostSuggestionDialog.PostSuggestionListener {

    /**
     * Compared with the request code in onRequestPermissionsResult; only a grant under this code
     * leads to showPostMode(5).
     */
    public int permissionRequestCode = 1000;

    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it through unbind().
     */
    public Unbinder unbinder;

    public String pendingText;

    @BindView(R.id.area_content_detail)
    public LinearLayout mAreaContentDetail;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.image_brivoro_logo)
    public ImageView mImageBrivoroLogo;

    @BindView(R.id.imageContestBanner)
    public ImageView mImageContestBanner;

    @BindView(R.id.textContestTitle)
    public TextView mTextContestTitle;

    /**
     * Its displayed child index is kept equal to ExportState.instance.displayState, so a recreated
     * activity can jump back to the same page; children 0 to 3 are used in this class.
     */
    @BindView(R.id.viewAnimator)
    public ViewAnimator mViewAnimator;

    @BindView(R.id.text_description)
    public EditText mTextDescription;

    @BindView(R.id.text_guideline_post)
    public TextView mTextGuidelinePost;

    @BindView(R.id.text_add_tag)
    public EditText mTextAddTag;

    @BindView(R.id.text_title)
    public EditText mTextTitle;

    @BindView(R.id.spinner_file_type)
    public Spinner mSpinnerFileType;

    @BindView(R.id.image_artwork)
    public ImageView mImageArtwork;

    @BindView(R.id.area_export_type)
    public LinearLayout mAreaExportType;

    @BindView(R.id.radio_non_adult)
    public RadioButton mRadioNonAdult;

    @BindView(R.id.radio_semi_adult)
    public RadioButton mRadioSemiAdult;

    @BindView(R.id.radio_adult)
    public RadioButton mRadioAdult;

    @BindView(R.id.border_detail)
    public View mBorderDetail;

    @BindView(R.id.radio_group_rating)
    public RadioGroup mRadioGroupRating;

    @BindView(R.id.message_detail)
    public TextView mMessageDetail;

    @BindView(R.id.message_note)
    public TextView mMessageNote;

    @BindView(R.id.button_close)
    public Button mButtonClose;

    @BindView(R.id.button_post)
    public Button mButtonPost;

    @BindView(R.id.complete_animation_view)
    public LottieAnimationView mCompleteAnimationView;

    @BindView(R.id.message_finish)
    public TextView mMessageFinish;

    @BindView(R.id.message_launch_app)
    public TextView mMessageLaunchApp;

    @BindView(R.id.button_post_brivoro)
    public Button mButtonPostBrivoro;

    @BindView(R.id.button_post_brivoro_comic)
    public Button mButtonPostBrivoroComic;

    @BindView(R.id.button_post_twitter)
    public Button mButtonPostTwitter;

    @BindView(R.id.button_post_line)
    public Button mButtonPostLine;

    @BindView(R.id.button_post_facebook)
    public Button mButtonPostFacebook;

    @BindView(R.id.button_post_other)
    public Button mButtonPostOther;

    @BindView(R.id.button_post_shueisha)
    public Button mButtonPostShueisha;

    @BindView(R.id.button_detail)
    public Button mButtonDetail;

    @BindView(R.id.frame_image)
    public FrameLayout mFrameImage;

    @BindView(R.id.button_add_tag)
    public ImageButton mButtonAddTag;

    @BindView(R.id.button_image_preview)
    public ImageButton mButtonImagePreview;

    @BindView(R.id.button_image_delete)
    public ImageButton mButtonImageDelete;

    /**
     * Shown while no content is chosen; showGalleryTab hides it and clearing the choice in
     * onBackPressed shows it again.
     */
    @BindView(R.id.text_massage_chose_content)
    public TextView mTextMassageChoseContent;

    @BindView(R.id.list_tag)
    public RecyclerView mListTag;

    @BindView(R.id.area_complete_message)
    public LinearLayout mAreaCompleteMessage;

    /**
     * Loaded only when the ad-free eligibility check in onCreate passes; otherwise it is hidden.
     */
    @BindView(R.id.shueishaBanner)
    public ShueishaBannerView mShueishaBanner;

    /**
     * タグ表示アダプタ
     */
    public TagAdapter tagAdapter;

    /**
     * プレビューを表示
     */
    public static void openPreview(ArtworkPostActivity activity) {
        // Picks the preview source: with an artworkId it opens the artwork preview, passing 1 as
        // the last argument when postMode is 0 and 2 for any other mode; without one it previews
        // the local file at filePath. Any exception is swallowed, so for example a null filePath
        // makes new File(null) throw NullPointerException and simply nothing opens.
        try {
            if (ExportState.instance.artworkId != null) {

                if (ExportState.instance.postMode == 0) {
                    activity.startActivity(ContentPreviewPagerActivity.createArtworkIntent(
                            activity, 0,
                            ExportState.instance.artworkId,
                            1
                    ));
                } else {
                    activity.startActivity(ContentPreviewPagerActivity.createArtworkIntent(
                            activity, 0,
                            ExportState.instance.artworkId,
                            2
                    ));
                }
            } else {

                // The file preview takes a list, so the single chosen file goes into a one-element
                // list shown from position 0.
                final ArrayList<File> fileList = new ArrayList<>();
                fileList.add(new File(ExportState.instance.filePath));

                activity.startActivity(ContentPreviewPagerActivity.createFileIntent(
                        activity, 0,
                        fileList,
                        0
                ));
            }
        } catch (Exception e) {
            // 起動に失敗した場合は何もしない
        }
    }

    /**
     * 画面の向きを解除する
     */
    public static void resetOrientation(ArtworkPostActivity activity) {
        // Releases any fixed orientation so the system chooses it again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final String logTag = ArtworkPostActivity.class.getSimpleName();

    /**
     * @param context         context from
     * @param artworkResponse contest to serialize
     */
    public static Intent createContestIntent(Context context, Contest artworkResponse) {
        // The contest is stored as Gson JSON under "ART_CONTEST"; onCreate parses that same key
        // back, so the key must match on both sides.
        Intent intent = new Intent(context, ArtworkPostActivity.class);
        intent.putExtra("ART_CONTEST", new Gson().toJson(artworkResponse));
        return intent;
    }

    public static Intent createPresetIntent(Context context, Integer options) {
        Intent intent = new Intent(context, ArtworkPostActivity.class);
        // A null option leaves the extra absent, which onCreate reads as -1 and treats as no
        // preset; any value of 0 or more turns preset mode on, e.g. createPresetIntent(ctx, 3)
        // later runs showGalleryTab(3).
        if (options != null) {
            intent.putExtra("ARG_PRESET_INPUT_TYPE", options.intValue());
        }
        return intent;
    }

    public static void requestPostMode(ArtworkPostActivity activity, int postMode) {
        // Static entry point for callers holding only the activity; it delegates to showPostMode.
        activity.showPostMode(postMode);
    }

    /**
     * 作品一覧画面を開き、選択結果を受け取る
     */
    public static void openArtworkListForPost(ArtworkPostActivity activity) {
        // postMode is set to 1 before launching the list; its result comes back under request code
        // 1136, which onActivityResult uses to publish the selected artwork.
        ExportState.instance.postMode = 1;
        activity.startActivityForResult(
                ArtworkListActivity.createIntentWithOptions(activity, "", true, 1, 2), 1136);
    }

    // コンテンツ
    public Contest contest = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_artwork_post);
        // Binding must follow setContentView because ButterKnife looks the ids up in the layout
        // that was just set.
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        String artworkResponse = intent.getStringExtra("ART_CONTEST");
        if (artworkResponse != null) {
            // The contest object is rebuilt on every creation, including after recreation, because
            // the contest-only UI below and onBackPressed read it.
            contest = new Gson().fromJson(artworkResponse, Contest.class);
            // コンテストの場合はデフォルトタグを選択 & 表示モードを変え、戻るボタンなどで消さない
            if (savedInstanceState == null) {
                ExportState.instance.reset();
                ExportState.instance.postMode = 0;
                ExportState.instance.setTag(
                        contest.getTag().getLabel(),
                        contest.getTag().getId().toString()
                );
                ExportState.instance.displayState = 1;
            }
        }

        mToolbar.setTitle(getString(R.string.post_artwork));

        // Starting state: page 0, preview and delete hidden, posting disabled until showGalleryTab
        // accepts some content.
        mViewAnimator.setDisplayedChild(0);
        mButtonImageDelete.setVisibility(View.GONE);
        mButtonImagePreview.setVisibility(View.GONE);
        mButtonPost.setEnabled(false);

        mButtonPostShueisha.setVisibility(PartnerUtils.isPartnerEnabled() ?
                View.VISIBLE : View.GONE);

        mBorderDetail.setVisibility(View.GONE);
        mMessageDetail.setVisibility(View.GONE);
        mButtonDetail.setVisibility(View.GONE);
        mAreaContentDetail.setVisibility(View.GONE);

        // Tags whose lock flag is "1" or, in contest mode, the contest tag's id are drawn disabled
        // by TagAdapter, so the contest's default tag cannot be clicked away.
        Set<String> lockedTagFlags = new HashSet<>();
        lockedTagFlags.add("1");
        if (contest != null) {
            lockedTagFlags.add(contest.getTag().getId().toString());
        }
        // The constructor keeps this exact list object, so the adapter and
        // ExportState.instance.tags share one list until either field is given a new list.
        tagAdapter = new TagAdapter(
                ExportState.instance.tags,
                lockedTagFlags,
                new TagSelectCallback(this));

        // 利用ガイドの下線をつける
        Spannable spü = (Spannable) Spannable.Factory.getInstance().newSpannable(
                mTextGuidelinePost.getText());
        // The span covers the whole guideline text, from 0 to its length, so the full label is
        // underlined.
        UnderlineSpan span = new UnderlineSpan();
        spü.setSpan(span, 0, mTextGuidelinePost.getText().length(), spü.getSpanFlags(span));
        mTextGuidelinePost.setText(spü, TextView.BufferType.SPANNABLE);

        mListTag.setAdapter(tagAdapter);
        // A row-direction flexbox wraps the tag buttons onto new lines instead of one long row.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mListTag.setLayoutManager(flexboxLayoutManager);

        // Contest mode skips page 0 and goes straight to the form on page 1, with the contest
        // banner, title and a subscribe label on the post button.
        if (contest != null) {
            Picasso.get().load(contest.getBannerImage().getUrl()).into(
                    mImageContestBanner);
            mImageContestBanner.setVisibility(View.VISIBLE);
            mTextContestTitle.setText(contest.getTitleWithCategory(this));
            mTextContestTitle.setVisibility(View.VISIBLE);
            mButtonPost.setText(R.string.subscribe);
            mViewAnimator.setDisplayedChild(1);
            mToolbar.setTitle(getString(R.string.subscribe_to_contest));
        }

        mToolbar.setNavigationOnClickListener(new ArtworkPostNavigationClickListener(this));

        // ロゴ押下時の挙動
        mImageBrivoroLogo.setOnClickListener(new LogoClickListener(this));

        mButtonPostBrivoro.setOnClickListener(new SitePostClickListener(this));

        mButtonPostBrivoroComic.setOnClickListener(new ComicPostClickListener(this));

        // ツイッター投稿ボタン押下時の挙動
        mButtonPostTwitter.setOnClickListener(new TwitterClickListener(this));

        // ライン投稿ボタン押下時の挙動
        mButtonPostLine.setOnClickListener(new LineClickListener(this));

        // フェイスブック投稿ボタン押下時の挙動
        mButtonPostFacebook.setOnClickListener(new FacebookClickListener(this));

        // その他投稿ボタン押下時の挙動
        mButtonPostOther.setOnClickListener(new OtherClickListener(this));

        mButtonPostShueisha.setOnClickListener(new PartnerPostClickListener(this));

        // アートワーククリック時の挙動
        mImageArtwork.setOnClickListener(new ArtworkClickListener(this));

        // アートワークプレビューボタン押下時の挙動
        mButtonImagePreview.setOnClickListener(new PreviewClickListener(this));

        // 削除ボタン押下時の挙動
        mButtonImageDelete.setOnClickListener(new DeleteImageClickListener(this));

        // 詳細ボタン押下時の挙動
        mButtonDetail.setOnClickListener(new PostDetailClickListener(this));

        // タグ追加ボタンを押下時の挙動
        mButtonAddTag.setOnClickListener(new TagAddClickListener(this));

        // 投稿ボタン押下時の挙動
        mButtonPost.setOnClickListener(new PostClickListener(this));

        // ガイドライン押下時の挙動
        mTextGuidelinePost.setOnClickListener(new GuidelineClickListener(this));

        // 閉じるボタン押下時の挙動
        mButtonClose.setOnClickListener(new CloseClickListener(this));

        // 投稿完了画像アニメーション
        mCompleteAnimationView.addAnimatorListener(new CompleteAnimatorListener(this));

        // Registered on the singleton so export code can reach this screen; onDestroy clears it so
        // the singleton stops referencing a destroyed activity.
        ExportState.instance.exportDialog = new ArtworkPostExportListener(this);

        // Preloads the interstitial that onRestart may show later.
        loadInterstitialAd(getString(R.string.unit_id_interstitial_share_other_app));

        if (TTAdSdkHelper.isAdFreeEligible(this.getApplicationContext(), true)) {
            mShueishaBanner.load(
                    Locale.getDefault().getLanguage(), "banner2"
            );
        } else {
            mShueishaBanner.setVisibility(View.GONE);
        }

        // Restores the page after recreation: displayState 0 keeps page 0; 1 redraws the chosen
        // content, text fields and tags on page 1; 3 changes nothing, so the page set above
        // remains; 2 finishes the activity; any other value just selects that child.
        if (savedInstanceState != null) {
            if (ExportState.instance.displayState != 0) {

                if (ExportState.instance.displayState == 1) {

                    showGalleryTab(ExportState.instance.presetInputType);
                    mTextTitle.setText(ExportState.instance.title);
                    mTextDescription.setText(ExportState.instance.description);
                    tagAdapter.tags = ExportState.instance.tags;
                    tagAdapter.notifyDataSetChanged();

                    mViewAnimator.setDisplayedChild(ExportState.instance.displayState);
                } else if (ExportState.instance.displayState != 3) {

                    if (ExportState.instance.displayState == 2) {
                        // finish() does not stop onCreate, so the next line still sets the page
                        // before the activity closes.
                        finish();
                    }

                    mViewAnimator.setDisplayedChild(ExportState.instance.displayState);
                }
            }
        }

        // Preset handling runs after restoration, so a preset Intent always ends on page 1 with
        // its preset type, overriding any restored page.
        int presetType = getIntent().getIntExtra("ARG_PRESET_INPUT_TYPE", -1);
        if (presetType >= 0) {
            // This is set before showGalleryTab runs, because showGalleryTab reads it to decide
            // whether the delete button is shown.
            hasPresetInput = true;
            ExportState.instance.presetInputType = presetType;
            showGalleryTab(presetType);
            ExportState.instance.displayState = 1;
            mViewAnimator.setDisplayedChild(1);
        } else {
            hasPresetInput = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the singleton's reference to this activity before the views are unbound.
        ExportState.instance.exportDialog = null;
        unbinder.unbind();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 投稿モードを表示する
     *
     * @param postMode 投稿モード
     */
    public final void showPostMode(int postMode) {

        // 投稿モードを保持
        ExportState.instance.postMode = postMode;

        ExportState.instance.displayState = 1;

        switch (postMode) {
            case 0:
                mRadioGroupRating.setVisibility(View.VISIBLE);
                mTextGuidelinePost.setVisibility(View.VISIBLE);
                break;

            case 1:
                mRadioGroupRating.setVisibility(View.GONE);
                mTextGuidelinePost.setVisibility(View.VISIBLE);
                break;

            default:
                mRadioGroupRating.setVisibility(View.GONE);
                mTextGuidelinePost.setVisibility(View.GONE);
                break;
        }

        mViewAnimator.setDisplayedChild(1);
    }


    /**
     * Last value passed to showGalleryTab; onPostArtwork redraws with it and onRestart hands it to
     * the suggestion dialog.
     */
    public int galleryTabIndex;

    /**
     * onRestart checks and clears this, so the suggestion check runs at most once per time it is
     * set.
     */
    public boolean suggestionCheckPending = false;

    /**
     * ギャラリーで選択されたコンテンツを表示する
     */
    public final void showGalleryTab(int which) {

        // ギャラリーで選択されたタブのINDEXを保持する
        galleryTabIndex = which;

        // The first switch draws the thumbnail by source: -1 disables posting and returns before
        // the panel switch; 0 and 3 need filePath, 1 and 2 need imageUrl. An empty path or URL
        // returns early and leaves the image and post button unchanged, e.g. which 1 with an empty
        // imageUrl changes nothing on screen.
        switch (which) {
            case -1:
                mButtonPost.setEnabled(false);
                return;
            case 0:
                String filePath = ExportState.instance.filePath;
                if (StringUtils.isEmpty(filePath)) {
                    return;
                }
                File file = new File(filePath);

                // The native layer gets the file's folder before the thumbnail is loaded;
                // loadThumbnail itself receives only the file name.
                PaintActivity.nSetTmpFolder(file.getParent());
                file.getParent();

                Bitmap resizeBmp = FileUtils.loadThumbnail(this, file.getName());
                mImageArtwork.setImageBitmap(resizeBmp);
                mButtonPost.setEnabled(true);

                break;
            case 1:
            case 2:
                String url = ExportState.instance.imageUrl;
                if (StringUtils.isEmpty(url)) {
                    return;
                }

                // Picasso shows the sample drawable while the remote image downloads, and posting
                // is enabled at once without waiting for the load.
                Picasso.get()
                        .load(url)
                        .placeholder(R.drawable.artwork_post_sample)
                        .into(mImageArtwork);
                mButtonPost.setEnabled(true);
                break;
            case 3:
                filePath = ExportState.instance.filePath;
                if (StringUtils.isEmpty(filePath)) {
                    return;
                }
                file = new File(filePath);

                // The native calls run in order: folder first, then the thumbnail size, then a
                // bitmap of that size is allocated and filled, e.g. a size of {200, 150} gives a
                // 200 by 150 ARGB_8888 bitmap. Bitmap.createBitmap throws if either size is zero
                // or less.
                PaintActivity.nSetTmpFolder(file.getParent());
                int[] wh = PaintActivity.nGetThumbSizeMDP(file.getPath());
                Bitmap bmp = Bitmap.createBitmap(wh[0], wh[1], Bitmap.Config.ARGB_8888);
                PaintActivity.nGetThumbMDP(bmp);

                if (bmp != null) {
                    mImageArtwork.setImageBitmap(bmp);
                }
                mButtonPost.setEnabled(true);

                break;
            // Any other source index shows the sample image and disables posting, but still falls
            // through to the panel switch below.
            default:
                mImageArtwork.setImageResource(R.drawable.artwork_post_sample);
                mButtonPost.setEnabled(false);
                break;
        }
        // The second switch lays out panels for the post mode. In mode 0 the detail controls show
        // only for sources 0, 1 and 3; for any other source the title and description are blanked
        // and the adapter gets a new empty list, no longer the singleton's tag list.
        switch (ExportState.instance.postMode) {
            case 0:
                if (which != 0 && which != 1 && which != 3) {
                    mBorderDetail.setVisibility(View.GONE);
                    mMessageDetail.setVisibility(View.GONE);
                    mButtonDetail.setVisibility(View.GONE);
                    mAreaContentDetail.setVisibility(View.GONE);

                    mTextTitle.setText("");
                    mTextDescription.setText("");

                    tagAdapter.tags = new ArrayList<>();
                    tagAdapter.notifyDataSetChanged();

                } else {
                    mBorderDetail.setVisibility(View.VISIBLE);
                    mMessageDetail.setVisibility(View.VISIBLE);
                    mButtonDetail.setVisibility(View.VISIBLE);

                    mTextTitle.setText(ExportState.instance.title);
                    mTextDescription.setText(ExportState.instance.description);

                    tagAdapter.tags = ExportState.instance.tags;
                    tagAdapter.notifyDataSetChanged();
                }

                mAreaExportType.setVisibility(View.GONE);
                mRadioGroupRating.setVisibility(View.VISIBLE);
                mTextGuidelinePost.setVisibility(View.VISIBLE);
                break;
            // Mode 1 hides every detail and export control and keeps only the guideline text.
            case 1:
                mBorderDetail.setVisibility(View.GONE);
                mMessageDetail.setVisibility(View.GONE);
                mButtonDetail.setVisibility(View.GONE);
                mAreaContentDetail.setVisibility(View.GONE);
                mAreaExportType.setVisibility(View.GONE);
                mRadioGroupRating.setVisibility(View.GONE);
                mTextGuidelinePost.setVisibility(View.VISIBLE);
                break;
            // Modes 2 to 5 show the export type area and hide rating, guideline and detail
            // controls; any other mode leaves all panels as they were.
            case 2:
            case 3:
            case 4:
            case 5:
                mBorderDetail.setVisibility(View.VISIBLE);
                mMessageDetail.setVisibility(View.GONE);
                mButtonDetail.setVisibility(View.GONE);
                mAreaContentDetail.setVisibility(View.GONE);
                mAreaExportType.setVisibility(View.VISIBLE);
                mRadioGroupRating.setVisibility(View.GONE);
                mTextGuidelinePost.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Reached only when content was accepted or the source index was unknown; in both cases
        // the prompt is hidden and preview is offered, while delete appears only outside preset
        // mode.
        mTextMassageChoseContent.setVisibility(View.GONE);

        // プリセット入力の場合は削除ボタンを出さない
        if (hasPresetInput) {
            mButtonImageDelete.setVisibility(View.GONE);
        } else {
            mButtonImageDelete.setVisibility(View.VISIBLE);
        }

        mButtonImagePreview.setVisibility(View.VISIBLE);
    }

    /**
     * Called from PostSuggestionDialog: switches to mode 0 on page 1, then redraws the last source
     * so the panels match mode 0.
     */
    @Override
    public void onPostArtwork() {
        ExportState.instance.postMode = 0;
        ExportState.instance.displayState = 1;

        mRadioGroupRating.setVisibility(View.VISIBLE);
        mTextGuidelinePost.setVisibility(View.VISIBLE);
        mViewAnimator.setDisplayedChild(1);

        showGalleryTab(galleryTabIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A missing tab index extra falls back to -1, which makes showGalleryTab disable posting.
        if (requestCode == 1104
                && resultCode == Activity.RESULT_OK
        ) {
            showGalleryTab(data.getIntExtra(
                    "result_gallery_tab_index", -1));

        } else if (requestCode == 1136
                && resultCode == Activity.RESULT_OK
        ) {
            // The id is taken into a local before ExportState.instance.reset(), so publishing uses
            // the artwork picked in the list screen whatever reset clears. Page 3 is shown while
            // publishing, and SubmitCallback receives the outcome; a null id publishes nothing and
            // keeps the page.
            Long artworkId = ExportState.instance.artworkId;
            ExportState.instance.reset();

            if (artworkId != null) {
                mViewAnimator.setDisplayedChild(3);

                new ComicsPublisher().publish(
                        this, artworkId, new SubmitCallback(this)
                );
            }
        }
    }

    /**
     * プリセットの入力モードがある場合はtrue
     */
    public boolean hasPresetInput = false;

    @Override
    public void onBackPressed() {

        // Back behaviour depends on the page: 0 and 2 finish, 1 either finishes or clears the
        // choice, and any other page such as 3 ignores back because no case matches.
        switch (mViewAnimator.getDisplayedChild()) {
            case 0:
                finish();
                break;
            case 1:
                if (hasPresetInput || contest != null) {
                    // ギャラリー選択を経ずにきている可能性があるのでこのまま終了
                    finish();
                } else {
                    // ギャラリー選択した画像をリセット
                    ExportState.instance.displayState = 0;
                    // displayState goes back to 0 with the page, so a recreation after this also
                    // restores page 0.
                    mViewAnimator.setDisplayedChild(0);

                    ExportState.instance.filePath = null;
                    ExportState.instance.artworkId = null;
                    mImageArtwork.setImageResource(R.drawable.ic_placeholder);
                    mTextMassageChoseContent.setVisibility(View.VISIBLE);
                    mButtonImageDelete.setVisibility(View.GONE);
                    mButtonImagePreview.setVisibility(View.GONE);
                    // The rating choice returns to non-adult along with the cleared content.
                    mRadioNonAdult.setChecked(true);
                }
                break;
            case 2:
                finish();
                break;
        }
    }

    // ホームボタンの後にはonRestartが呼ばれる
    @Override
    public void onRestart() {
        super.onRestart();
        // The thresholds are 14 days = 1,209,600,000 ms since the last site post and 7 days =
        // 604,800,000 ms since the last suggestion, both within int range. With both preferences
        // at their default 0 the first check passes, so the dialog shows.
        if (suggestionCheckPending) {
            suggestionCheckPending = false;

            Long now = System.currentTimeMillis();
            Long lastSitePostDate = FileUtils.getLongPref(
                    this, "pref_last_post_brivoro_date", (long) 0);
            Long lastSuggestionDate = FileUtils.getLongPref(
                    this, "pref_art_street_post_suggestion_date", (long) 0);

            if (now - lastSitePostDate > 14 * 24 * 3600 * 1000 &&
                    now - lastSuggestionDate > 7 * 24 * 3600 * 1000) {
                // The suggestion date is saved before the dialog appears, so the next seven days
                // skip the dialog.
                FileUtils.putLongPref(
                        this, "pref_art_street_post_suggestion_date",
                        System.currentTimeMillis());

                // The source index goes in the dialog's arguments under "arg_gallery_tab_index".
                int tabIndex = galleryTabIndex;
                DialogFragment frag = new PostSuggestionDialog();
                Bundle args = new Bundle();
                args.putInt("arg_gallery_tab_index", tabIndex);
                frag.setArguments(args);
                frag.show(getFragmentManager(), "art_street_post_suggestion");
            } else if (TTAdSdkHelper.getPostReminderState(getApplicationContext()) == 2) {
                showInterstitialAd();
            } else if (TTAdSdkHelper.getPostReminderState(getApplicationContext()) != 0) {
                showInterstitialAd();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull
    final String[] permissions, @NonNull
    final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean permission = false;
        // Permission counts as granted only when the code matches and the first result is a grant;
        // an empty result array, as from a cancelled request, or any other code shows the toast
        // instead.
        if (permissionRequestCode == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permission = true;
            }
        }
        if (permission) {
            showPostMode(5);
        } else {
            ToastHelper.show(R.string.message_permission_reqired);
        }
    }

    /**
     * リスト表示用アダプタ
     */
    public static class TagAdapter extends RecyclerView.Adapter {

        /**
         * Has no methods; it only types the constructor's third argument, so the TagSelectCallback
         * passed in onCreate implements it.
         */
        public interface TagSelectListener {
        }

        /**
         * タグリスト
         */
        public List<ContentTag> tags;

        /**
         * ロックされたフラグセット
         */
        public Set<String> lockedTagFlags;

        /**
         * リスナ
         */
        public TagSelectListener listener;

        /**
         * Keeps the given list and set objects as they are; the activity later changes what is
         * shown by assigning tags and calling notifyDataSetChanged.
         */
        public TagAdapter(List<ContentTag> items,
                   Set<String> lockedTagFlags,
                   TagSelectListener listener) {
            this.tags = items;
            this.lockedTagFlags = lockedTagFlags;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // The count follows whatever list tags holds now; an empty list gives zero rows.
            return tags.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns a TagViewHolder for every view
            // type.
            TagViewHolder tagHolder = (TagViewHolder) holder;

            //　表示文字列のセット
            String tag = tags.get(position).getTag();
            tagHolder.button.setText(tag);

            // ロック中のタグは選択不可にする
            String flags = tags.get(position).getTagLockFlag();
            // A locked tag's button is disabled and gets no listener; a recycled holder may keep
            // an earlier one, but a disabled button delivers no clicks.
            if (this.lockedTagFlags.contains(flags)) {
                tagHolder.button.setEnabled(false);
            } else {
                tagHolder.button.setEnabled(true);
                // The listener gets the adapter and the position at bind time, so it can find the
                // tag at that index in tags.
                tagHolder.button.setOnClickListener(new TagClickListener(this, position));
            }
        }

        /**
         * viewHolderの生成
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_edit_tag, parent, false);
            return new TagViewHolder(view);
        }

        /**
         * タグボタンを保持するViewHolder
         */
        public class TagViewHolder extends RecyclerView.ViewHolder {
            public AppCompatButton button;

            public TagViewHolder(View view) {
                super(view);
                // The cast needs the R.id.button view in list_item_edit_tag to be an
                // AppCompatButton.
                button = (AppCompatButton) view.findViewById(R.id.button);
            }
        }
    }
}
