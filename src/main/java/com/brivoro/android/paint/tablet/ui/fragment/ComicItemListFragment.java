/*
 * Shows one comic's items in a grid and sends create, publish, reorder and update requests for
 * them. onCreateView reads comic_id and owner_id from the arguments, builds a ComicItemsPresenter
 * carrying both, binds the views with ButterKnife, wires the toolbar, swipe, grid, adapter and
 * retry listeners, then starts the first load. Each dialog callback turns on the refresh spinner,
 * stores a new task on the presenter and runs it with the application context, so the presenter is
 * the state they all share. The presenter and adapter listeners are set in onCreateView and
 * dropped in onDetach, and onDestroyView clears the view fields through the unbinder.
 */
package com.brivoro.android.paint.tablet.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.text.util.StringUtils2;
import app.net.task.ApiRequestTask;
import app.net.task.ComicPublishTask;
import app.net.task.ApiClient;
import app.paint.client.shared.core.model.ComicPublishCallback;
import app.paint.client.shared.core.model.ComicReorderCallback;
import app.paint.client.shared.core.model.ComicUpdateCallback;
import app.paint.client.shared.core.model.ComicItemCreateCallback;
import app.paint.client.shared.core.model.ComicItemsPresenter;
import app.paint.client.shared.core.ui.adapter.ComicItemAdapter;
import app.paint.client.shared.core.ui.listener.NavigationClickListener;
import app.paint.client.shared.core.ui.listener.MenuItemClickListener;
import app.paint.client.shared.core.ui.listener.RefreshListener;
import app.paint.client.shared.core.ui.listener.ItemClickListener;
import app.paint.client.shared.core.ui.listener.ItemAdapterListener;
import app.paint.client.shared.core.ui.listener.RetryClickListener;
import app.paint.client.shared.core.ui.listener.PresenterListener;
import app.dialog.ComicItemsDetailDialog;
import app.paint.client.shared.core.ui.dialog.ComicPublishDialog;
import app.dialog.DraftImportDialog;
import app.dialog.PageOrderDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brivoro.drive.api.json.comics.items.create.response.ComicItemsCreateResponse;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponse;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponseBody;
import com.brivoro.drive.api.json.comics.items.reorder.request.ComicItemsReorderRequest;
import com.brivoro.drive.api.json.comics.items.reorder.request.ComicItemsReorderRequestBody;
import com.brivoro.drive.api.json.comics.items.update.request.ComicItemsUpdateRequest;
import com.brivoro.drive.api.json.comics.items.update.request.ComicItemsUpdateRequestBody;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The comic items list screen.
 */
