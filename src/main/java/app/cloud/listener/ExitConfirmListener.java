package app.cloud.listener;

import android.content.Context;
import android.content.DialogInterface;

import app.api.state.AppSession;
import app.util.FileUtils;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.simpledraw.tool.R;

/**
 * The choice of the exit menu (R.array.text_exit_menu): 0 saves and then closes the paint
 * screen, 1 closes it without saving (the backup copy is dropped), 2 stays.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final PaintFragment fragment;

    public ExitConfirmListener(PaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = fragment.getActivity().getApplicationContext();
        switch (which) {
            case 0:
                fragment.showProgress(R.string.saving);
                AppSession.instance.saveArtwork(context, true);
                break;
            case 1:
                FileUtils.deleteCashFile(context);
                fragment.finishPaint();
                break;
            default:
                break;
        }
    }
}
