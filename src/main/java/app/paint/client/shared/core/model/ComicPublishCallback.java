package app.paint.client.shared.core.model;

import app.net.task.ComicPublishTask;

/**
 * The page list's copy of a page (ComicPublishTask): the task hands its outcome to the
 * presenter's listener.
 */
public class ComicPublishCallback implements ComicPublishTask.PublishListener {

    public final ComicItemsPresenter presenter;

    public ComicPublishCallback(ComicItemsPresenter presenter) {
        this.presenter = presenter;
    }
}