public class ComicItemListFragment extends Fragment implements
        ComicItemsDetailDialog.ComicItemsDetailCallback,
        PageOrderDialog.PageOrderListener,
        ComicPublishDialog.PublishCallback,
        DraftImportDialog.DraftImportListener {

    public Long comicId;
    public Long ownerId;
    public ComicItemAdapter itemAdapter;
    /**
     * Holds the comic and owner ids and every request task started here; onCreateView replaces it
     * each time the view is created.
     */
    public ComicItemsPresenter presenter;
    public Unbinder unbinder;


    // UI elements
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.gridviewComicItemList) public GridView mGridviewComicItemList;
    @BindView(R.id.swipeLayout) public SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.button_network_error) public Button mButtonNetworkError;
    @BindView(R.id.viewAnimator) public ViewAnimator mViewAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object when the activity is recreated, but onCreateView still runs
        // again for each new view and builds a new presenter and adapter.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_comic_item_list, container, false);

        // Bundle.getLong returns 0 for an absent key, so a missing comic_id or owner_id becomes 0
        // rather than null.
        comicId = this.getArguments().getLong("comic_id");
        ownerId = this.getArguments().getLong("owner_id");

        // The ids are copied in before any request, because every URL and body built later reads
        // presenter.comicId and presenter.ownerId.
        presenter = new ComicItemsPresenter();
        presenter.comicId = comicId;
        presenter.ownerId = ownerId;

        // Must run before any view field is used: until bind runs, mToolbar and the other bound
        // fields are null.
        unbinder = ButterKnife.bind(this, view);

        mToolbar.inflateMenu(R.menu.toolbar_comic_item_list);

        itemAdapter = new ComicItemAdapter(getActivity(), new ArrayList<>());

        // In landscape the grid is inset by a quarter of the screen width on each side, so it
        // fills the middle half; for a 2560-pixel width that is 640 pixels of padding left and
        // right.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int w = getActivity().getResources().getDisplayMetrics().widthPixels;
            mGridviewComicItemList.setPadding(w/4, 0, w/4, 0);
        }
        // The GridView shows layoutNoItem whenever the adapter is empty, which includes the time
        // before the first load returns.
        mGridviewComicItemList.setEmptyView(view.findViewById(R.id.layoutNoItem));
        mGridviewComicItemList.setAdapter(itemAdapter);

        mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        mToolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));

        mSwipeLayout.setOnRefreshListener(new RefreshListener(this));

        mGridviewComicItemList.setOnItemClickListener(new ItemClickListener(this));

        itemAdapter.listener = new ItemAdapterListener(this);

        mButtonNetworkError.setOnClickListener(new RetryClickListener(this));

        // The listener is set before load so the presenter has a receiver for the first result.
        presenter.listener = new PresenterListener(this);
        presenter.load(getActivity().getApplicationContext());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the next onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        // Removes the presenter's and adapter's references to this fragment before it leaves the
        // activity; onCreateView sets both again on the next view.
        presenter.listener = null;
        itemAdapter.listener = null;
        super.onDetach();
    }

    /**
     * Maps positions 0 to 7 to a cover or spine type, for example 5 to COVER_14; any other index,
     * such as 8 or -1, falls through to COVER, the same result as 0.
     */
    public static ComicItemType typeFromIndex(ComicItemListFragment fragment, int index) {
        switch(index) {
            case 0: return ComicItemType.COVER;
            case 1: return ComicItemType.COVER_1;
            case 2: return ComicItemType.COVER_2;
            case 3: return ComicItemType.COVER_3;
            case 4: return ComicItemType.COVER_4;
            case 5: return ComicItemType.COVER_14;
            case 6: return ComicItemType.COVER_23;
            case 7: return ComicItemType.SPINE;
        }
        return ComicItemType.COVER;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes start a refresh, and they do so whatever resultCode the
        // finished activity returned; the spinner is turned on first so the refresh is visible.
        if (400 == requestCode ||
                512 == requestCode) {
            mSwipeLayout.setRefreshing(true);
            presenter.refresh(getActivity().getApplicationContext());
        }
    }

    @Override
    public void onFailure() {
        // Reports a failed publish with a long toast; it touches only the UI and leaves the
        // presenter unchanged.
        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.message_publish_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSelect(String itemType) {
        // The create callback gets the presenter, the application context and the chosen item
        // type, so it is the one that acts on the response.
        mSwipeLayout.setRefreshing(true);
        Context applicationContext = getActivity().getApplicationContext();
        presenter.createTask = new ApiRequestTask<>(ComicItemsCreateResponse.class,
                new ComicItemCreateCallback(presenter, applicationContext, itemType));
        StringBuilder builder = new StringBuilder();
        // For comicId 42 the path built here ends in /drive-api/v1/comics/42/items/_create/, after
        // whatever base buildApiUrl writes into the builder.
        StringUtils2.buildApiUrl(applicationContext, builder, "/drive-api/v1/comics/");
        String url = StringUtils2.appendAll(builder, presenter.comicId, "/items/_create/");
        // Only the owner id goes into the create body; itemType reaches the response handling
        // through the callback instead.
        String requestBody = ApiClient.buildItemCreateRequest(presenter.ownerId);
        presenter.createTask.execute(applicationContext, url, requestBody);
    }

    @Override
    public void onSelectWithIndex(String action, int index) {
        // Not used.
    }

    @Override
    public void onPublishRequested(Long itemId) {
        mSwipeLayout.setRefreshing(true);
        Context applicationContext = getActivity().getApplicationContext();
        // Publishing uses a dedicated task that takes the comic id, item id and owner id directly
        // instead of a URL and a JSON body.
        presenter.publishTask = new ComicPublishTask(new ComicPublishCallback(presenter));
        presenter.publishTask.execute(applicationContext, presenter.comicId, itemId, presenter.ownerId);
    }

    @Override
    public void onOrderConfirmed(List<Long> ordered) {
        mSwipeLayout.setRefreshing(true);
        Context applicationContext = getActivity().getApplicationContext();
        String requestBody = null;
        // Reorder responses are parsed as item detail responses and passed to
        // ComicReorderCallback.
        presenter.reorderTask = new ApiRequestTask<>(ComicItemsDetailResponse.class, new ComicReorderCallback(presenter));
        StringBuilder builder = new StringBuilder();
        StringUtils2.buildApiUrl(applicationContext, builder, "/drive-api/v1/comics/");
        String url = StringUtils2.appendAll(builder, presenter.comicId, "/items/_reorder/");
        try {
            ComicItemsReorderRequest request = new ComicItemsReorderRequest();
            ComicItemsReorderRequestBody body = new ComicItemsReorderRequestBody();
            // The ids are sent in the order the dialog returned them, nested inside the request's
            // body object.
            body.setOrdered(ordered);
            request.setBody(body);
            requestBody = new ObjectMapper().writeValueAsString(request);
        } catch (JsonProcessingException e) {
            // the request is sent with a null body
        }
        presenter.reorderTask.execute(applicationContext, url, requestBody);
    }

    @Override
    public void onDetailUpdated(ComicItemsDetailResponseBody model) {
        mSwipeLayout.setRefreshing(true);
        Context applicationContext = getActivity().getApplicationContext();
        // The item id goes into the URL and not the body: for comicId 42 and id 7 the path ends in
        // /drive-api/v1/comics/42/items/7/_update/.
        Long itemId = model.getId();
        String requestBody = null;
        presenter.updateTask = new ApiRequestTask<>(ComicItemsDetailResponse.class, new ComicUpdateCallback(presenter));
        StringBuilder builder = new StringBuilder();
        StringUtils2.buildApiUrl(applicationContext, builder, "/drive-api/v1/comics/");
        String url = builder.append(presenter.comicId).append("/items/").append(itemId).append("/_update/").toString();
        try {
            ComicItemsUpdateRequest request = new ComicItemsUpdateRequest();
            // Six fields are copied from the edited model, and nothing else on the model is sent.
            ComicItemsUpdateRequestBody body = new ComicItemsUpdateRequestBody();
            body.setTitle(model.getTitle());
            body.setRenditionPageSpread(model.getRenditionPageSpread());
            body.setComicItemType(model.getComicItemType());
            body.setPageNumber(model.getPageNumber());
            body.setDescription(model.getDescription());
            body.setColorMode(model.getColorMode());
            request.setBody(body);
            requestBody = new ObjectMapper().writeValueAsString(request);
        } catch (JsonProcessingException e) {
            // the request is sent with a null body
        }
        presenter.updateTask.execute(applicationContext, url, requestBody);
    }
}
