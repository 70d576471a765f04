/*
 * Lists comics in a swipe-refreshable list with a spinner of SpinnerItem entries above it, and
 * starts the creation of new comic projects. ComicListState.instance is the state everything
 * shares: onCreateView hands it a callback wrapping this fragment and starts the first load when
 * logged in, create, reload and retry requests go through it, and onDetach clears the callback. A
 * ViewAnimator switches between children chosen by index, and the host activity decides whether
 * the fragment runs in ArtworkListActivity's file-select mode. Child activities report back
 * through onActivityResult, where the request code picks a guarded reload, a retry or a direct
 * reload.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.task.ApiRequestTask;
import app.net.task.ApiClient;
import app.paint.client.shared.core.model.ComicListState;
import app.paint.client.shared.core.model.ComicCreateCallback;
import app.cloud.adapter.ArtworkListAdapter;
import app.common.text.util.StringUtils2;
import app.paint.client.shared.core.ui.listener.SpinnerSelectListener;
import app.paint.client.shared.core.ui.listener.ListScrollListener;
import app.paint.client.shared.core.ui.listener.ComicItemClickListener;
import app.paint.client.shared.core.ui.listener.ArtworkAdapterListener;
import app.paint.client.shared.core.ui.listener.NetworkRetryListener;
import app.paint.client.shared.core.ui.listener.NoItemListener;
import app.paint.client.shared.core.ui.listener.LoginListener;
import app.cloud.listener.ComicListCallbackImpl;
import app.paint.client.shared.core.ui.listener.SwipeRefreshListener;
import app.dialog.AddProjectDialog;
import app.util.UrlOpener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.ComicProjectCreateActivity;
import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;
import com.brivoro.drive.api.json.comics.create.request.ComicsCreateRequest;
import com.brivoro.drive.api.json.comics.create.request.ComicsCreateRequestBody;
import com.brivoro.drive.api.json.comics.create.response.ComicsCreateResponse;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.DefaultColorMode;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.PageProgressionDirection;
import com.brivoro.drive.api.json.resources.enums.RenditionLayout;
import com.brivoro.drive.api.json.resources.enums.RenditionOrientation;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;

/**
 * The main comic list screen.
 */
public class ComicListFragment extends Fragment implements AddProjectDialog.ProjectCallback {
    /**
     * Starts empty, and nothing in this class adds entries to it.
     */
    public ArrayAdapter<SpinnerItem> spinnerAdapter;
    public Unbinder unbinder;

