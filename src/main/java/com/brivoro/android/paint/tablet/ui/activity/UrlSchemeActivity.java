/*
 * Handles a deep link that starts with LINK_PREFIX, once the user is logged in. It routes the rest
 * of the path to one of four actions: a version lookup or paint screen for a drive illustration,
 * the same for a drive comic, a download for a drive material, or a new blank canvas built from
 * query parameters. onStart does all the routing and guards it with a login check, an app-state
 * check and the mUrlHandled flag. Download results come back either through saveBrush, reached
 * from the brush callbacks, or through resultReceiver, which is registered only between onResume
 * and onPause. Each of those paths swaps the spinner for the close button.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api.state.AppSession;
import app.net.task.ApiClient;
import app.net.task.ApiRequestTask;
import app.net.task.BitmapDownloadTask;
import app.net.task.MdpDownloadTask;
import app.paint.mobile.tablet.core.ui.activity.BrushDetailCallback;
import app.paint.mobile.tablet.core.ui.activity.BrushDownloadCallback;
import app.paint.mobile.tablet.core.ui.activity.CloseButtonClickListener;
import app.paint.mobile.tablet.core.ui.activity.ComicVersionDetailCallback;
import app.paint.mobile.tablet.core.ui.activity.FireAlpacaBrushDownloadCallback;
import app.paint.mobile.tablet.core.ui.activity.IllustrationVersionDetailCallback;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.api.MaterialDownloadService;
import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.android.paint.tablet.model.ComicInfo;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.comics.items.versions.detail.response.ComicItemsVersionsDetailResponse;
import com.brivoro.drive.api.json.illustrations.versions.detail.response.IllustrationsVersionsDetailResponse;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponse;
import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponseBody;
import com.brivoro.drive.api.json.resources.enums.ContentType;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Activity that handles URL schemes
 *
 */
public class UrlSchemeActivity extends BaseActivity {

    /** The links this screen handles start with this. */
    public static final String LINK_PREFIX = "medibangpaint://v1/";

    //region Attributes
    @BindView(R.id.progress_loading)
    public ProgressBar mProgressLoading;
    @BindView(R.id.text_message)
    public TextView mTextMessage;
    @BindView(R.id.text_download_item)
    public TextView mTextDownloadItem;
    @BindView(R.id.buttonClose)
    public Button mButtonClose;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; after that the four
     * bound view fields are null.
     */
    public Unbinder unbinder;
    /**
     * Holds only the version-detail request that onStart starts; brush detail requests are not
     * kept here.
     */
    public AsyncTask downloadTask;
    /** Set once the URL has been handled, so a later onStart does not handle it again. */
    private boolean mUrlHandled;
    //endregion

    //region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url_scheme);

        unbinder = ButterKnife.bind(this);

        mTextMessage.setText(R.string.message_processing);
        // The close button stays hidden until saveBrush or resultReceiver reports a finished
        // download.
        mButtonClose.setVisibility(View.GONE);

        // Keeps the screen from rotating while the link is handled; a rotation would recreate the
        // activity and lose mUrlHandled, which is not saved in the bundle.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        mButtonClose.setOnClickListener(new CloseButtonClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returned from the paint screen
        if (requestCode == 400) {
            // Any return from the paint screen ends this activity, whatever the resultCode.
            finish();
            return;
        }

        // Returned from the welcome screen: close unless the user is now logged in
        if (requestCode == 256) {
            // If login succeeded, the activity stays open and the following onStart handles the
            // link, because mUrlHandled is still false.
            if (!ApiClient.isLoggedIn(this)) {
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Login is checked before mUrlHandled is set, so the link waits until the welcome screen
        // returns with a session.
        if (!ApiClient.isLoggedIn(UrlSchemeActivity.this)) {
            Intent intent = new Intent(UrlSchemeActivity.this, WelcomeActivity.class);
            startActivityForResult(intent, 256);
            return;
        }

        // While this flag is true, every onStart shows a non-cancelable dialog whose button
        // finishes the activity, and the link is never handled.
        if (BrivoroPaintApp.initialized) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.message_can_not_add_brush)
                    .setNegativeButton(R.string.close, (dialogInterface, i) -> finish())
                    .setCancelable(false)
                    .show();
            return;
        }

        // onStart runs again each time a started screen returns; without this flag the same link
        // would open, for example, a second paint screen.
        if (mUrlHandled) {
            return;
        }
        mUrlHandled = true;

