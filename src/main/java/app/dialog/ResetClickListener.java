/*
 * Shows the first animator child of a ComicItemsDetailDialog, then reloads its detail through
 * loadDetail.
 */
package app.dialog;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {
    public final ComicItemsDetailDialog owner;

    public ResetClickListener (ComicItemsDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.animator.setDisplayedChild(0);
        owner.loadDetail();
    }

}
