package app.paint.base.core.main.ui.listener;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import app.api.state.AnnotationManager;
import app.paint.listener.CommentMenuListener;

import com.brivoro.android.paint.tablet.ui.widget.BreakingPanel;
import com.brivoro.drive.api.json.resources.Comment;
import com.simpledraw.tool.R;

/**
 * The comment panel's side of its comment list: a comment's menu button opens the comment menu
 * (delete), and a delete in progress locks the panel.
 */
public class CommentAdapterListener {

    public final BreakingPanel panel;
    public PopupMenu popupMenu;

    public CommentAdapterListener(BreakingPanel panel) {
        this.panel = panel;
    }

    public void onCommentMenuClicked(View anchor, Comment comment) {
        // The menu acts on the annotation selected now, even if the selection changes meanwhile.
        AnnotationManager.instance.currentIndex = AnnotationManager.instance.selectedIndex;
        popupMenu = new PopupMenu(getContext(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popup_canvas_comment_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new CommentMenuListener(this, comment.getId()));
        popupMenu.show();
    }

    public void closeMenu() {
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    /**
     * Locks the comment controls and shows the sending view until the annotations are loaded
     * again.
     */
    public void showProgress() {
        panel.disableCommentControls();
        panel.showCommentSendingView();
    }

    public Context getContext() {
        return panel.getContext();
    }
}
