/*
 * Starts the platform speech recognizer from the text tool dialog and asks for free-form
 * dictation. If no installed activity can handle that intent, it shows a short toast instead.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import com.simpledraw.tool.R;

/**
 * Starts voice input for the text tool; TextToolDialog.onActivityResult (request code 0x110)
 * inserts the first result at the caret.
 */
public class VoiceInputClickListener implements View.OnClickListener {

    public final TextToolDialog owner;

    public VoiceInputClickListener(TextToolDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The free-form model is meant for dictated text rather than short search phrases.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // Started from the dialog rather than its activity, so the result comes back to the
            // dialog with code 0x110.
            owner.startActivityForResult(intent, 0x110);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(owner.getActivity(), R.string.message_voice_input_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
