package app.api.state;

import android.content.Context;
import android.os.AsyncTask;

import app.cloud.listener.AnnotationHandler;
import app.common.text.util.StringUtils2;
import app.net.task.ApiRequestTask;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.brivoro.drive.api.interfaces.Responsible;
import com.brivoro.drive.api.json.resources.Annotation;
import com.brivoro.drive.api.json.resources.RelatedUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments (annotations) of the artwork open on the paint screen: the loaded list, the one
 * selected on the canvas, and the requests that load and change them. The paint screen sets its
 * AnnotationHandler as listener while it is attached.
 */
public class AnnotationManager {

    public static final AnnotationManager instance = new AnnotationManager();

    public AnnotationHandler listener;

    public List<Annotation> annotations = new ArrayList<>();
    public List<RelatedUser> relatedUsers = new ArrayList<>();

    /** id and list index of the annotation selected on the canvas; -1 when none */
    public Long selectedId;
    public int selectedIndex = -1;
    /** index of the annotation whose comment menu is open */
    public int currentIndex = -1;
    public Annotation currentAnnotation;

    /** true while the comment panel is open */
    public boolean commentMode;
    /** whether the comment marks are drawn */
    public boolean showComments = true;
    /** true once the annotations of the open artwork were loaded, so new ones can be added */
    public boolean enabled;

    public ApiRequestTask loadTask;
    public ApiRequestTask deleteTask;
    public ApiRequestTask commentCreateTask;
    public ApiRequestTask markTask;

    /**
     * Drops the loaded annotations and the selection.
     */
    public void clear() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        annotations = new ArrayList<>();
        relatedUsers = new ArrayList<>();
        selectedId = null;
        selectedIndex = -1;
        currentIndex = -1;
        currentAnnotation = null;
        enabled = false;
    }

    /**
     * Leaves comment mode: clear, and the marks are shown again next time.
     */
    public void reset() {
        clear();
        commentMode = false;
        showComments = true;
    }

    /**
     * true while a request on the annotations runs.
     */
    public boolean isBusy() {
        return AppSession.isRunning(loadTask) || AppSession.isRunning(deleteTask)
                || AppSession.isRunning(commentCreateTask) || AppSession.isRunning(markTask);
    }

    /**
     * true when the open artwork is locked, so no annotation can be added.
     */
    public boolean isLocked() {
        ArtworkInfo artwork = AppSession.instance.artwork;
        return artwork != null && artwork.isLocked;
    }

    /**
     * Loads the annotations of the artwork artworkId of the work contentId (an illustration's
     * workId or a comic's itemId) and tells the listener when they are there.
     */
    public void loadAnnotations(Context context, Long contentId, Long artworkId) {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        String url = StringUtils2.buildApiUrl(context, new StringBuilder(),
                "/drive-api/v1/annotations/_list/");
        String json = "{\"body\":{\"contentId\":" + contentId + ",\"artworkId\":" + artworkId + "}}";
        loadTask = new ApiRequestTask<>(AnnotationsListResponse.class,
                new ApiRequestTask.ResponseCallback<AnnotationsListResponse>() {
                    @Override
                    public void onSuccess(AnnotationsListResponse response) {
                        loadTask = null;
                        if (response.body != null) {
                            if (response.body.annotations != null) {
                                annotations = response.body.annotations;
                            }
                            if (response.body.relatedUsers != null) {
                                relatedUsers = response.body.relatedUsers;
                            }
                        }
                        enabled = true;
                        if (listener != null) {
                            listener.onAnnotationsLoaded();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        loadTask = null;
                        if (listener != null) {
                            listener.onAnnotationsFailed(errorMessage);
                        }
                    }
                });
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url, json);
    }

    /**
     * The answer of the annotation list request: the annotations and the users they name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnnotationsListResponse implements Responsible {
        @JsonProperty("code")
        public String code;
        @JsonProperty("message")
        public String message;
        @JsonProperty("body")
        public Body body;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Body {
            @JsonProperty("annotations")
            public List<Annotation> annotations;
            @JsonProperty("relatedUsers")
            public List<RelatedUser> relatedUsers;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public void setMessage(String message) {
            this.message = message;
        }
    }
}
