package app.paint.listener;

import android.widget.CompoundButton;

import app.api.state.AnnotationManager;

import com.brivoro.drive.api.json.resources.Annotation;
import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;

import java.util.Date;

/**
 * The comment panel's "complete" box: a completed annotation carries an inactivatedAt time, which
 * the delete button and the comment marks read. The box only follows the selected annotation
 * when the panel loads it, so that changes nothing.
 */
public class CommentCompleteListener implements CompoundButton.OnCheckedChangeListener {
    public final BreakingPanel panel;

    public CommentCompleteListener(BreakingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AnnotationManager manager = AnnotationManager.instance;
        int index = manager.selectedIndex;
        if (index < 0 || index >= manager.annotations.size()) {
            return;
        }
        Annotation annotation = manager.annotations.get(index);
        if (isChecked == (annotation.getInactivatedAt() != null)) {
            return;
        }
        annotation.setInactivatedAt(isChecked ? new Date() : null);
    }
}
