package app.paint.client.shared.core.model;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponse;

/**
 * The answer to a new page order: the pages are listed again in it, or the error is shown.
 */
public class ComicReorderCallback implements ApiRequestTask.ResponseCallback<ComicItemsDetailResponse> {

    public final ComicItemsPresenter presenter;

    public ComicReorderCallback(ComicItemsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ComicItemsDetailResponse response) {
        presenter.refresh(presenter.context);
    }

    @Override
    public void onFailure(String errorMessage) {
        presenter.fail(errorMessage);
    }
}
