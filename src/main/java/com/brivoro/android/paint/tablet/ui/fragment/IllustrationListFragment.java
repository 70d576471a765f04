/*
 * Shows the cloud illustration list with a team spinner, pull-to-refresh and a ViewAnimator that
 * swaps between the list and status pages, and handles the create, import and canvas dialogs it
 * implements. Data comes from the shared IllustrationRepository singleton. Reload paths reset the
 * page and the spinner, then call load or refresh, and results come back through the HostListener
 * registered in onCreateView. Dialog callbacks either post a create request on a task stored in
 * the repository or open PaintActivity with request code 400, whose result triggers a full reload.
 * ButterKnife binds the view fields in onCreateView and nulls them in onDestroyView, so view
 * access must fall between those two calls.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.app.DialogFragment;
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

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.task.ApiRequestTask;
import app.net.task.ApiClient;
import app.api.state.IllustrationRepository;
import app.api.state.CreateCallback;
import app.api.state.UploadCallback;
import app.cloud.adapter.ArtworkListAdapter;
import app.dialog.AddProjectDialog;
import app.dialog.DraftImportDialog;
import app.dialog.CreateCanvasDialog;
import app.cloud.listener.PagingScrollListener;
import app.cloud.listener.ItemClickListener;
import app.cloud.listener.AdapterListener;
import app.cloud.listener.NetworkErrorClickListener;
import app.cloud.listener.NoItemClickListener;
import app.cloud.listener.LoginClickListener;
import app.cloud.listener.HostListener;
import app.cloud.listener.SpinnerSelectListener;
import app.cloud.listener.IllustrationListRefreshListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.text.util.StringUtils2;
import app.util.UrlOpener;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.android.paint.tablet.ui.activity.ArtworkListActivity;
import com.brivoro.android.paint.tablet.ui.activity.NewAccountActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.dialog.IllustrationInfoDialogFragment;
import com.brivoro.drive.api.json.illustrations.create.response.IllustrationsCreateResponse;
import com.brivoro.drive.api.json.resources.enums.ComicRulerType;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The four dialog interfaces reach this fragment because each dialog opened here gets it as its
 * target fragment.
 */
