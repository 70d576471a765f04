/*
 * Adds an edge width slider to the shared brush setting dialog, using the dialog_brush_edge
 * layout. The slider starts at the working brush's edge width and is held at 5 or more. The value
 * is written back only when the user lets go, and the preview is then redrawn.
 */
package app.dialog;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.widget.BrivoroSeekBar;
import com.simpledraw.tool.R;

/**
 * ブラシ編集ダイアログ
 *
 */
public class BrushEdgeDialog extends BrushSettingDialog {
	public BrivoroSeekBar edgeWidthSeekBar;

	@Override
	public void setupViews(View v) {
		// The parent call must come first, because it creates the working brush that the next line
		// reads.
		super.setupViews(v);

		edgeWidthSeekBar = (BrivoroSeekBar) v.findViewById(R.id.seekbar_edge_width);
		edgeWidthSeekBar.setProgress(brush.mEdgeWidth);

		edgeWidthSeekBar.setOnSeekBarChangeListener(new BrivoroSeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(BrivoroSeekBar brivoroSeekBar, int i, boolean b) {
				if(b){
					// シークバードラッグ中は値を丸める
					if(i < 5){
						brivoroSeekBar.setProgress(5);
					}
				}
			}

			@Override
			public void onStartTrackingTouch(BrivoroSeekBar brivoroSeekBar) {

			}

			@Override
			public void onStopTrackingTouch(BrivoroSeekBar brivoroSeekBar) {
				// This check is repeated on release so that the stored width is at least 5 even if
				// the last drag event went below it.
				if(brivoroSeekBar.getProgress() < 5){
					brivoroSeekBar.setProgress(5);
				}

				brush.mEdgeWidth = edgeWidthSeekBar.getProgress();
				updatePreview();
			}
		});
	}

	@Override
	public int getLayoutResId() {
		return R.layout.dialog_brush_edge;
	}
}
