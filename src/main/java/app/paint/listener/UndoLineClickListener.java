/*
 * Forwards the undo-line button of an AwesomeShortcut to its ShortcutActionHandler with that
 * button's resource id.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.ShortcutActionHandler;

import com.brivoro.android.paint.tablet.ui.widget.AwesomeShortcut;
import com.simpledraw.tool.R;

/**
 * AwesomeShortcut の線の取り消しボタンが押されたときの処理
 * 
 */
public class UndoLineClickListener implements View.OnClickListener {

    /**
     * The shortcut's listener is cast on every click and must be a ShortcutActionHandler by then.
     */
    public final AwesomeShortcut shortcut;

    /**
     * @param instance
     *            ボタンを持つAwesomeShortcut
     */
    public UndoLineClickListener(AwesomeShortcut instance) {
        this.shortcut = instance;
    }
    /**
     * The resource id tells the shared handler which shortcut button was pressed.
     */
    @Override
    public void onClick(View awesomeButton) {
        // おまけショートカットボタンを押したときの処理
         ((ShortcutActionHandler)
              this.shortcut
               .listener).onShortcutClicked(R.id.button_awesome_undo_line);
    }
}
