/*
 * Reads the wand expansion seek bar and the checked type, relabels the expansion button with the
 * type's word and the amount in pixels, and passes the signed amount to the native wand setting.
 */
package app.paint.listener;

import android.widget.RadioGroup;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.simpledraw.tool.R;

/**
 * Expand or decrease for the magic wand: the current amount is sent again with the new sign.
 */
public class WandExpansionTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final ToolMenu menu;

    public WandExpansionTypeListener(ToolMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int wandExpansion = menu.wandExpansionSeekBar.getProgress();
        String text;
        // The group's checked id is read again here instead of using checkedId. For decrease, the
        // amount sent is negated: progress 5 is sent as -5, while the label still reads 5 px.
        if (menu.wandExpansionTypeGroup.getCheckedRadioButtonId() == R.id.radioButton_expansion_type_decrease) {
            text = menu.getContext().getString(R.string.decrease) + "\n" + wandExpansion + " " + menu.getContext().getString(R.string.px);
            wandExpansion = -wandExpansion;
        } else {
            text = menu.getContext().getString(R.string.expansion) + "\n" + wandExpansion + " " + menu.getContext().getString(R.string.px);
        }
        menu.wandExpansionButton.setText(text);
        PaintActivity.nSetWandExtend(wandExpansion);
    }
}
