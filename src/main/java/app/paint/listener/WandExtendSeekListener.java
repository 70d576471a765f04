/*
 * Updates the wand expansion while its seek bar moves. Each progress change rebuilds the button
 * label and sends a signed pixel amount to native code, so the setting follows the drag and does
 * not wait for release.
 */
package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.simpledraw.tool.R;

public class WandExtendSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final ToolMenu menu;

    public WandExtendSeekListener(ToolMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        // This runs on every change, including ones not made by the user, because fromUser is not
        // checked.
        int extendSize = seekBar.getProgress();
        String text;
        if(menu.wandExpansionTypeGroup.getCheckedRadioButtonId() == R.id.radioButton_expansion_type_decrease){
            text = menu.getContext().getString(R.string.decrease) + "\n" + extendSize + " " + menu.getContext().getString(R.string.px);
            // With decrease checked, the label keeps the plain number but native code gets it
            // negated. For example, 5 is shown as "5 px" and sent as -5.
            extendSize = -extendSize;
        }else{
            text = menu.getContext().getString(R.string.expansion) + "\n" + extendSize + " " + menu.getContext().getString(R.string.px);
        }
        menu.wandExpansionButton.setText(text);
        PaintActivity.nSetWandExtend(extendSize);
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {

    }
}