    // UI elements
    @BindView(R.id.listViewComic) public ListView mListViewComic;
    @BindView(R.id.swipeRefreshLayout) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewAnimator) public ViewAnimator mViewAnimator;
    @BindView(R.id.button_network_error) public Button mButtonNetworkError;
    @BindView(R.id.button_no_item) public Button mButtonNoItem;
    @BindView(R.id.button_login) public Button mButtonLogin;
    @BindView(R.id.spin_team_list) public Spinner mSpinner;
    @BindView(R.id.text_button_about_cloud) public Button buttonAboutCloud;
    @BindView(R.id.text_button_signup) public Button buttonSignup;
    public ArtworkListAdapter comicListAdapter;
    /**
     * Inflated without a parent in onCreateView and not added to the list by this class.
     */
    public View footerView;

    /**
     * Returns true only for a non-null artwork that has appliedAt or appliedById set. A non-null
     * artwork with neither also shows an error dialog with an OK button, and null returns false
     * with no dialog.
     */
    public static boolean isArtworkSaved(ComicListFragment fragment, ArtworkWithAdditionalMetaInfo previousSelected) {

        boolean valid = false;

        if (previousSelected != null) {
            if (previousSelected.getAppliedAt() != null || previousSelected.getAppliedById() != null) {
                valid = true;
            } else {
                new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(fragment.getActivity().getResources().getString(R.string.message_error_no_save_artwork))
                        .setPositiveButton(fragment.getActivity().getResources().getString(R.string.ok), null)
                        .show();
            }
        }

        return valid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_comic_list, container, false);

        unbinder = ButterKnife.bind(this, view);

        footerView = inflater.inflate(R.layout.list_footer_progress, null);

        mListViewComic.setEmptyView(view.findViewById(R.id.layoutNoItem));

        // The adapter learns once, at creation, whether the host is in file-select mode, and is
        // not told again if that changes.
        comicListAdapter = new ArtworkListAdapter(getActivity(), isFromArtworkList());
        mListViewComic.setAdapter(comicListAdapter);

        spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(spinnerAdapter);

        // When not logged in, child 3 is shown and nothing is loaded, unless the file-select
        // branch below replaces it with child 4.
        if (!ApiClient.isLoggedIn(getActivity())) {
            mViewAnimator.setDisplayedChild(3);
        }

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

        mSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));

        mListViewComic.setOnScrollListener(new ListScrollListener(this));

        mListViewComic.setOnItemClickListener(new ComicItemClickListener(this));

        comicListAdapter.listener = new ArtworkAdapterListener(this);

        mButtonNetworkError.setOnClickListener(new NetworkRetryListener(this));

        mButtonNoItem.setOnClickListener(new NoItemListener(this));

        mButtonLogin.setOnClickListener(new LoginListener(this));

        // There is one shared instance, so assigning here replaces any callback from an earlier
        // view; onDetach sets it back to null.
        ComicListState.instance.callback = new ComicListCallbackImpl(this);

        buttonAboutCloud.setOnClickListener(v -> UrlOpener.openUrl(getActivity(), getString(R.string.url_about_cloud_save)));
        buttonSignup.setOnClickListener(v -> startActivityForResult(NewAccountActivity.createIntent(getActivity()), 560));

        // File-select mode with list mode 0 or 2 shows child 4 and skips loading; otherwise a
        // logged-in user gets the first load, with a null second argument.
        if (isFromArtworkList() &&
                (getListMode() == 0
                        || getListMode() == 2)) {

            mViewAnimator.setDisplayedChild(4);

        } else if (ApiClient.isLoggedIn(getActivity())) {
            ComicListState.instance.loadComics(getActivity().getApplicationContext(), null);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        // Removes the shared state's and the adapter's references to this fragment before it
        // leaves the activity.
        ComicListState.instance.callback = null;
        comicListAdapter.listener = null;
        super.onDetach();
    }

    @Override
    public void onProjectAdded(
            String title,
            Long teamId,
            ComicRulerType rulerType) {

        // The spinner goes on first, then the create task is stored on the shared state, which
        // ComicCreateCallback also receives.
        mSwipeRefreshLayout.setRefreshing(true);

        ComicListState state = ComicListState.instance;
        Context applicationContext = getActivity().getApplicationContext();
        String requestBody = null;
        state.createTask = new ApiRequestTask<>(ComicsCreateResponse.class, new ComicCreateCallback(state));
        // Unlike the item requests, this URL carries no id and is taken from buildApiUrl's return
        // value.
        String url = StringUtils2.buildApiUrl(applicationContext, new StringBuilder(), "/drive-api/v1/comics/_create/");
        try {
            ComicsCreateRequest request = new ComicsCreateRequest();
            ComicsCreateRequestBody body = new ComicsCreateRequestBody();
            body.setDescription("Undocumented");
            // An empty or null title becomes Untitled. The defaults are 960 by 1280 at 96 DPI for
            // both pages and cover, and teamId is sent as the owner.
            body.setTitle(StringUtils.isEmpty(title) ? "Untitled" : title);
            body.setOwnerId(teamId);
            body.setDefaultWidth(960L);
            body.setDefaultHeight(1280L);
            body.setDefaultDPI(96L);
            body.setDefaultColorMode(DefaultColorMode.RGBA_32);
            body.setDefaultRenditionFirstPageSpread(DefaultRenditionFirstPageSpread.AUTO);
            body.setDefaultDPICover(96L);
            body.setPageProgressionDirection(PageProgressionDirection.TTB);
            body.setRenditionOrientation(RenditionOrientation.AUTO);
            body.setRenditionSpread(RenditionSpread.AUTO);
            body.setRenditionLayout(RenditionLayout.PRE_PAGINATED);
            body.setDefaultColorMode(DefaultColorMode.RGBA_32);
            request.setBody(body);
            requestBody = new ObjectMapper().writeValueAsString(request);
        } catch (JsonProcessingException e) {
            // the request is sent with a null body
        }
        state.createTask.execute(applicationContext, url, requestBody);
    }

    @Override
    public void onFileAdded(
            String title,
            Long teamId,
            ComicRulerType rulerType,
            String path) {
        // Not used.
    }

    @Override
    public void onButtonAdded(
            String title,
            Long teamId,
            ComicRulerType rulerType,
            int index) {
        // Not used.
    }

    /**
     * Three guards run in order: a load in progress, a detached fragment, then no current team,
     * which shows a short toast. Past them the project screen opens with request code 528, and its
     * result runs reloadComics.
     */
    public void startComicProjectCreate() {
        if (ComicListState.instance.isLoading()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (ComicListState.instance.currentTeam == null) {
            Toast.makeText(getActivity().getApplicationContext(),
                    R.string.message_publish_error,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        Intent i = new Intent(getActivity(), ComicProjectCreateActivity.class);
        startActivityForResult(i, 528);
    }

    /**
     * Does nothing while a load is running; otherwise it shows child 0 and resets both
     * selectedPosition and the spinner to the first entry before the shared state reloads.
     */
    public void reloadComics() {
        if (ComicListState.instance.isLoading()) {
            return;
        }

        mViewAnimator.setDisplayedChild(0);
        selectedPosition = 0;
        mSpinner.setSelection(0);
        ComicListState.instance.reload(getActivity().getApplicationContext());
    }

    /**
     * True only when attached to an ArtworkListActivity whose modeFileSelect is set, and false
     * when detached.
     */
    public final boolean isFromArtworkList() {
        if (getActivity() == null) {
            return false;
        }
        return getActivity() instanceof ArtworkListActivity &&
                (((ArtworkListActivity) getActivity()).modeFileSelect);
    }

    /**
     * Acts only while the view is bound, child 3 is showing and the user is logged in; it then
     * shows child 0 and loads as onCreateView does. mViewAnimator is null after unbind, so the
     * first check covers calls that arrive after onDestroyView.
     */
    public void retryLoading() {
        if (mViewAnimator == null) {
            return;
        }
        ViewAnimator v = mViewAnimator;
        if (v.getDisplayedChild() != 3) {
            return;
        }
        if (ApiClient.isLoggedIn(getActivity())) {
            v.setDisplayedChild(0);
            ComicListState.instance.loadComics(getActivity().getApplicationContext(), null);
        }
    }

    /**
     * Returns the host's modeFileSelectType, or -1 when detached or hosted by any other activity;
     * onCreateView treats 0 and 2 as the modes that skip loading.
     */
    public final int getListMode() {
        if (getActivity() == null) {
            return -1;
        }
        if (getActivity() instanceof ArtworkListActivity) {
            return ((ArtworkListActivity) getActivity()).modeFileSelectType;
        }
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 528 goes through reloadComics, so it is skipped while a load runs, and 256 retries only
        // when logged in. 1088 reloads directly with the refresh spinner on, without the loading
        // check and without changing the displayed child. Any other code, 560 included, does
        // nothing here.
        if (528 == requestCode) {
            reloadComics();
        } else if (256 == requestCode) {
            if (ApiClient.isLoggedIn(getActivity())) {
                retryLoading();
            }
        } else if (1088 == requestCode) {
            mSwipeRefreshLayout.setRefreshing(true);
            selectedPosition = 0;
            mSpinner.setSelection(0);
            ComicListState.instance.reload(getActivity().getApplicationContext());
        }
    }

    /**
     * The spinner position as this fragment tracks it; each reload path in this class resets it to
     * 0 together with mSpinner.
     */
    public int selectedPosition = 0;

}
