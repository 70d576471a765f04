/*
 * Copies the edited fields of a ComicItemsDetailDialog into its detail object and passes that
 * object to the target fragment's ComicItemsDetailCallback. It then dismisses the dialog. Clicks
 * are ignored while the owner's loader task is running.
 */
package app.dialog;

import android.os.AsyncTask;
import android.view.View;

import com.brivoro.drive.api.json.resources.enums.ComicItemType;
import com.brivoro.drive.api.json.resources.enums.RenditionPageSpread;

import org.apache.commons.lang.StringUtils;

public class SaveClickListener implements View.OnClickListener {
    public final ComicItemsDetailDialog owner;

    public SaveClickListener (ComicItemsDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // A click that arrives during a running load is dropped, and nothing is written or sent.
        if ((owner.loader != null) && (owner.loader.getStatus().equals(AsyncTask.Status.RUNNING))) {
            return;
        }

        // 各入力項目の値を取得
        String title = owner.titleEdit.getText().toString();
        // Spinner positions map to enum values through the owner's static lists, so the list order
        // must match the order of the spinner entries.
        RenditionPageSpread spread = ComicItemsDetailDialog
                .spreadByIndex.get(owner.spreadSpinner.getSelectedItemPosition());
        ComicItemType itemType = ComicItemsDetailDialog
                .itemTypeByIndex.get(owner.itemTypeSpinner.getSelectedItemPosition());
        String pageNumber = owner.pageNumberEdit.getText().toString();
        String description = owner.descriptionEdit.getText().toString();

        owner.detail.setId(owner.getArguments().getLong("page_id"));
        owner.detail.setTitle(title);
        owner.detail.setRenditionPageSpread(spread);
        owner.detail.setComicItemType(itemType);
        Long value = null;
        // Only all-digit text becomes a number: "12" gives 12, while "", "-5" or "1a" give null.
        if (!StringUtils.isEmpty(pageNumber) && StringUtils.isNumeric(pageNumber)) {
            value = Long.parseLong(pageNumber);
        }
        owner.detail.setPageNumber(value);
        owner.detail.setDescription(description);

        // 呼び出し元へ通知する
        ComicItemsDetailDialog.ComicItemsDetailCallback callback =
                (ComicItemsDetailDialog.ComicItemsDetailCallback) owner.getTargetFragment();
        // The target fragment must implement ComicItemsDetailCallback, or this cast throws; it is
        // notified before the dialog is dismissed.
        callback.onDetailUpdated(owner.detail);

        owner.dismiss();
    }

}