public class IllustrationListFragment extends Fragment implements
        AddProjectDialog.ProjectCallback,
        IllustrationInfoDialogFragment.FixListener,
        DraftImportDialog.DraftImportListener,
        CreateCanvasDialog.CanvasCreateCallback {

    /**
     * The views below are injected by the binding class when ButterKnife.bind runs; they are null
     * before that and again after unbind.
     */
    @BindView(R.id.listViewIllustration)
    public ListView mListViewIllustration;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.viewAnimator)
    public ViewAnimator mViewAnimator;

    @BindView(R.id.button_network_error)
    public Button mButtonNetworkError;

    @BindView(R.id.button_no_item)
    public Button mButtonNoItem;

    @BindView(R.id.button_login)
    public Button mButtonLogin;

    @BindView(R.id.spin_team_list)
    public Spinner mSpinner;

    @BindView(R.id.text_button_about_cloud)
    public Button buttonAboutCloud;

    @BindView(R.id.text_button_signup)
    public Button buttonSignup;

    /**
     * Inflated with no parent and not attached to the list in this class.
     */
    public View footerView;
    public ArtworkListAdapter illustrationAdapter;
    /**
     * Paging position, reset to 0 whenever the list is reloaded from the start.
     */
    public int page = 0;
    public Unbinder unbinder;
    /**
     * Team passed to PaintActivity for new canvases; as a Long it defaults to null.
     */
    public Long teamId;
    public ArrayAdapter<SpinnerItem> spinnerAdapter;


    /**
     * Re-fetches after a dialog reports a fix. It shows the refresh spinner, then resets paging
     * and selects the first spinner entry before asking the repository to load. Unlike reloadList,
     * it does not check whether the repository is busy.
     */
    @Override
    public void onFix() {
        mSwipeRefreshLayout.setRefreshing(true);
        page = 0;
        mSpinner.setSelection(0);
        IllustrationRepository.instance.load(getActivity().getApplicationContext());
    }

    /**
     * Returns the host ArtworkListActivity's modeFileSelectType, or -1 while detached or when
     * hosted by any other activity; onCreateView treats 1 and 2 as file-select modes.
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
    public void onSelectWithIndex(String name, int index) {
        // Do nothing
    }

    /**
     * Opens AddProjectDialog for a named file with the team list minus its first entry. The
     * spinner position is shifted down by one to match that shorter list: spinner position 2
     * becomes selection 1, and position 0 becomes -1.
     */
    @Override
    public void onSelect(String name) {
        List<SpinnerItem> items = IllustrationRepository.instance.teamItems;
        // Without a team list there is nothing to offer, so no dialog is shown.
        if (items == null) {
            return;
        }

        int selection = mSpinner.getSelectedItemPosition() - 1;

        // The ArrayList constructor copies the list, so removing the first entry leaves the
        // repository's list untouched.
        ArrayList<SpinnerItem> spinnerItems = new ArrayList<>(items);
        DialogFragment dialog = new AddProjectDialog();
        Bundle args = new Bundle();
        args.putInt("selection", selection);
        spinnerItems.remove(0);
        args.putParcelableArrayList("spinner_items", spinnerItems);
        args.putString("file_name", name);
        dialog.setArguments(args);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Creates the illustration on the server. A fresh ApiRequestTask with a CreateCallback is
     * stored in repository.createTask before execute, so the repository holds the running task.
     * The request body is built from the name and team id.
     */
    @Override
    public void onProjectAdded(String name, Long teamId, ComicRulerType rulerType) {
        mSwipeRefreshLayout.setRefreshing(true);
        IllustrationRepository repository = IllustrationRepository.instance;
        Context context = getActivity().getApplicationContext();
        repository.createTask = new ApiRequestTask<>(IllustrationsCreateResponse.class,
                new CreateCallback(repository));
        String url = StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/illustrations/_create/");
        String body = ApiClient.buildCreateIllustrationBody(name, teamId);
        repository.createTask.execute(context, url, body);
    }

    @Override
    public void onButtonAdded(String title, Long teamId, ComicRulerType rulerType, int drawType) {

    }

    /**
     * Same create request as onProjectAdded, except that UploadCallback also receives the local
     * file path.
     */
    @Override
    public void onFileAdded(String name, Long teamId, ComicRulerType rulerType, String filePath) {
        mSwipeRefreshLayout.setRefreshing(true);
        IllustrationRepository repository = IllustrationRepository.instance;
        Context context = getActivity().getApplicationContext();
        repository.createTask = new ApiRequestTask<>(IllustrationsCreateResponse.class,
                new UploadCallback(repository, context, filePath));
        String url = StringUtils2.buildApiUrl(context, new StringBuilder(), "/drive-api/v1/illustrations/_create/");
        String body = ApiClient.buildCreateIllustrationBody(name, teamId);
        repository.createTask.execute(context, url, body);
    }

    /**
     * True only when hosted by ArtworkListActivity with modeFileSelect set; false while detached.
     */
    public final boolean isArtworkListMode() {
        if (getActivity() == null) {
            return false;
        }
        return getActivity() instanceof ArtworkListActivity
                && ((ArtworkListActivity) getActivity()).modeFileSelect;
    }

    /**
     * Opens PaintActivity for a new illustration in the current teamId with depth, width and
     * channels. Request code 400 makes onActivityResult reload the list when the activity returns.
     */
    @Override
    public void onCanvasCreate(int depth, int width, int channels, String extra, String path, String absolutePath, int resolution, boolean containsOriginal, int originalResolution) {
        startActivityForResult(PaintActivity.createIntent(getActivity(), null, false, teamId, null,
                Type.ILLUSTRATION, depth, width, channels),
                400);
    }

    /**
     * Same launch as onCanvasCreate, but it passes the ruler type, panel area and draw direction
     * in those three slots.
     */
    @Override
    public void onSizeSelected(int comicRulerType, int panelDrawingArea, int drawDirection) {
        startActivityForResult(PaintActivity.createIntent(getActivity(), null, false, teamId, null,
                Type.ILLUSTRATION, comicRulerType, panelDrawingArea, drawDirection),
                400);
    }

    /**
     * Same dialog as onSelect but with no file name. It is refused while the repository is busy,
     * and a missing team list shows an error toast instead.
     */
    public void showTeamSelectDialog() {
        if (IllustrationRepository.instance.isBusy()) {
            return;
        }
        List<SpinnerItem> items = IllustrationRepository.instance.teamItems;
        if (items == null) {
            Toast.makeText(getActivity().getApplicationContext(),
                    R.string.message_publish_error, Toast.LENGTH_SHORT).show();
            return;
        }

        int selection = mSpinner.getSelectedItemPosition() - 1;

        ArrayList<SpinnerItem> spinnerItems = new ArrayList<>(items);
        DialogFragment dialog = new AddProjectDialog();
        Bundle args = new Bundle();
        args.putInt("selection", selection);
        spinnerItems.remove(0);
        args.putParcelableArrayList("spinner_items", spinnerItems);
        dialog.setArguments(args);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Full reload from the first page. It is skipped while the repository is busy; otherwise it
     * shows animator child 0, resets the page and spinner, then loads.
     */
    public void reloadList() {
        if (IllustrationRepository.instance.isBusy()) {
            return;
        }
        mViewAnimator.setDisplayedChild(0);
        page = 0;
        mSpinner.setSelection(0);
        IllustrationRepository.instance.load(getActivity().getApplicationContext());
    }

    /**
     * Leaves the logged-out page. It acts only when animator child 3 (set in onCreateView for
     * logged-out users) is showing and the user is now logged in; it then switches to child 0 and
     * refreshes. The null check covers calls made after onDestroyView has cleared the bindings.
     */
    public void refreshIfOnline() {
        if (mViewAnimator == null) {
            return;
        }

        if (mViewAnimator.getDisplayedChild() == 3
                && ApiClient.isLoggedIn(getActivity())) {
            mViewAnimator.setDisplayedChild(0);
            IllustrationRepository.instance.refresh(getActivity()
                    .getApplicationContext(), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 560 is the sign-up request code and 400 the PaintActivity code used in this class; 256
        // shares the sign-up handling and 512 the reload.
        switch (requestCode) {
            case 256:
            case 560:
                if (ApiClient.isLoggedIn(getActivity())) {
                    refreshIfOnline();
                }
                break;

            case 400:
            case 512:
                reloadList();
                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind below must run before any bound field is used.
        View view = inflater.inflate(R.layout.fragment_illustration_list, container, false);

        unbinder = ButterKnife.bind(this, view);

        footerView = inflater.inflate(R.layout.list_footer_progress, null);

        View emptyView = view.findViewById(R.id.layoutNoItem);
        mListViewIllustration.setEmptyView(emptyView);

        illustrationAdapter = new ArtworkListAdapter(getActivity(), isArtworkListMode());
        mListViewIllustration.setAdapter(illustrationAdapter);

        spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(spinnerAdapter);

        // In file-select mode the no-item button is hidden and disabled.
        if (isArtworkListMode()) {
            mButtonNoItem.setVisibility(View.GONE);
            mButtonNoItem.setEnabled(false);
        }

        // Logged-out users see child 3; refreshIfOnline switches away from it once they log in.
        if (!ApiClient.isLoggedIn(getActivity())) {
            mViewAnimator.setDisplayedChild(3);
        }
        // Each listener is handed this fragment so it can call back into it.
        mSwipeRefreshLayout.setOnRefreshListener(new IllustrationListRefreshListener(this));
        mSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
        mListViewIllustration.setOnScrollListener(new PagingScrollListener(this));
        mListViewIllustration.setOnItemClickListener(new ItemClickListener(this));

        illustrationAdapter.listener = new AdapterListener(this);

        mButtonNetworkError.setOnClickListener(new NetworkErrorClickListener(this));
        mButtonNoItem.setOnClickListener(new NoItemClickListener(this));
        mButtonLogin.setOnClickListener(new LoginClickListener(this));
        // Registers on the repository singleton; onDetach clears it so the singleton stops
        // referring to this fragment.
        IllustrationRepository.instance.listener = new HostListener(this);
        buttonAboutCloud.setOnClickListener(v -> UrlOpener.openUrl(getActivity(), getString(R.string.url_about_cloud_save)));
        buttonSignup.setOnClickListener(v -> startActivityForResult(NewAccountActivity.createIntent(getActivity()), 560));

        // File-select modes 1 and 2 show child 4 and skip the network refresh; otherwise a
        // logged-in user's list is refreshed right away.
        if (isArtworkListMode() && (getListMode() == 1 || getListMode() == 2)) {
            mViewAnimator.setDisplayedChild(4);
        } else if (ApiClient.isLoggedIn(getActivity())) {
            IllustrationRepository.instance.refresh(getActivity().getApplicationContext(), null);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; later view access must check for null, as refreshIfOnline does.
        unbinder.unbind();
    }

    /**
     * Drops the references to this fragment held by the repository singleton and the adapter
     * before detaching.
     */
    @Override
    public void onDetach() {
        IllustrationRepository.instance.listener = null;
        illustrationAdapter.listener = null;
        super.onDetach();
    }

    /**
     * Shows the publish error message as a long toast.
     */
    @Override
    public void onFailure() {
        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.message_publish_error), Toast.LENGTH_LONG).show();
    }
}
