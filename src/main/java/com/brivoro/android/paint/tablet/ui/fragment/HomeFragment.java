/*
 * Runs the home screen. onCreateView binds the views with ButterKnife, sets a click handler on
 * each button (either a lambda or a listener object given this fragment), and starts one of two
 * things: a visitor-key allocation when no key is stored, or a profile fetch when one is. The
 * bottom banner, the ad-free message and the top banner are shown or hidden from purchase and
 * preference flags, and updateAdVisibility runs again whenever profile or login state changes.
 * State shared between calls lives in preferences. pref_last_paint_info drives both the
 * previous-canvas button and the restart prompt in onStart, and userId together with profileTask
 * decides in onResume whether a profile load is needed. Login screens are started with request
 * code 256 and canvas screens with 400.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.api.state.ArtworkInfo;
import app.cloud.listener.AdFreeLinkClickListener;
import app.cloud.listener.CashRestartListener;
import app.cloud.listener.AppLogoClickListener;
import app.cloud.listener.AnnounceCallback;
import app.cloud.listener.BaseFragment;
import app.cloud.listener.CashCancelListener;
import app.cloud.listener.ContestClickListener;
import app.cloud.listener.MoreOnlineClickListener;
import app.cloud.listener.MyGalleryClickListener;
import app.cloud.listener.NavigationClickListener;
import app.cloud.listener.ProfileCallback;
import app.cloud.listener.PublishClickListener;
import app.cloud.listener.TokenCallback;
import app.cloud.listener.UserIconClickListener;
import app.net.task.AnnounceLoader;
import app.net.task.ApiClient;
import app.net.task.ProfileUrlLoader;
import app.net.task.VisitorAllocateTask;
import app.util.AnalyticsLogger;
import app.util.AppSetup;
import app.util.BannerSize;
import app.util.FileUtils;

import ads.config.AdConfig;

import app.common.text.util.StringUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.model.announce.Announce;
import com.brivoro.android.paint.tablet.model.contest.Contest;
import com.brivoro.android.paint.tablet.ui.activity.AnnounceListActivity;
import com.brivoro.android.paint.tablet.ui.activity.CreateNewCanvasActivity;
import com.brivoro.android.paint.tablet.ui.activity.LoginActivity;
import com.brivoro.android.paint.tablet.ui.activity.MdbnLibraryBookListActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.activity.WelcomeActivity;
import com.brivoro.android.paint.tablet.ui.widget.BannerAdFrameLayout;
import com.brivoro.android.paint.tablet.ui.widget.ObservableScrollView;
import com.brivoro.android.paint.tablet.ui.widget.ShueishaBannerView;
import com.brivoro.auth.api.json.profile.response.ProfileResponse;
import com.brivoro.auth.api.json.profile.response.ProfileResponseBody;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * A fragment that shows the home screen.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Each view field below is filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so code that can run after the view is gone must null-check them.
     */
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.image_user_icon)
    public CircleImageView mImageUserIcon;
    @BindView(R.id.button_announce)
    public ImageButton mButtonAnnounce;
    @BindView(R.id.buttonCreateNewCanvas)
    public ImageButton mButtonCreateNewCanvas;
    @BindView(R.id.buttonPreviousCanvas)
    public ImageButton mButtonPreviousCanvas;
    @BindView(R.id.buttonMyGallery)
    public ImageButton mButtonMyGallery;
    @BindView(R.id.buttonPublish)
    public ImageButton mButtonPublish;
    @BindView(R.id.buttonContest)
    public ImageButton mButtonContest;
    @BindView(R.id.buttonMoreOnline)
    public ImageButton mButtonMoreOnline;
    @BindView(R.id.observableScrollView)
    public ObservableScrollView mObservableScrollView;
    @BindView(R.id.progress_user)
    public ProgressBar mProgressUser;
    @BindView(R.id.image_app_logo)
    public ImageView mImageAppLogo;
    @BindView(R.id.shueishaBanner)
    public ShueishaBannerView mShueishaBanner;
    @BindView(R.id.layoutAdFreeMessage)
    public LinearLayout mLayoutAdFreeMessage;
    @BindView(R.id.textAdFreeMessageLink)
    public TextView mTextAdFreeMessageLink;
    @BindView(R.id.adViewBottom)
    public BannerAdFrameLayout mBannerFrame;
    @BindView(R.id.button_mdbn_library)
    public Button mButtonMdbnLibrary;

    /**
     * Null or empty until a profile load succeeds. onResume compares it with the login state to
     * choose between loading the profile and resetting the avatar.
     */
    public String userId;
    /**
     * Read from pref_content_sort_type when the view is created, defaulting to 1.
     */
    public int contentSortType;
    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    public HomeFragmentCallbacks callbacks;
    public Unbinder unbinder;
    /**
     * Created only when no visitor key is stored, and its result goes to a TokenCallback bound to
     * this fragment.
     */
    public VisitorAllocateTask tokenTask;
    /**
     * The latest profile load. isProfileTaskRunning reads it to avoid overlapping loads, and
     * onDetach cancels it.
     */
    public ProfileUrlLoader profileTask;
    /**
     * Reset to null on every onResume.
     */
    public List<Contest> contests;
    /**
     * Serialized with Gson into the announce list intent; a null list becomes the JSON text null.
     */
    public List<Announce> announces;

    /**
     * A host that does not implement HomeFragmentCallbacks fails here at attach time rather than
     * later when the fragment calls back.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callbacks = (HomeFragmentCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement DraftListCallbacks.");
        }
    }

    // Inflate the fragment's layout
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // The view is inflated without attaching to container, because the fragment manager adds
        // the returned view itself.
        View v = inflater.inflate(R.layout.fragment_home, container, false);

        // The Unbinder is kept so onDestroyView can release every bound view reference.
        unbinder = ButterKnife.bind(this, v);

        contentSortType = FileUtils.getIntPref(
                getActivity().getApplicationContext(),
                "pref_content_sort_type", 1);

        mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        mImageAppLogo.setOnClickListener(new AppLogoClickListener(this));

        // Logs the click and then opens the new-canvas screen with request code 400.
        mButtonCreateNewCanvas.setOnClickListener(clicked -> {

            // Analytics
            AnalyticsLogger.sendNewCanvasClick();

            shouldRequestLogin();
            // The login request is currently disabled
            boolean doesRequestLogin = false;
            if (doesRequestLogin) {
                showLoginRequestDialog();
                return;
            }

            openCreateCanvas();
        });

        mButtonPreviousCanvas.setOnClickListener(clicked -> {
            openPreviousCanvas();
        });

        mButtonMyGallery.setOnClickListener(new MyGalleryClickListener(this));

        mButtonMoreOnline.setOnClickListener(new MoreOnlineClickListener(this));

        mButtonPublish.setOnClickListener(new PublishClickListener(this));

        mImageUserIcon.setOnClickListener(new UserIconClickListener(this));

        mButtonContest.setOnClickListener(new ContestClickListener(this));

        mTextAdFreeMessageLink.setOnClickListener(new AdFreeLinkClickListener(this));

        // The current announce list travels as a JSON string extra named ANNOUNCES, so the list
        // screen needs no reload.
        mButtonAnnounce.setOnClickListener(clicked -> {
            AnalyticsLogger.sendCustomEvent("HomeFragment","Open Announces", "");

            Intent intent = new Intent(getActivity(), AnnounceListActivity.class);
            intent.putExtra("ANNOUNCES", new Gson().toJson(announces));
            startActivity(intent);
        });

        mButtonMdbnLibrary.setOnClickListener(clicked -> {
            AnalyticsLogger.sendCustomEvent("HomeFragment","Open BrivoRo library", "");

            Intent intent = new Intent(getActivity(), MdbnLibraryBookListActivity.class);
            startActivity(intent);
        });

        // With no stored visitor key, a key is allocated first and the profile is not fetched
        // here; with a key, the profile fetch starts at once.
        if (StringUtils.isEmpty(FileUtils.getVisitorKey())) {
            tokenTask = new VisitorAllocateTask(new TokenCallback(this));
            tokenTask.execute(getActivity().getApplicationContext());
        } else {
            fetchUserProfile();
        }

        // The top banner is loaded with the device language code and the slot name banner1 only
        // when the app is ad-free eligible; otherwise it is set to GONE and takes no space.
        boolean adFreeEligible = AdConfig.isAdFreeEligible(getActivity().getApplicationContext(), true);
        if (adFreeEligible) {
            mShueishaBanner.load(Locale.getDefault().getLanguage(), "banner1");
        } else {
            mShueishaBanner.setVisibility(View.GONE);
        }

        // layout is the same adViewBottom view that is bound to mBannerFrame, so the banner goes
        // into the frame that also supplies its own unit id and size.
        ViewGroup layout = v.findViewById(R.id.adViewBottom);
        String adId = mBannerFrame.getAdId();
        BannerSize bannerSize = mBannerFrame.getBannerSize();
        addBannerAd(adId, layout, bannerSize);

        // When AdConfig.isAdFree reports true, prepareAds runs and an interstitial for the
        // content-list unit is created with the activity context and starts loading immediately.
        boolean isAdFree = AdConfig.isAdFree(getActivity().getApplicationContext());
        if (isAdFree) {
            prepareAds();

            String interstitialUnitId = getString(R.string.unit_id_interstitial_content_list);
            boolean isAdFreeInterstitial = AdConfig.isAdFree(getActivity().getApplicationContext());
            if (isAdFreeInterstitial) {
                interstitialAd = new InterstitialAd(getActivity());
                interstitialAd.setAdUnitId(interstitialUnitId);
                AdRequest interstitialRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(interstitialRequest);
            }
        }

        // The tmp folder under the app files dir is created first, and PaintActivity.nSetTmpFolder
        // then gets the files dir path with a trailing slash. onStart later looks for cash.mdp
        // inside that tmp folder.
        FileUtils.ensureDirectory(getActivity().getApplicationContext().getFilesDir().toString() + "/tmp");
        PaintActivity.nSetTmpFolder(getActivity().getApplicationContext().getFilesDir().toString() + "/");

        // This first pass uses only the stored purchase and creator-rank flags, before any profile
        // result arrives.
        updateAdVisibility();

        TextView textView = mTextAdFreeMessageLink;
        // The underline spans the whole link text, from index 0 to its length, and the text is set
        // back as SPANNABLE so the span is kept.
        Spannable content = Spannable.Factory.getInstance().newSpannable(textView.getText());
        UnderlineSpan underline = new UnderlineSpan();
        content.setSpan(underline, 0, textView.getText().length(), content.getSpanFlags(underline));
        textView.setText(content, TextView.BufferType.SPANNABLE);

        return v;
    }

    /**
     * unbind nulls every view field, which is why the async callbacks below check the views before
     * touching them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Cancels an outstanding profile load before the host reference is dropped.
     */
    @Override
    public void onDetach() {

        if (profileTask != null) {
            profileTask.cancel(true);
        }

        callbacks = null;
        super.onDetach();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface HomeFragmentCallbacks {
        void onSessionChanged();
        void onAnnouncesLoaded(List<Announce> announces);
    }

    /**
     * Classifies the artwork stored as JSON in pref_last_paint_info. It returns 0 when the local
     * file still exists, 1 for a server illustration, 2 for any other server type while logged in,
     * 98 for a server artwork while logged out, and 99 when the pref is empty, parses to null,
     * names a missing local file, or throws. For example, local=true and isExternal=false with a
     * fileName absent from the files dir gives 99.
     */
    public final int getLastPaintStatus() {
        String lastPaintInfo = FileUtils.getStringPref(
                getActivity().getApplicationContext(),
                "pref_last_paint_info",
                "");

        if (StringUtils.isEmpty(lastPaintInfo)) {
            return 99;
        }

        try {
            Gson gson = new Gson();
            ArtworkInfo artworkInfo = gson.fromJson(lastPaintInfo, ArtworkInfo.class);

            if (artworkInfo == null) {
                return 99;
            }

            if (artworkInfo.local) { // The local file is last painted

                if (!artworkInfo.isExternal) { // The file is in private folder
                    // Private files sit directly in the app files dir, joined with an explicit
                    // slash.
                    String filePath = getActivity().getFilesDir().toString() + "/" + artworkInfo.fileName;
                    if (!FileUtils.fileExists(filePath)) {
                        return 99; // File does not exist
                    }

                } else { // The file is in external storage

                    // externalDir is joined to fileName with no separator, so it must already end
                    // with one.
                    String filePath = artworkInfo.externalDir + artworkInfo.fileName;

                    if (!FileUtils.fileExists(filePath)) {
                        return 99; // File does not exist
                    }
                }

                return 0; // Local file is most recent

            } else { // Otherwise the server data is used

                // A server artwork cannot be opened without a login, so this returns a distinct
                // code that lets the caller send the user to log in.
                if (!ApiClient.isLoggedIn(getActivity())) {
                    return 98; // There is some changes but the user is not logged in
                }

                // Any type other than ILLUSTRATION, null included, yields 2.
                if (Type.ILLUSTRATION.equals(artworkInfo.type)) {
                    return 1; // Server file is illustration and most recent
                } else {
                    return 2; // Server file is comic and most recent
                }
            }
        } catch (Exception ignored) {
            // NOP
        }

        // Reached only when parsing or a check throws.
        return 99;
    }

    /**
     * Returns true for a logged-out user whose stored prompt time is 0 (never shown) or more than
     * three whole days old. Integer division truncates: 3.9 days (336960000 ms) gives 3, which is
     * not above 3, while 345600000 ms gives 4 and returns true. A logged-in user always gets
     * false.
     */
    public final boolean shouldRequestLogin() {
        boolean isLoggedIn = ApiClient.isLoggedIn(getActivity());
        if (isLoggedIn) {
            return false;
        }

        // Get current time
        Long currentTime = System.currentTimeMillis();

        Long longValue = FileUtils.getLongPref(
                getActivity().getApplicationContext(),
                "pref_last_show_login_request",
                0L);

        // Get time elapsed in days (24 * 60 * 60 * 1000)
        Long daysElapsed = (currentTime - longValue) / 86400000;

        // Show popup for first time or after more than 3 days
        boolean addCanvas = daysElapsed > 3 || longValue == 0;
        return addCanvas;
    }

    /**
     * Only a started, unfinished task counts as RUNNING, so a PENDING or FINISHED task lets a new
     * load begin.
     */
    public final boolean isProfileTaskRunning() {
        return null != profileTask && profileTask.getStatus().equals(AsyncTask.Status.RUNNING);
    }

    /**
     * The show time is stored before the dialog appears, so the three-day window in
     * shouldRequestLogin restarts whichever button the user picks, or if the dialog is dismissed.
     */
    public final void showLoginRequestDialog() {

        // Save current time as last time for showing login-request popup
        Long currentTime = System.currentTimeMillis();
        FileUtils.putLongPref(
                getActivity().getApplicationContext(),
                "pref_last_show_login_request",
                currentTime);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The view is inflated with no parent because the dialog places it in its own container.
        View view = inflater.inflate(R.layout.layout_request_login, null);

        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.message_request_login)
                .setView(view)
                .setPositiveButton(R.string.login,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Dismiss the current dialog
                                dialog.dismiss();

                                // Analytics
                                AnalyticsLogger.sendLoginSourceEvent(11);

                                // Go straight to WelcomeActivity.
                                Intent intent = WelcomeActivity.createIntent(getActivity());
                                // 256 is the request code used for every login launch in this
                                // class.
                                startActivityForResult(intent, 256);
                            }
                        })
                .setNegativeButton(R.string.rate_dialog_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Analytics
                                AnalyticsLogger.sendNoLoginClick();

                                // Declining login still continues to the new-canvas screen under
                                // the canvas request code 400.
                                startActivityForResult(new Intent(getActivity(), CreateNewCanvasActivity.class), 400);
                            }
                        })
                .show();
    }

    public final void openCreateCanvas() {
        Intent intent = new Intent(getActivity(), CreateNewCanvasActivity.class);
        startActivityForResult(intent, 400);
    }

    /**
     * Parses the stored artwork, then switches on getLastPaintStatus, which reads and parses the
     * same pref again. Statuses 0 to 2 build a PaintActivity intent launched with code 400, 98
     * sends the user to the welcome screen with code 256, and 99 or any other value shows a toast
     * and returns. Any exception is swallowed, so a failure leaves the screen unchanged.
     */
    public final void openPreviousCanvas() {

        String lastPaintInfo = FileUtils.getStringPref(
                getActivity().getApplicationContext(),
                "pref_last_paint_info",
                "");

        Intent intent;

        try {
            Gson gson = new Gson();
            ArtworkInfo artworkInfo = gson.fromJson(lastPaintInfo, ArtworkInfo.class);

            // artworkInfo is null when the pref is empty, but the status is then 99, whose branch
            // never dereferences it.
            int status = getLastPaintStatus();

            // Analytics
            AnalyticsLogger.sendPreviousCanvasClick(status);

            switch (status) {
                case 0 : { // Local file is most recent
                    if (!artworkInfo.isExternal) {
                        // A private local file opens by name with the local flag true and no
                        // server ids.
                        intent = PaintActivity.createIntent(
                                getActivity(),
                                artworkInfo.fileName,
                                true,
                                null,
                                null,
                                Type.ILLUSTRATION,
                                0,
                                0,
                                0
                        );

                    } else {

                        // Existence is checked again here, and a missing file shows a toast and
                        // launches nothing.
                        String filePath = artworkInfo.externalDir + artworkInfo.fileName;
                        if (!FileUtils.fileExists(filePath)) {
                            Toast.makeText(
                                    getActivity().getApplicationContext(), R.string.message_file_not_found,
                                    Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Save the last time to access external storage dir
                        FileUtils.putStringPref(
                                getActivity().getApplicationContext(),
                                "pref_external_storage_last_time", artworkInfo.externalDir);

                        // The external dir is saved to pref_external_storage_last_time just before
                        // this intent opens the file from that directory.
                        intent = PaintActivity.createIntentInDirectory(
                                getActivity(),
                                artworkInfo.fileName,
                                true,
                                null,
                                null,
                                Type.ILLUSTRATION,
                                0,
                                0,
                                0,
                                artworkInfo.externalDir
                        );
                    }
                    break;
                }

                case 1 : { // Server file is illustration
                    // A server illustration is opened by workId alone.
                    intent = PaintActivity.createIntent(
                            getActivity(),
                            null,
                            false,
                            artworkInfo.workId,
                            null,
                            Type.ILLUSTRATION,
                            0,
                            0,
                            0
                    );
                    break;
                }
                case 2 : { // Server file is comic
                    // A comic needs both workId and itemId and opens as Type.COMIC.
                    intent = PaintActivity.createIntent(
                            getActivity(),
                            null,
                            false,
                            artworkInfo.workId,
                            artworkInfo.itemId,
                            Type.COMIC,
                            0,
                            0,
                            0
                    );
                    break;
                }
                case 98: { // There is some changed but the user is not logged in

                    // Analytics
                    AnalyticsLogger.sendLoginSourceEvent(1);

                    Toast.makeText(
                            getActivity().getApplicationContext(), R.string.message_you_need_to_login,
                            Toast.LENGTH_LONG).show();
                    Intent loginIntent = new Intent(getActivity(), WelcomeActivity.class);
                    startActivityForResult(loginIntent, 256);
                    return;
                }
                // default shares the 99 branch, so an unexpected code is handled as no recent
                // data.
                default:
                case 99 : { // No recent data
                    String selectFromGallery = getString(R.string.message_select_from_gallery);
                    String toastMessage;
                    // The gallery hint is added as a second toast line only when its string
                    // resource is non-empty.
                    if (!StringUtils.isEmpty(selectFromGallery)) {
                        toastMessage = getString(R.string.message_cannot_get_data) + "\n" + selectFromGallery;
                    } else {
                        toastMessage = getString(R.string.message_cannot_get_data);
                    }
                    Toast.makeText(
                            getActivity().getApplicationContext(), toastMessage,
                            Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // Reached only from statuses 0, 1 and 2, each of which assigns intent before breaking.
            launchIntentForResult(intent, 400);

        } catch (Exception ignored) {
            // NOP
        }
    }

    /**
     * Loads the logged-in user's profile and shows the avatar. With no active network or no login,
     * it hides the spinner and returns. It returns with no change when the spinner view or
     * activity is gone, or when a load is already running.
     */
    public final void fetchUserProfile() {
        if (mProgressUser == null || getActivity() == null) {
            return;
        }

        try {
            // A null active network is treated as offline, and so is any exception from the
            // lookup.
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null) {
                // No internet connection
                mProgressUser.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            // No internet connection
            mProgressUser.setVisibility(View.GONE);
            return;
        }

        if (!ApiClient.isLoggedIn(getActivity().getApplicationContext())) {
            mProgressUser.setVisibility(View.GONE);
            return;
        }

        if (isProfileTaskRunning()) {
            return;
        }

        profileTask = new ProfileUrlLoader(new ProfileUrlLoader.Callback() {
            @Override
            public void onSuccess(ProfileResponse data) {
                // Results can arrive after detach, when there is no activity to update, or after
                // the view is unbound, when there are no views to update.
                if (getActivity() == null || mImageUserIcon == null) {
                    return;
                }

                ProfileResponseBody profile = data.getBody();
                // userId is set before the avatar loads. Once it is non-empty, onResume stops
                // starting further profile loads.
                userId = profile.getId().toString();
                // The avatar URL is used only when the thumbnail, its URL and that URL's string
                // are all present; otherwise the current icon stays.
                if (profile.getThumbnail() != null && profile.getThumbnail().getUrl() != null
                        && !StringUtils.isEmpty(profile.getThumbnail().getUrl().toString())) {
                    Picasso.get()
                            .load(profile.getThumbnail().getUrl().toString())
                            .fit()
                            .centerCrop()
                            .error(R.drawable.ic_no_avatar)
                            .into(mImageUserIcon);

                }

                if (mProgressUser != null) {
                    mProgressUser.setVisibility(View.GONE);
                }

                // Recomputed after the profile arrives so the banner and the ad-free message match
                // the stored flags at that moment.
                updateAdVisibility();
            }

            @Override
            public void onFailure(String error) {
                if (getActivity() == null) {
                    return;
                }

                if (mProgressUser != null) {
                    mProgressUser.setVisibility(View.GONE);
                }

                // On failure the stored token is overwritten with an empty string, and a
                // non-cancelable dialog offers the login screen, whose cancel button just closes
                // it.
                FileUtils.putStringPref(getActivity().getApplicationContext(), "token", "");

                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.message_force_logout)
                        .setPositiveButton(R.string.login,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Analytics
                                        AnalyticsLogger.sendLoginSourceEvent(7);

                                        Intent intent = LoginActivity.createIntent(
                                                getActivity());
                                        startActivityForResult(intent, 256);
                                    }
                                })
                        .setNegativeButton(R.string.cancel, null)
                        .setCancelable(false)
                        .show();
            }

            @Override
            public void onDone() {
                // Hides the spinner here too, in addition to the hides in the success and failure
                // paths.
                if (mProgressUser != null) {
                    mProgressUser.setVisibility(View.GONE);
                }
            }
        });
        profileTask.execute(getActivity().getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * A logged-in user with no userId starts a profile load through a ProfileCallback when online.
     * A logged-out user with a userId gets the avatar reset. Every resume also clears contests and
     * reloads announcements through an AnnounceCallback.
     */
    @Override
    public void onResume() {
        boolean isLoggedIn = ApiClient.isLoggedIn(getActivity());
        if (isLoggedIn && TextUtils.isEmpty(userId)) {

            if (mProgressUser != null && getActivity() != null) {
                boolean hasNetwork;
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    hasNetwork = activeNetwork != null;
                } catch (Exception e) {
                    hasNetwork = false;
                }

                // Uses the same offline test as fetchUserProfile but passes a separate callback
                // object, and skips the load while another one runs.
                if (!hasNetwork) {
                    // No internet connection
                    mProgressUser.setVisibility(View.GONE);
                } else if (!isProfileTaskRunning()) {
                    profileTask = new ProfileUrlLoader(new ProfileCallback(this));
                    profileTask.execute(getActivity().getApplicationContext());
                }
            }

        } else if (!isLoggedIn && !TextUtils.isEmpty(userId)) {
            resetUserIcon();
        }

        contests = null;

        AnnounceLoader loader = new AnnounceLoader();
        loader.load(getActivity(), new AnnounceCallback(this));

        super.onResume();
    }

    /**
     * Hides a visible bottom banner when AdConfig.isAdFree is false. Then, if a last-paint record
     * exists and tmp/cash.mdp is present, it either offers to restart from that file or deletes it
     * when FileUtils.isSavedFileValid rejects it.
     */
    @Override
    public void onStart() {

        boolean isAdFree = AdConfig.isAdFree(getActivity().getApplicationContext());
        if (!isAdFree && mBannerFrame != null && mBannerFrame.getVisibility() == View.VISIBLE) {
            mBannerFrame.setVisibility(View.GONE);
        }

        String filesDirPath = getActivity().getFilesDir().toString() + "/tmp/";

        String lastPaintInfo = FileUtils.getStringPref(
                getActivity().getApplicationContext(),
                "pref_last_paint_info",
                "");

        boolean checkCanvas = !StringUtils.isEmpty(lastPaintInfo);

        if (checkCanvas && StringUtils2.fileExists(filesDirPath, "cash.mdp")) {

            try {
                // Parsing fails on broken data, which skips the restart check
                Gson gson = new Gson();
                ArtworkInfo artworkInfo = gson.fromJson(lastPaintInfo, ArtworkInfo.class);

                // If the file exists but isSavedFileValid is false, it is cleared instead of offered.
                if (FileUtils.isSavedFileValid(filesDirPath, "cash.mdp")) {
                    // Restart and cancel are handled by listener objects that receive this
                    // fragment.
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.message_cash_file_restart)
                            .setPositiveButton(R.string.restart, new CashRestartListener(this))
                            .setNegativeButton(R.string.cancel, new CashCancelListener(this))
                            .show();
                } else {
                    FileUtils.deleteCashFile(getActivity().getApplicationContext());
                }

            } catch (JsonSyntaxException ignored) {
                // NOP
            }
        }

        super.onStart();
    }

    /**
     * Takes the drawable from the application context, so it does not need an attached activity,
     * and sets it only while the button is still bound.
     */
    public void updateAnnounceIcon(boolean isUnread) {

        Drawable drawable = BrivoroPaintApp.appContext
            .getResources().getDrawable(R.drawable.ic_home_announce);
        if (isUnread) {
            drawable = BrivoroPaintApp.appContext
                    .getResources().getDrawable(R.drawable.ic_home_announce_unread);
        }

        if (mButtonAnnounce != null) {
            mButtonAnnounce.setImageDrawable(drawable);
        }
    }

    /**
     * Clears userId so onResume treats the user as not loaded, shows the default avatar, and
     * clears the creator-rank ad-free flag before recomputing ad visibility.
     */
    public void resetUserIcon() {
        userId = "";

        Picasso.get()
                .load(R.drawable.ic_no_avatar)
                .fit()
                .centerCrop()
                .error(R.drawable.ic_no_avatar)
                .into(mImageUserIcon);

        FileUtils.putBoolean(getActivity(), "pref_ad_free_by_creator_rank", false);
        updateAdVisibility();
    }

    /**
     * There are three outcomes. A purchase hides both the banner and the message; the creator-rank
     * flag without a purchase hides the banner and shows the message; neither one shows the
     * banner. It needs bound views and an attached activity.
     */
    public final void updateAdVisibility() {
        boolean isAdFree = AppSetup.hasPurchasedNoAd(getActivity());
        if (isAdFree) {
            mBannerFrame.setVisibility(View.GONE);
            mLayoutAdFreeMessage.setVisibility(View.GONE);
        } else {
            boolean adFreeByCreatorRank = FileUtils.getBooleanPref(getActivity(), "pref_ad_free_by_creator_rank", false);
            if (adFreeByCreatorRank) {
                mBannerFrame.setVisibility(View.GONE);
                mLayoutAdFreeMessage.setVisibility(View.VISIBLE);
            } else {
                mBannerFrame.setVisibility(View.VISIBLE);
                mLayoutAdFreeMessage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Overridden ad callbacks that this screen ignores.
     */
    @Override
    public void onAdLoaded() {
        // NOP
    }

    @Override
    public void onAdClosed() {
        // NOP
    }

    @Override
    public void onAdFailed() {
        // NOP
    }
}
