/*
 * Shows and edits the details of one comic item. onCreateDialog binds the fields and starts
 * loadDetail at once. loadDetail sends a request to the item endpoint built from the comic_id and
 * page_id arguments. A non-null response body fills the fields and shows animator child 1. A null
 * body or a failed request shows child 2. The static maps convert between spinner positions and
 * enum values, and dismissing the dialog cancels the request.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ViewAnimator;

import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponse;
import com.brivoro.drive.api.json.comics.items.detail.response.ComicItemsDetailResponseBody;
import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;
import com.simpledraw.tool.R;

import java.util.HashMap;
import java.util.Map;

import app.net.task.ApiRequestTask;
import app.net.task.ApiClient;

public class ComicItemsDetailDialog extends DialogFragment {

    /**
     * Maps a spread spinner position to its enum value. The spinner entries must be in the same
     * order.
     */
    public static final SparseArray<RenditionPageSpread> spreadByIndex = new SparseArray<RenditionPageSpread>() {
        {
            put(0, RenditionPageSpread.AUTO);
            put(1, RenditionPageSpread.CENTER);
            put(2, RenditionPageSpread.LEFT);
            put(3, RenditionPageSpread.RIGHT);
        }
    };

    /**
     * The reverse of spreadByIndex. __EMPTY__ and null both map to 0, so a missing spread selects
     * AUTO. A value not listed here returns null and throws when unboxed.
     */
    public static final Map<RenditionPageSpread, Integer> indexBySpread = new HashMap<RenditionPageSpread, Integer>() {
        {
            put(RenditionPageSpread.AUTO, 0);
            put(RenditionPageSpread.CENTER, 1);
            put(RenditionPageSpread.LEFT, 2);
            put(RenditionPageSpread.RIGHT, 3);
            put(RenditionPageSpread.__EMPTY__, 0);
            put(null, 0);
        }
    };

    /**
     * Maps each of the ten item type spinner positions to an enum value, in spinner order.
     */
    public static final SparseArray<ComicItemType> itemTypeByIndex = new SparseArray<ComicItemType>() {
        {
            put(0, ComicItemType.PAGE);
            put(1, ComicItemType.COVER);
            put(2, ComicItemType.COVER_1);
            put(3, ComicItemType.COVER_2);
            put(4, ComicItemType.COVER_3);
            put(5, ComicItemType.COVER_4);
            put(6, ComicItemType.COVER_14);
            put(7, ComicItemType.COVER_23);
            put(8, ComicItemType.SPINE);
            put(9, ComicItemType.NONPAGE);
        }
    };

    /**
     * The reverse of itemTypeByIndex. It is used to select the item type spinner from the loaded
     * detail.
     */
    public static Map<ComicItemType, Integer> indexByItemType = new HashMap<ComicItemType, Integer>() {
        {
            put(ComicItemType.PAGE, 0);
            put(ComicItemType.COVER, 1);
            put(ComicItemType.COVER_1, 2);
            put(ComicItemType.COVER_2, 3);
            put(ComicItemType.COVER_3, 4);
            put(ComicItemType.COVER_4, 5);
            put(ComicItemType.COVER_14, 6);
            put(ComicItemType.COVER_23, 7);
            put(ComicItemType.SPINE, 8);
            put(ComicItemType.NONPAGE, 9);
            // A missing item type selects index 0, PAGE. Any type absent from this map
            // returns null and throws when unboxed.
            put(null, 0);
        }
    };

    public ViewAnimator animator;
    public EditText titleEdit;
    public Spinner spreadSpinner;
    public Spinner itemTypeSpinner;
    public EditText pageNumberEdit;
    public EditText descriptionEdit;

    /**
     * Kept in a field so that onDismiss can cancel the request.
     */
    public ApiRequestTask loader;
    /**
     * Holds the body from the last successful load. It stays null until a response arrives.
     */
    public ComicItemsDetailResponseBody detail;

    public final void loadDetail() {
        // getLong returns 0 for a missing key, so a missing argument requests id 0.
        final Long comicId = getArguments().getLong("comic_id");
        final Long pageId = getArguments().getLong("page_id");

        loader = new ApiRequestTask<>(ComicItemsDetailResponse.class, new ApiRequestTask.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                boolean success = false;
                ComicItemsDetailResponse response = (ComicItemsDetailResponse) result;
                detail = response.getBody();
                // Only a non-null body counts as success. The title, page number and description
                // are set only when present, so the existing field text is kept otherwise.
                if (detail != null) {
                    if (detail.getTitle() != null) {
                        titleEdit.setText(detail.getTitle());
                    }
                    spreadSpinner.setSelection(indexBySpread.get(detail.getRenditionPageSpread()));
                    itemTypeSpinner.setSelection(indexByItemType.get(detail.getComicItemType()));
                    if (detail.getPageNumber() != null) {
                        pageNumberEdit.setText(detail.getPageNumber().toString());
                    }
                    if (detail.getDescription() != null) {
                        descriptionEdit.setText(detail.getDescription());
                    }
                    success = true;
                }

                if (success) {
                    animator.setDisplayedChild(1);
                } else {
                    animator.setDisplayedChild(2);
                }
            }

            @Override
            public void onFailure(String message) {
                animator.setDisplayedChild(2);
            }
        });
        // Builds the item URL from the two ids. For example, comic 12 and item 34 give the base
        // API URL followed by "/drive-api/v1/comics/12/items/34/".
        String url = ApiClient.getApiUrl(getActivity().getApplicationContext())
                + "/drive-api/v1/comics/" + comicId + "/items/" + pageId + "/";
        // The request is sent with a JSON object that has an empty body.
        loader.execute(getActivity().getApplicationContext(),
                url,
                "{\"body\":{}}");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View v = View.inflate(getActivity(), R.layout.dialog_comic_items_detail, null);

        animator = (ViewAnimator) v.findViewById(R.id.viewanimator);
        titleEdit = (EditText) v.findViewById(R.id.edittext_title);
        spreadSpinner = (Spinner) v.findViewById(R.id.spinner_rendition_page_spread);
        itemTypeSpinner = (Spinner) v.findViewById(R.id.spinner_comic_item_type);
        pageNumberEdit = (EditText) v.findViewById(R.id.edittext_page_number);
        descriptionEdit = (EditText) v.findViewById(R.id.edittext_description);
        // This button is handled by ResetClickListener, which receives this dialog.
        View resetButton = v.findViewById(R.id.button_network_error);

        resetButton.setOnClickListener(new ResetClickListener(this));

        // The request starts only after every view it fills has been bound. Its callbacks write
        // straight into those fields.
        loadDetail();

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.page_edit)
                .setView(v)
                .setPositiveButton(R.string.fix, null)
                .setNegativeButton(R.string.cancel, null)
                .create();

        // Replacing the positive button's listener after show stops the automatic dismiss, so
        // SaveClickListener decides when the dialog closes.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveClickListener(ComicItemsDetailDialog.this));
            }
        });

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // loader is null only if loadDetail never ran. Otherwise the request is cancelled before
        // the fragment is dismissed.
        if (loader != null) {
            loader.cancel(true);
        }
        super.onDismiss(dialog);
    }

    /**
     * Callback that receives an updated item body.
     */
    public interface ComicItemsDetailCallback {
        void onDetailUpdated(ComicItemsDetailResponseBody result);
    }
}
