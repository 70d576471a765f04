package app.api.state;

import android.content.Context;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * The answer to a change of the open artwork's annotations (a comment sent or deleted, an
 * annotation deleted): either way the annotations are loaded again, which rebuilds the comment
 * marks and the comment panel; a failure is reported to the paint screen first.
 */
public class ApiCallback<T> implements ApiRequestTask.ResponseCallback<T> {

    public final AnnotationManager manager;
    public final Context context;
    public final Long artworkId;

    /**
     * versionOrOwnerId is the artwork's version (or its owner) the change was sent for; the
     * reload asks for the artwork's current annotations, so it is not needed again.
     */
    public ApiCallback(AnnotationManager manager, Context context, Long artworkId, Long versionOrOwnerId) {
        this.manager = manager;
        this.context = context;
        this.artworkId = artworkId;
    }

    @Override
    public void onSuccess(T response) {
        reload();
    }

    @Override
    public void onFailure(String errorMessage) {
        if (manager.listener != null) {
            manager.listener.onAnnotationsFailed(errorMessage);
        }
        reload();
    }

    public final void reload() {
        ArtworkInfo artwork = AppSession.instance.artwork;
        // Illustrations are listed by workId, comic items by itemId, as when the panel opened.
        Long contentId = Type.ILLUSTRATION.equals(artwork.type) ? artwork.workId : artwork.itemId;
        manager.loadAnnotations(context, contentId, artworkId);
    }
}
