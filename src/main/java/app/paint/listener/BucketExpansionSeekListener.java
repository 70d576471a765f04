/*
 * Keeps the bucket expansion button's label and the engine's bucket extension in step with the
 * slider. Each progress change rebuilds the two-line label from the chosen direction and the
 * amount, then sends the signed amount to the engine.
 */
package app.paint.listener;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.brivoro.android.paint.tablet.ui.widget.ToolMenu;
import com.simpledraw.tool.R;

/**
 * The bucket's expansion slider: the button shows the amount and the engine gets it, negated when
 * the popup is set to decrease.
 */
public class BucketExpansionSeekListener implements BrivoroSeekBar.OnSeekBarChangeListener {
    public final ToolMenu menu;

    public BucketExpansionSeekListener(ToolMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onProgressChanged(BrivoroSeekBar seekBar, int progress, boolean fromUser) {
        // The amount is read from the bar itself; the progress argument is not used.
        int extendSize = seekBar.getProgress();
        String text;
        // With decrease chosen, the label keeps the positive amount while the engine gets its
        // negative; for example, 5 shows as 5 px and is sent as -5.
        if (menu.bucketExpansionTypeGroup.getCheckedRadioButtonId() == R.id.radioButton_expansion_type_decrease) {
            text = menu.getContext().getString(R.string.decrease) + "\n" + extendSize + " " + menu.getContext().getString(R.string.px);
            extendSize = -extendSize;
        } else {
            text = menu.getContext().getString(R.string.expansion) + "\n" + extendSize + " " + menu.getContext().getString(R.string.px);
        }
        menu.bucketExpansionButton.setText(text);
        // Sent on every change, including changes not made by the user, since fromUser is never
        // checked.
        PaintActivity.nSetBucketExtend(extendSize);
    }

    @Override
    public void onStartTrackingTouch(BrivoroSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(BrivoroSeekBar seekBar) {

    }
}
