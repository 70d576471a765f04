/*
 * Dialog with a single text field, filled in from the "arg_url" argument, or left empty if the
 * argument is missing. OK sends the edited text to the host through UrlChangeCallback, and cancel
 * does nothing. The listener is set while the fragment is attached to a host that implements the
 * callback, and cleared on detach.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.simpledraw.tool.R;

/**
 * URL変更ダイアログ
 *
 */
public class UrlChangeDialog extends DialogFragment {

	public UrlChangeCallback listener;

	/**
	 * API23未満の端末向けonAttachメソッド
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// From API 23 the Context overload sets the listener, so this overload sets it only on
		// older versions.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
			if (activity instanceof UrlChangeCallback) {
				listener = (UrlChangeCallback) activity;
			}
		}
	}

	/**
	 * API23以上の端末向けonAttachメソッド
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof UrlChangeCallback) {
			listener = (UrlChangeCallback) context;
		}
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final View v = View.inflate(getActivity(), R.layout.dialog_url_change, null);
		final EditText urlEdit = (EditText) v.findViewById(R.id.edittext_url);
		urlEdit.setText(getArguments().getString("arg_url", ""));

		return new AlertDialog.Builder(getActivity())
				.setView(v)
				.setPositiveButton(getActivity().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The listener is null when the host does not implement the callback. The
						// click then only closes the dialog.
						if(listener == null){
							return;
						}
						listener.onUrlConfirmed(urlEdit.getText().toString());
					}
				})
				.setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
				.create();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The listener is cleared so that the fragment keeps no reference to the host after
		// detaching.
		listener = null;
	}

	public interface UrlChangeCallback {
		void onUrlConfirmed(String url);
	}
}
