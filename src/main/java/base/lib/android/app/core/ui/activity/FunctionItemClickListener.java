/*
 * Maps a tap on a row of the paid function list to a PaidFeature and starts the detail screen for
 * that feature. The row is read back through the list activity's adapter, so that adapter must be
 * set before any tap arrives. A title matching none of the three known strings starts nothing.
 */
package base.lib.android.app.core.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import app.feature.PaidFeature;

import com.brivoro.android.paint.tablet.ui.activity.PaidFunctionDetailActivity;
import com.brivoro.android.paint.tablet.ui.activity.PaidFunctionsListActivity;
import com.simpledraw.tool.R;

/**
 * A tap on a paid function row: opens that function's introduction. Rows are told apart by their
 * title resource, the only thing a FunctionItem carries besides its icon.
 */
public class FunctionItemClickListener implements AdapterView.OnItemClickListener {

    public final PaidFunctionsListActivity activity;

    public FunctionItemClickListener(PaidFunctionsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is looked up in the activity's current adapter at tap time, so it reflects
        // the list as shown now.
        PaidFunctionsListActivity.FunctionItem item = activity.adapter.getItem(position);
        // A null item ends the tap without starting any screen.
        if (item == null) {
            return;
        }
        PaidFeature feature;
        switch (item.titleRes) {
            case R.string.function_title_external_storage_gallery:
                feature = PaidFeature.EXTERNAL_STORAGE_GALLERY;
                break;
            case R.string.function_title_cloud_storage:
                feature = PaidFeature.CLOUD_STORAGE_GALLERY;
                break;
            case R.string.function_title_paint_functions:
                feature = PaidFeature.PAID_FUNCTIONS;
                break;
            // Rows with any other title, such as ones added later to the list, are not clickable
            // into a detail screen.
            default:
                return;
        }
        // The detail screen receives the feature's value, not the enum constant itself.
        activity.startActivity(PaidFunctionDetailActivity.createIntent(activity, feature.value));
    }
}
