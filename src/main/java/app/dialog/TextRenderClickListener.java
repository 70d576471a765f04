/*
 * Validates the text tool's inputs, builds a render-request URL for the text API from the dialog's
 * controls, and starts a BitmapDownloadTask whose result goes to a TextRenderListener. The task is
 * kept in owner.task so that a later click is ignored while it is running. The loading view is
 * shown once the task starts.
 */
package app.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.net.task.BitmapDownloadTask;
import app.net.task.ApiClient;

import com.brivoro.android.paint.tablet.model.Font;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TextRenderClickListener implements View.OnClickListener {
	public final TextToolDialog owner;

	public TextRenderClickListener(TextToolDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		boolean hasInput = true;

		if (TextUtils.isEmpty(owner.textEdit.getText())) {
			Toast.makeText(owner.getActivity(), R.string.message_confirm_input, Toast.LENGTH_SHORT).show();
			owner.textEdit.setSelection(owner.textEdit.getText().length());
			hasInput = false;
		} else if (owner.textSizeSeekBar.getProgress() == 0) {
			owner.textSizeSeekBar.setProgress(1);
		}

		if (!hasInput) return;

		// Only one render runs at a time; a click during a running task does nothing.
		if (owner.task != null && owner.task.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}

		Font font = (Font) owner.fontSpinner.getSelectedItem();
		// Spaces in the font name become '+' here, and '&' becomes '%26' below, so the name cannot
		// split the query string.
		String fontName = font.getName().replaceAll(" ", "+");
		String textEncoded;

		try {
			textEncoded = URLEncoder.encode(owner.textEdit.getText().toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Toast.makeText(owner.getActivity(), R.string.message_cannot_text_string, Toast.LENGTH_LONG).show();
			owner.loadingView.setVisibility(View.VISIBLE);
			return;
		}

		String textformat = fontName.replace("&", "%26");
		String textString = textEncoded.replace("\n", "%0D%0A").replace(" ", "+").replace("\u3000", "%E3%80%80");
		// Alignment falls back to left when no known radio button is checked. The margin is half
		// the font size using integer division, so a size of 25 gives a margin of 12. For an
		// opaque color such as 0xFF3366CC, toHexString gives "ff3366cc" and substring(2) keeps
		// "3366cc". The foreground alpha is fixed at 100 and the background is fixed as
		// transparent white.
		final String url = ApiClient.getApiUrl(owner.getActivity()) +
				"/text-api/v1/render/?vertical="
				+ owner.verticalToggle.isChecked()
				+ "&antialias="
				+ (owner.antiAliasCheck.isChecked() ? "true" : "false")
				+ "&justify=true"
				+ "&usefonthints=true"
				+ "&font="
				+ textformat
				+ "&fontstyle="
				+ (owner.italicToggle.isChecked() ? "italic" : "normal")
				+ "&fontweight="
				+ (owner.boldToggle.isChecked() ? "bold" : "normal")
				+ "&fontsize="
				+ owner.textSizeSeekBar.getProgress()
				+ "&dpi="
				+ PaintActivity.nGetDpi()
				+ "&letterspacing="
				+ owner.letterSpacingSeekBar.getProgress()
				+ "&linespacing="
				+ owner.lineSpacingSeekBar.getProgress()
				+ "&linealign="
				+ (owner.alignGroup.getCheckedRadioButtonId() == R.id.radio_text_align_left ? "left"
				: (owner.alignGroup.getCheckedRadioButtonId() == R.id.radio_text_align_center ? "center"
				: (owner.alignGroup.getCheckedRadioButtonId() == R.id.radio_text_align_right ? "right" : "left")))
				+ "&margin="
				+ owner.textSizeSeekBar.getProgress() / 2
				+ "&fgcolor=%23"
				+ Integer.toHexString(owner.foregroundColor).substring(2)
				+ "&fgalpha=100"
				+ "&bgcolor=%23ffffff"
				+ "&bgalpha=0"
				+ "&text="
				+ textString;
		owner.task = new BitmapDownloadTask(new TextRenderListener(owner));
		owner.task.execute(owner.getActivity().getApplicationContext(), url);
		owner.loadingView.setVisibility(View.VISIBLE);
	}
}
