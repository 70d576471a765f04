/*
 * Handles the popup menu of a single comment. Choosing delete opens a confirmation dialog whose
 * delete button is given a DeleteCommentListener for this comment; cancel simply closes the
 * dialog.
 */
package app.paint.listener;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.paint.base.core.main.ui.listener.CommentAdapterListener;

import com.simpledraw.tool.R;

/**
 * The menu of one comment in the comment panel: delete asks for confirmation first.
 */
public class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CommentAdapterListener owner;
    /**
     * Passed on to the delete confirmation so it can identify which comment to remove.
     */
    public final Long commentId;

    public CommentMenuListener(CommentAdapterListener owner, Long commentId) {
        this.owner = owner;
        this.commentId = commentId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the delete item is handled here; any other item returns false and is reported as
        // not handled.
        if (item.getItemId() == R.id.popup_comment_delete) {
            // The actual removal is left to the positive button's listener, which is only invoked
            // once the user confirms.
            new AlertDialog.Builder(owner.getContext())
                    .setMessage(R.string.message_agree_delete)
                    .setPositiveButton(R.string.delete, new DeleteCommentListener(this, commentId))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        }
        return false;
    }
}