        String url = getIntent().getData().toString();
        Intent intent = getIntent();
        if (!StringUtils.isEmpty(url)) {
            // The prefix text is removed and the rest is routed by its leading path; an unknown
            // path or a link without the prefix only shows the error message with the spinner
            // hidden.
            if (url.startsWith(LINK_PREFIX)) {
                String target = url.replace(LINK_PREFIX, "");
                if (target.startsWith("drive/illustrations/")) {
                    String itemStr = target.replace("drive/illustrations/", "");
                    // Example: drive/illustrations/12/versions/3 splits into 12, versions and 3,
                    // and drive/illustrations/12 gives just 12.
                    String[] items = itemStr.split("/", 0);

                    Long illustId;
                    try {
                        // A non-numeric id such as abc throws NumberFormatException, which shows
                        // the error message and stops.
                        illustId = new Long(items[0]);
                    } catch (Exception e) {
                        mTextMessage.setText(R.string.message_publish_error);
                        mProgressLoading.setVisibility(View.INVISIBLE);
                        return;
                    }

                    // A version is looked up only when a third part exists and the second is
                    // exactly versions; otherwise the illustration is opened by id alone.
                    if (items.length > 2 && "versions".equals(items[1])) {
                        Long versionId;
                        try {
                            versionId = new Long(items[2]);
                        } catch (Exception e) {
                            mTextMessage.setText(R.string.message_publish_error);
                            mProgressLoading.setVisibility(View.INVISIBLE);
                            return;
                        }

                        // Runs on the thread pool executor, so it does not queue behind other
                        // AsyncTasks on the serial executor; the callback receives illustId
                        // alongside the response.
                        downloadTask = new ApiRequestTask<IllustrationsVersionsDetailResponse>(IllustrationsVersionsDetailResponse.class, new IllustrationVersionDetailCallback(this, illustId));
                        String urlStr = ApiClient.getApiUrl(getApplicationContext()) + "/drive-api/v1/illustrations/" + illustId + "/versions/" + versionId + "/";
                        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getApplicationContext(), urlStr,
                                "{\"body\":{}}");
                    } else {
                        // Request code 400 makes onActivityResult finish this activity when the
                        // paint screen returns; width, height and dpi are passed as 0, unlike the
                        // new-canvas branch.
                        startActivityForResult(PaintActivity.createIntent(this, null, false, illustId, null, Type.ILLUSTRATION, 0, 0, 0), 400);
                    }
                } else if (target.startsWith("drive/comics/")) {
                    String itemStr = target.replace("drive/comics/", "");
                    String[] items = itemStr.split("/", 0);

                    Long comicId;
                    Long episodeId;
                    try {
                        // Example: drive/comics/5/items/7/versions/9 gives comic 5 and episode 7,
                        // and the second part is not checked; a path with fewer than three parts
                        // throws ArrayIndexOutOfBoundsException, which this catch turns into the
                        // error message.
                        comicId = new Long(items[0]);
                        episodeId = new Long(items[2]);
                    } catch (Exception e) {
                        mTextMessage.setText(R.string.message_publish_error);
                        mProgressLoading.setVisibility(View.INVISIBLE);
                        return;
                    }


                    // In the example, version 9 is read from the fifth part, and only when the
                    // fourth part is exactly versions.
                    if (items.length > 4 && "versions".equals(items[3])) {
                        Long versionId;
                        try {
                            versionId = new Long(items[4]);
                        } catch (Exception e) {
                            mTextMessage.setText(R.string.message_publish_error);
                            mProgressLoading.setVisibility(View.INVISIBLE);
                            return;
                        }

                        downloadTask = new ApiRequestTask<ComicItemsVersionsDetailResponse>(ComicItemsVersionsDetailResponse.class, new ComicVersionDetailCallback(this, comicId, episodeId));
                        String urlStr = ApiClient.getApiUrl(getApplicationContext()) + "/drive-api/v1/comics/" + comicId + "/items/" + episodeId + "/versions/" + versionId + "/";
                        downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getApplicationContext(), urlStr,
                                "{\"body\":{}}");
                    } else {
                        startActivityForResult(PaintActivity.createIntent(this, null, false, comicId, episodeId, Type.COMIC, 0, 0, 0), 400);
                    }
                } else if (target.startsWith("drive/materials/")) {
                    String itemStr = target.replace("drive/materials/", "");
                    // Example: drive/materials/tile/42 gives TILE and id 42; an unknown kind shows
                    // the error message before any id is parsed.
                    String[] items = itemStr.split("/", 0);

                    boolean isBrush = false;
                    MaterialType materialType;
                    if ("brush".equals(items[0])) {
                        isBrush = true;
                        materialType = MaterialType.BRUSH;
                    } else if ("item".equals(items[0])) {
                        materialType = MaterialType.ITEM;
                    } else if ("tile".equals(items[0])) {
                        materialType = MaterialType.TILE;
                    } else if ("tone".equals(items[0])) {
                        materialType = MaterialType.TONE;
                    } else {
                        mTextMessage.setText(R.string.message_publish_error);
                        mProgressLoading.setVisibility(View.INVISIBLE);
                        return;
                    }

                    Long id;
                    try {
                        // A missing id part throws ArrayIndexOutOfBoundsException and is caught
                        // the same way as a non-numeric id.
                        id = new Long(items[1]);
                    } catch (Exception e) {
                        mTextMessage.setText(R.string.message_publish_error);
                        mProgressLoading.setVisibility(View.INVISIBLE);
                        return;
                    }

                    if (isBrush) {
                        // Brushes first fetch their detail, and BrushDetailCallback continues from
                        // the response; the body asks for multi-brush support. Plain execute puts
                        // this request on the serial executor.
                        String urlStr = ApiClient.getApiUrl(getApplicationContext()) + "/drive-api/v1/materials/brushes/" + id + "/";
                        new ApiRequestTask<BrushesDetailResponse>(BrushesDetailResponse.class, new BrushDetailCallback(this))
                                .execute(getApplicationContext(), urlStr,
                                "{\"body\":{\"multiBrushSupported\":\"true\"}}");
                    } else {
                        // Items, tiles and tones go to MaterialDownloadService as a one-element
                        // list, and the service's outcome is shown through resultReceiver.
                        ArrayList<MaterialItem> materialItems = new ArrayList<>();
                        materialItems.add(new MaterialItem(materialType, id, null, null, null));

                        Intent downloadServiceIntent = MaterialDownloadService.createIntent(getApplicationContext(), materialItems);
                        getApplicationContext().startService(downloadServiceIntent);
                    }
                } else if (target.startsWith("local/artworks/_new/")) {
                    ComicInfo comicInfo = new ComicInfo();

                    // A missing parameter is null and fails in the Integer parse or in
                    // Color.parseColor below, which lands in the catch.
                    String w = intent.getData().getQueryParameter("w");
                    String h = intent.getData().getQueryParameter("h");
                    String dpi = intent.getData().getQueryParameter("dpi");
                    String bgColor = intent.getData().getQueryParameter("bgColor");
                    String layerType = intent.getData().getQueryParameter("layerType");

                    // Guide parameters are read only when hasComicGuide is true, so a canvas
                    // without a guide needs none of them.
                    boolean includeComicGuide = intent.getData().getBooleanQueryParameter("hasComicGuide", false);

                    try {
                        comicInfo.setWidth(new Integer(w));
                        comicInfo.setHeight(new Integer(h));
                        comicInfo.setDpi(new Integer(dpi));
                        comicInfo.setTombo(false);
                        // transparent sets a clear background and stores white as the colour; any
                        // other value must parse with Color.parseColor, such as #FFEECC.
                        if ("transparent".equals(bgColor)) {
                            comicInfo.setBgClear(true);
                            comicInfo.setColor(Color.WHITE);
                        } else {
                            comicInfo.setBgClear(false);
                            comicInfo.setColor(Color.parseColor(bgColor));
                        }
                        // layerType 1 maps to initial layer 0, layerType 8 to 1, and any other
                        // number, such as 3, to 2.
                        int t = new Integer(layerType);
                        if (t == 1) {
                            comicInfo.setInitLayer(0);
                        } else if (t == 8) {
                            comicInfo.setInitLayer(1);
                        } else {
                            comicInfo.setInitLayer(2);
                        }

                        // Example: w=25000 exceeds the 20000 limit and shows the error message;
                        // dpi=1500 fails the next check in the same way.
                        if (comicInfo.getWidth() > 20000 || comicInfo.getHeight() > 20000) {
                            mTextMessage.setText(R.string.message_publish_error);
                            mProgressLoading.setVisibility(View.INVISIBLE);
                            return;
                        }

                        if (comicInfo.getDpi() > 1200) {
                            mTextMessage.setText(R.string.message_publish_error);
                            mProgressLoading.setVisibility(View.INVISIBLE);
                            return;
                        }

                        if (includeComicGuide) {
                            String outerW = intent.getData().getQueryParameter("outerW");
                            String outerH = intent.getData().getQueryParameter("outerH");
                            String innerW = intent.getData().getQueryParameter("innerW");
                            String innerH = intent.getData().getQueryParameter("innerH");
                            String bleed = intent.getData().getQueryParameter("bleed");
                            boolean isSpread = intent.getData().getBooleanQueryParameter("spread", false);

                            comicInfo.setOutSideWidth(new Integer(outerW));
                            comicInfo.setOutSideHeight(new Integer(outerH));
                            comicInfo.setInSideWidth(new Integer(innerW));
                            comicInfo.setInSideHeight(new Integer(innerH));
                            comicInfo.setBleed(new Integer(bleed));
                            comicInfo.setSpread(isSpread);
                            comicInfo.setTombo(true);

                            // The spine width is read only for spreads; a single page stores 0, so
                            // that value always passes the limit check below.
                            if (isSpread) {
                                String spineW = intent.getData().getQueryParameter("spineW");
                                comicInfo.setBookCoverWidth(new Integer(spineW));
                            } else {
                                comicInfo.setBookCoverWidth(0);
                            }

                            // Each guide value shares the 20000 limit used for the canvas size.
                            if (comicInfo.getOutSideWidth() > 20000 || comicInfo.getOutSideHeight() > 20000
                                    || comicInfo.getInSideWidth() > 20000 || comicInfo.getInSideHeight() > 20000
                                    || comicInfo.getBleed() > 20000 || comicInfo.getBookCoverWidth() > 20000) {
                                mTextMessage.setText(R.string.message_publish_error);
                                mProgressLoading.setVisibility(View.INVISIBLE);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        mTextMessage.setText(R.string.message_publish_error);
                        mProgressLoading.setVisibility(View.INVISIBLE);
                        return;
                    }

                    // The intent carries only width, height and dpi; the full settings, including
                    // guide values, go through AppSession.instance, which is set before the paint
                    // screen starts.
                    Intent paintIntent = PaintActivity.createIntent(this, null, true, null, null,
                            Type.ILLUSTRATION, comicInfo.getWidth(), comicInfo.getHeight(), comicInfo.getDpi());
                    AppSession.instance.comicInfo = comicInfo;
                    startActivityForResult(paintIntent, 400);
                } else {
                    mTextMessage.setText(R.string.message_publish_error);
                    mProgressLoading.setVisibility(View.INVISIBLE);
                }
            } else {
                mTextMessage.setText(R.string.message_publish_error);
                mProgressLoading.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the view fields bound in onCreate.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action reach resultReceiver, and one sent while the activity
        // is paused is not received.
        intentFilter.addAction("com.brivoro.name.android.brivoro.paint.tablet.material_download");
        registerReceiver(resultReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Matches the registration in onResume; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay paired.
        unregisterReceiver(resultReceiver);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first; cancel only dismisses the dialog and leaves any
        // running download alone.
        new AlertDialog.Builder(UrlSchemeActivity.this)
                .setTitle(getString(R.string.finish))
                .setMessage(getString(R.string.message_confirm_finish))
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }
    //endregion

    //region Generic methods
    public void saveBrush(Brush brush) {
        // Loads the stored list, appends the brush without checking for an existing entry, and
        // writes the whole list back under the same name.
        List<Brush> savedBrushList = FileUtils.loadBrushes(getApplicationContext(), "brush_list");

        savedBrushList.add(brush);

        FileUtils.saveBrushList(getApplicationContext(), "brush_list", savedBrushList);

        // Puts the screen in the finished state: close button shown, spinner hidden, and the item
        // line set to the brush label, a colon and the brush name.
        mTextMessage.setText(getString(R.string.message_download_finished));
        mButtonClose.setVisibility(View.VISIBLE);
        mProgressLoading.setVisibility(View.INVISIBLE);
        mTextDownloadItem.setText(getString(R.string.brush) + ":" + brush.mName);
        mTextDownloadItem.setVisibility(View.VISIBLE);
    }

    /**
     * Receiver for material download result broadcasts.
     */
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The message always replaces the status text; the item line is set and shown only
            // when the name extra is non-empty, and otherwise keeps its previous state.
            String message = intent.getStringExtra("material_result_message");

            mTextMessage.setText(message);
            mButtonClose.setVisibility(View.VISIBLE);
            mProgressLoading.setVisibility(View.INVISIBLE);

            String name = intent.getStringExtra("material_result_name");
            if (!StringUtils.isEmpty(name)) {
                mTextDownloadItem.setVisibility(View.VISIBLE);
                mTextDownloadItem.setText(name);
            }

        }
    };

    /**
     * Chooses the downloader by the file's content type: the content type compared below goes to
     * MdpDownloadTask, and every other type to BitmapDownloadTask. Both get the activity and
     * response through their callback and run with plain execute.
     */
    public static void download(UrlSchemeActivity activity, Context context, BrushesDetailResponseBody response) {

        String url = response.getFile().getUrl().toString();

        // Check content type
        if (ContentType.IMAGE_VND_FIREALPACA == response.getFile().getContentType()) {

            MdpDownloadTask downloadTask = new MdpDownloadTask(new FireAlpacaBrushDownloadCallback(activity, response));
            downloadTask.execute(context, url);

        } else {

            BitmapDownloadTask downloadTask = new BitmapDownloadTask(new BrushDownloadCallback(activity, response));
            downloadTask.execute(context, url);
        }

    }
    //endregion
}
