/*
 * Opens the new-canvas dialog when the empty view is clicked. The handler's fragment is set as the
 * dialog's target, so the dialog's result can go back to that fragment.
 */
package app.paint.listener;

import android.app.DialogFragment;
import android.app.Fragment;
import android.view.View;

import app.cloud.listener.EmptyViewHandler;
import app.dialog.CreateCanvasDialog;

import com.brivoro.android.paint.tablet.ui.widget.EmptyView;

public class EmptyViewDialogClickListener implements View.OnClickListener {
    public final EmptyView view;

    public EmptyViewDialogClickListener(EmptyView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Without a handler there is no fragment to host or target the dialog, so the click is
        // ignored.
        if (view.listener == null) {
            return;
        }
        Fragment fragment = ((EmptyViewHandler) view.listener).this$0;
        // 新規キャンバス作成ダイアログ起動
        DialogFragment newFragment = new CreateCanvasDialog();
        newFragment.setTargetFragment(fragment, 0);
        newFragment.show(fragment.getFragmentManager(), null);
    }
}
