package app.paint.client.shared.core.model;

/**
 * The answer to a page's new details: as with a new order, the pages are listed again, or the
 * error is shown.
 */
public class ComicUpdateCallback extends ComicReorderCallback {

    public ComicUpdateCallback(ComicItemsPresenter presenter) {
        super(presenter);
    }
}
