package app.lib.core.common.main.ui.activity;

import android.view.View;

import app.common.text.util.StringUtils2;

import com.brivoro.android.paint.tablet.ui.activity.ComicCreateActivity;

/**
 * The details page's button: the first page shows the canvas size and resolution as set there,
 * each size in its unit.
 */
public class DetailCompleteClickListener implements View.OnClickListener {

    public final ComicCreateActivity activity;

    public DetailCompleteClickListener(ComicCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringUtils2.setValueWithUnit(activity.mEdittextCanvasSizeWidth.getText().toString(),
                activity.mSpinnerCanvasSizeWidthUnit.getSelectedItemPosition(), activity.mTextCanvasWidth);
        StringUtils2.setValueWithUnit(activity.mEdittextCanvasSizeHeight.getText().toString(),
                activity.mSpinnerCanvasSizeHeightUnit.getSelectedItemPosition(), activity.mTextCanvasHeight);
        activity.mTextCanvasDpi.setText(activity.mEdittextDpi.getText());
        activity.goBackOrFinish();
    }
}
