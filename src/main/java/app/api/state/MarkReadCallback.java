package app.api.state;

import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.annotations.mark.response.AnnotationsMarkResponse;

import java.util.Date;

/**
 * The answer to the read mark sent when an annotation is opened in the comment panel.
 */
public class MarkReadCallback implements ApiRequestTask.ResponseCallback<AnnotationsMarkResponse> {

    public final AnnotationManager manager;

    private final int markedIndex;

    public MarkReadCallback(AnnotationManager manager) {
        this.manager = manager;
        this.markedIndex = manager.selectedIndex;
    }

    /**
     * The server holds the annotation selected when the mark was sent as read now; the loaded copy follows, so its mark
     * is drawn as read when the marks are built again.
     */
    @Override
    public void onSuccess(AnnotationsMarkResponse response) {
        int index = markedIndex;
        if (index >= 0 && index < manager.annotations.size()) {
            manager.annotations.get(index).setRequesterReadAt(new Date());
        }
    }

    /**
     * A read mark that did not arrive is sent again the next time the annotation is opened.
     */
    @Override
    public void onFailure(String errorMessage) {
        manager.markTask = null;
    }
}
