/*
 * Reacts to a change of the bucket expansion type radio group. It reads the current amount from
 * the expansion seek bar, rewrites the expansion button's label, and sends a signed pixel amount
 * to the native bucket setting, which is negative when the decrease button is checked.
 */
package app.paint.listener;

import android.widget.RadioGroup;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.simpledraw.tool.R;

public class BucketExpandRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ToolMenu menu;

    public BucketExpandRadioListener(ToolMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int bucketExpansion = menu.bucketExpansionSeekBar.getProgress();
        String text;

        if (menu.bucketExpansionTypeGroup.getCheckedRadioButtonId() == R.id.radioButton_expansion_type_decrease) {
            text = menu.getContext().getString(R.string.decrease) + "\n" + bucketExpansion + " " + menu.getContext().getString(R.string.px);
            // The label above already holds the unsigned number, so only the sent value is
            // negated. For example, progress 3 shows "3 px" but is sent as -3.
            bucketExpansion = -bucketExpansion;
        } else {
            text = menu.getContext().getString(R.string.expansion) + "\n" + bucketExpansion + " " + menu.getContext().getString(R.string.px);
        }
        menu.bucketExpansionButton.setText(text);
        PaintActivity.nSetBucketExtend(bucketExpansion);
    }
}
