/*
 * Reads a vertical and a horizontal count from a dialog and clamps each to 1..20. It passes them
 * to PaintActivity.nEventDivFrameRectN, then tells the target fragment through
 * SplitConfirmListener. onCreateDialog inflates the layout, binds the two EditText fields and
 * prefills both with 2. The OK handler acts only when PaintActivity.nIsKomaExists holds for the
 * active layer. onDestroyView releases the binding, which nulls the fields again.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;

public class AutoSplitDialogFragment extends DialogFragment {

    /**
     * Set in onCreateDialog and released in onDestroyView; calling unbind() a second time throws.
     */
    public Unbinder binding;

    @BindView(R.id.edittext_split_vertical) public EditText mEdittextSplitVertical;
    @BindView(R.id.edittext_split_horizontal) public EditText mEdittextSplitHorizontal;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException while the dialog is being created if the target
        // fragment does not implement SplitConfirmListener.
        final SplitConfirmListener listener = (SplitConfirmListener) getTargetFragment();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because AlertDialog.Builder.setView attaches the view itself.
        View view = inflater.inflate(R.layout.dialog_auto_split_koma, null);
        binding = ButterKnife.bind(this, view);

        mEdittextSplitVertical.setText("2");
        mEdittextSplitHorizontal.setText("2");

        Dialog dlg = new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean validFlg = true;
                        // With no match on the active layer, a short toast is shown and neither
                        // the split nor the listener runs.
                        if(!PaintActivity.nIsKomaExists(PaintActivity.nGetActiveLayer())){
                            Toast.makeText(AutoSplitDialogFragment.this.getActivity().getApplicationContext(), R.string.message_exists_koma, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try
                        {
                            int vertical;
                            // An empty field counts as 1. Text that is not an int, including
                            // digits past the int range, makes new Integer throw and lands in the
                            // catch below.
                            if(StringUtils.isEmpty(mEdittextSplitVertical.getText().toString())){
                                vertical = 1;
                            }else{
                                vertical = new Integer(mEdittextSplitVertical.getText().toString());
                            }
                            int horizontal;
                            if(StringUtils.isEmpty(mEdittextSplitHorizontal.getText().toString())){
                                horizontal = 1;
                            }else{
                                horizontal = new Integer(mEdittextSplitHorizontal.getText().toString());
                            }
                            // Clamped to 1..20, so an input of 0 becomes 1 and 35 becomes 20. A
                            // field left at its prefilled 2 passes through unchanged.
                            if(vertical < 1){
                                vertical = 1;
                            }else if(vertical > 20){
                                vertical = 20;
                            }
                            if(horizontal < 1){
                                horizontal = 1;
                            }else if(horizontal > 20){
                                horizontal = 20;
                            }
                            // Horizontal is passed third and vertical fourth; the remaining
                            // arguments are fixed.
                            PaintActivity.nEventDivFrameRectN(0, 0, horizontal, vertical, 1, 1, 0);
                            validFlg = true;
                        }
                        catch (Exception e)
                        {
                            // Any exception in the try, including one thrown by
                            // nEventDivFrameRectN, shows this long toast and skips the listener.
                            String msg = getResources().getString(R.string.message_confirm_input);
                            Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                            validFlg = false;
                        }
                        if(!validFlg){
                            return;
                        }
                        listener.onSplitConfirmed();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Resizes the window when the soft keyboard opens, so the two fields stay visible.
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dlg;
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super nulls both EditText fields. It relies on onCreateDialog having set
        // binding.
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * 分割が確定したことを通知するリスナ
     *
     */
    public interface SplitConfirmListener {
        /**
         * Called only after nEventDivFrameRectN has returned without throwing.
         */
        void onSplitConfirmed();
    }
}
