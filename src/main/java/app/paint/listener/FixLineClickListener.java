/*
 * Forwards the fix-line button of an AwesomeShortcut to its ShortcutActionHandler. It passes that
 * button's resource id, which lets one handler serve several shortcut buttons.
 */
package app.paint.listener;

import android.view.View;

import app.cloud.listener.ShortcutActionHandler;

import com.brivoro.android.paint.tablet.ui.widget.AwesomeShortcut;
import com.simpledraw.tool.R;

/**
 * AwesomeShortcut のうちの「線を直す(lineFixButton)」ボタンが押されたときの処理。<br>
 * 
 */
public class FixLineClickListener implements View.OnClickListener {

    /**
     * The shortcut's listener is cast on every click, so it must be a ShortcutActionHandler by
     * then.
     */
    public final AwesomeShortcut shortcut;

    /**
     * @param instance
     *            ボタンを持つAwesomeShortcut
     */
    public FixLineClickListener(AwesomeShortcut instance) {
        this.shortcut = instance;
    }

    @Override
    public void onClick(View awesomeButton) {
        // おまけショートカットボタンを押したときの処理
         ((ShortcutActionHandler)
              this.shortcut
               .listener).onShortcutClicked(R.id.button_awesome_fix_line);
    }
}
