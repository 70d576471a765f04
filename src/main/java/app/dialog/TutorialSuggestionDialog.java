/*
 * Dialog offering the tutorial, reporting to the hosting activity through TutorialListener. The
 * listener is picked up in onAttach when the host implements the interface and cleared in
 * onDetach, and every callback checks it for null. Tapping the image or the transition button
 * requests the tutorial, while Close reports whether "don't show again" was checked. The dialog is
 * not cancelable, so Close is the only path that calls onDismissed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.simpledraw.tool.R;

public class TutorialSuggestionDialog extends DialogFragment {
    public TutorialListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TutorialListener) {
            listener = (TutorialListener) context;
        }
    }

    /**
     * Before API 23 only this Activity overload is called by the framework, so it sets the
     * listener there. From API 23 the Context overload does that, and this one skips.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && activity instanceof TutorialListener) {
            listener = (TutorialListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_tutorial_suggestion, null);
        ImageView image = (ImageView) view.findViewById(R.id.image_tutorial);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTutorialRequested();
                }
            }
        });

        Button button = (Button) view.findViewById(R.id.button_transition_tutorial);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTutorialRequested();
                }
            }
        });

        // Final so the Close handler can read its state when the button is clicked.
        final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.check_dont_show_again);

        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(R.string.close,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.onDismissed(dontShowAgain.isChecked());
                                }
                            }
                        }
                )
                .create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the dialog holds no reference to the departed activity.
        listener = null;
    }

    public interface TutorialListener {
        void onTutorialRequested();

        void onDismissed(boolean dontShowAgain);
    }
}
