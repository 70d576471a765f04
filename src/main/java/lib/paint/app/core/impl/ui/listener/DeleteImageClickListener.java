/*
 * Clears the chosen content from the shared ExportState and the screen's gallery tab, then resets
 * the form's image area to the placeholder and disables posting.
 */
package lib.paint.app.core.impl.ui.listener;

import android.view.View;

import app.api.state.ExportState;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;
import com.simpledraw.tool.R;

/**
 * Drops the chosen content: the form waits for another pick and can't be posted until then.
 */
public class DeleteImageClickListener implements View.OnClickListener {

    public final ArtworkPostActivity activity;

    public DeleteImageClickListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ExportState state = ExportState.instance;
        // The three sources are cleared together because ArtworkPostExportListener.showError
        // checks that all three are null before it falls back to the destination page.
        state.filePath = null;
        state.artworkId = null;
        state.imageUrl = null;
        state.presetInputType = -1;
        activity.galleryTabIndex = -1;

        activity.mImageArtwork.setImageResource(R.drawable.ic_placeholder);
        activity.mTextMassageChoseContent.setVisibility(View.VISIBLE);
        activity.mButtonImageDelete.setVisibility(View.GONE);
        activity.mButtonImagePreview.setVisibility(View.GONE);
        activity.mButtonPost.setEnabled(false);
    }
}
