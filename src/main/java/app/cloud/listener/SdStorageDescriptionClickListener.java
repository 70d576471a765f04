package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.SdStorageFragment;

/**
 * The locked page's "about this function" link: the paid function's detail page.
 */
public class SdStorageDescriptionClickListener implements View.OnClickListener {

    public final SdStorageFragment fragment;

    public SdStorageDescriptionClickListener(SdStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.openUnlockScreen(1);
    }
}
