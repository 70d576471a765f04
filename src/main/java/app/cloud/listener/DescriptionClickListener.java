package app.cloud.listener;

import android.view.View;

import com.brivoro.android.paint.tablet.ui.fragment.CloudStorageFragment;

/**
 * The locked page's "about this function" link: the paid function's detail page.
 */
public class DescriptionClickListener implements View.OnClickListener {

    public final CloudStorageFragment fragment;

    public DescriptionClickListener(CloudStorageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.showFunctionDetail(1);
    }
}
