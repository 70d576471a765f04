/*
 * Builds a JSON request holding the position ratios, the typed comment and the artwork's version
 * number, and posts it to the annotation create URL of the artwork held by AppSession. On success
 * it clears AnnotationManager and reloads the annotations; on failure it shows the error message
 * as a toast.
 */
package app.cloud.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.api.state.AnnotationManager;
import app.api.state.AppSession;
import app.api.state.ArtworkInfo;
import app.common.text.util.StringUtils2;
import app.net.task.ApiRequestTask;

import com.brivoro.drive.api.json.annotations.comments.create.response.AnnotationsCommentsCreateResponse;
import com.brivoro.drive.api.json.resources.enums.Type;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * The send button of the comment tool's input dialog: posts the typed text as a new annotation of
 * the open artwork at (ratioX, ratioY), the position relative to the image size (0 to 1 from the
 * top left), and loads the artwork's annotations again once it is posted.
 */
public class TextSubmitListener implements DialogInterface.OnClickListener {

    public final CanvasViewHandler holder;
    public final float ratioX;
    public final float ratioY;
    public final EditText text;

    public TextSubmitListener(CanvasViewHandler holder, float ratioX, float ratioY, EditText text) {
        this.holder = holder;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty field posts nothing.
        if (StringUtils2.isEmpty(text)) {
            return;
        }
        // getActivity() must not be null when the button is tapped; the application context is
        // what the callbacks below keep using.
        final Context context = holder.paintFragment.getActivity().getApplicationContext();
        // The artwork is read once and captured by the callback, so the reload after posting
        // targets this artwork even if the session's artwork changes meanwhile.
        final ArtworkInfo artwork = AppSession.instance.artwork;
        String comment = text.getText().toString();

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode request = mapper.createObjectNode();
        // The fields sit under a "body" object, e.g.
        // {"body":{"x":0.25,"y":0.5,"comment":"hi","versionNumber":3}}.
        ObjectNode body = request.putObject("body");
        body.put("x", (double) ratioX);
        body.put("y", (double) ratioY);
        body.put("comment", comment);
        body.put("versionNumber", artwork.versionNumber);
        // The API base comes first and then the parts, e.g. artwork id 42 gives
        // .../drive-api/v1/annotations/42/_create/.
        String url = StringUtils2.buildApiUrl(context, new StringBuilder(),
                "/drive-api/v1/annotations/", artwork.artworkId, "/_create/");

        new ApiRequestTask<>(AnnotationsCommentsCreateResponse.class,
                new ApiRequestTask.ResponseCallback<AnnotationsCommentsCreateResponse>() {
                    @Override
                    public void onSuccess(AnnotationsCommentsCreateResponse response) {
                        AnnotationManager manager = AnnotationManager.instance;
                        manager.clear();
                        // Illustrations load annotations by workId; every other type by itemId.
                        if (Type.ILLUSTRATION.equals(artwork.type)) {
                            manager.loadAnnotations(context, artwork.workId, artwork.artworkId);
                        } else {
                            manager.loadAnnotations(context, artwork.itemId, artwork.artworkId);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                }).execute(context, url, request.toString());
    }
}
