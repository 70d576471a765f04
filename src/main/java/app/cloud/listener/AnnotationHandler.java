package app.cloud.listener;

import android.widget.Toast;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;

/**
 * Brings the annotation results of AnnotationManager to the paint screen.
 */
public class AnnotationHandler {

    public final PaintFragment fragment;

    public AnnotationHandler(PaintFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The annotation list was loaded: the comment marks on the canvas are built again.
     */
    public void onAnnotationsLoaded() {
        if (fragment.getView() == null) {
            return;
        }
        fragment.refreshCommentsIfNeeded();
    }

    public void onAnnotationsFailed(String message) {
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
