/*
 * Shows an edit dialog for one artwork. onCreateDialog inflates the info layout, binds its five
 * views through ButterKnife, starts an ArtworkInfoLoader for the "artwork_id" argument, and wires
 * the retry button and the positive button to listener objects that each receive this fragment.
 * The positive button's click listener is set in the show listener, and the dialog that
 * onCreateDialog returns is created but not shown. onDestroyView releases the bindings, and
 * onDetach sets the loader's listener field to null so the loader stops pointing at the callback
 * once the fragment detaches.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import app.paint.shared.lib.core.loader.ArtworkInfoLoader;
import app.paint.shared.lib.core.ui.dialog.FixButtonListener;
import app.paint.shared.lib.core.ui.dialog.InfoLoadCallback;
import app.paint.shared.lib.core.ui.dialog.RetryClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.simpledraw.tool.R;

public class IllustrationInfoDialogFragment extends DialogFragment {
    public interface FixListener {
        void onFix();
    }

    @BindView(R.id.text_team_name)
    public TextView mTextTeamName;

    @BindView(R.id.edittext_title)
    public EditText mEdittextTitle;

    @BindView(R.id.edittext_description)
    public EditText mEdittextDescription;

    @BindView(R.id.button_network_error)
    public Button mButtonNetworkError;

    @BindView(R.id.viewanimator)
    public ViewAnimator mViewanimator;

    /**
     * Returned by ButterKnife.bind in onCreateDialog and used in onDestroyView to null the bound
     * fields again.
     */
    public Unbinder unbinder;

    public ArtworkInfoLoader infoLoader;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // inflate layout
        View layout = View.inflate(getActivity(), R.layout.dialog_illustration_info, null);

        // initialize ButterKnife
        unbinder = ButterKnife.bind(this, layout);

        // initialize loader
        infoLoader = new ArtworkInfoLoader();
        // The listener is attached before load is called, so any result the loader reports already
        // has a receiver.
        infoLoader.listener = new InfoLoadCallback(this);
        mButtonNetworkError.setOnClickListener(new RetryClickListener(this));

        // load data
        Context applicationContext = getActivity().getApplicationContext();
        // The fragment must have been given arguments; a missing "artwork_id" key reads as 0.
        infoLoader.load(applicationContext, getArguments().getLong("artwork_id"));

        // create dialog
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.project_edit)
                .setView(layout)
                .setPositiveButton(R.string.fix, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton is called here rather than right after create, because AlertDialog
                // builds its buttons only when the dialog is first shown.
                IllustrationInfoDialogFragment me = IllustrationInfoDialogFragment.this;

                // replace the positive button's handler so the dialog is not dismissed automatically
                ((AlertDialog) me.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new FixButtonListener(me));
            }
        });

        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind ButterKnife
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        infoLoader.listener = null;
    }
}
