/*
 * Fetches brushes, palettes and materials from the drive API, with one button for each. Every
 * click locks the screen orientation, shows a progress dialog and starts a request whose callback
 * object gets this fragment. Brushes go through the shared SyncManager instance, while palettes
 * and materials go through ApiRequestTask objects kept in fields. The static hideProgress undoes
 * the lock and dismisses the dialog, so it needs an earlier showProgress call, the only place
 * progressDialog is set. onDetach clears the SyncManager's brush and material listeners and
 * cancels any stored task before calling super.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.net.task.ApiClient;
import app.net.task.ApiRequestTask;
import app.paint.shared.lib.core.net.SyncManager;
import app.dialog.BrushSyncCallback;
import app.dialog.MaterialSyncCallback;
import app.dialog.PaletteSyncCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.model.Brush;
import com.brivoro.drive.api.json.preferences.materials.get.response.PrefMaterialsGetResponse;
import com.brivoro.drive.api.json.preferences.palettes.get.response.PrefPalettesGetResponse;
import com.brivoro.drive.api.json.resources.PaletteColor;
import com.simpledraw.tool.R;

import java.util.List;

/**
 * ブラシ、パレットの同期を行う
 */
public class SyncDialogFragment extends DialogFragment {

    /**
     * 同期系コールバックリスナー
     */
    public interface SyncListener {
        void onBrushesSynced(List<Brush> brushes, List<Brush> deletedBrushes, boolean temporaryFavorites);

        void onPalettesSynced(List<PaletteColor> paletteColor, boolean temporaryFavorites);
    }

    @BindView(R.id.button_sync_brushes)
    public Button mButtonSyncBrushes;

    @BindView(R.id.checkBoxOverwriteBrushes)
    public CheckBox mCheckBoxOverwriteBrushes;

    @BindView(R.id.button_sync_palettes)
    public Button mButtonSyncPalettes;

    @BindView(R.id.checkBoxOverwritePalettes)
    public CheckBox mCheckBoxOverwritePalettes;

    @BindView(R.id.button_sync_materials)
    public Button mButtonSyncMaterials;

    public Unbinder unbinder;

    /**
     * Replaced by each showProgress call; null until the first one.
     */
    public ProgressDialog progressDialog;

    /**
     * Kept so that onDetach can cancel them; each click replaces the previous task in its field.
     */
    public ApiRequestTask palettesTask;
    public ApiRequestTask materialsTask;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // inflate layout
        View layout = View.inflate(getActivity(), R.layout.dialog_sync_data, null);

        // initialize ButterKnife
        unbinder = ButterKnife.bind(this, layout);

        mButtonSyncBrushes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncDialogFragment me = SyncDialogFragment.this;

                // The progress dialog appears before the request starts and, being non-cancelable,
                // is not dismissed by back or an outside touch.
                me.showProgress(R.string.message_processing);

                SyncManager syncManager = SyncManager.instance;
                Context applicationContext = me.getActivity().getApplicationContext();
                // The URL is ApiClient's base URL for this context followed by a fixed path, and
                // the callback object is built with this fragment.
                syncManager.syncBrushes(applicationContext, new BrushSyncCallback(me),
                        ApiClient.getApiUrl(applicationContext) + "/drive-api/v1/preferences/alpacabrushes/self/");
            }
        });

        mButtonSyncPalettes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SyncDialogFragment me = SyncDialogFragment.this;
                Context applicationContext = me.getActivity().getApplicationContext();

                String url = ApiClient.getApiUrl(applicationContext) + "/drive-api/v1/preferences/palettes/self/";

                me.showProgress(R.string.message_processing);

                me.palettesTask = new ApiRequestTask<>(PrefPalettesGetResponse.class,
                        new PaletteSyncCallback(me));
                // The task gets the application context, the URL and a JSON body holding an empty
                // "body" object.
                me.palettesTask.execute(applicationContext, url, "{\"body\":{}}");
            }
        });

        mButtonSyncMaterials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SyncDialogFragment me = SyncDialogFragment.this;
                Context applicationContext = me.getActivity().getApplicationContext();

                String url = ApiClient.getApiUrl(applicationContext) + "/drive-api/v1/preferences/materials/self/";

                me.showProgress(R.string.message_processing);

                // Same flow as palettes, but with the materials response type, path and callback.
                me.materialsTask = new ApiRequestTask<>(PrefMaterialsGetResponse.class,
                        new MaterialSyncCallback(me));
                me.materialsTask.execute(applicationContext, url, "{\"body\":{}}");
            }
        });

        // create dialog
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setNegativeButton(R.string.close, null)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind ButterKnife
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        SyncManager syncManager = SyncManager.instance;
        // SyncManager.instance is shared statically, so its brush and material listener fields are
        // set to null when this fragment detaches.
        syncManager.brushListener = null;
        syncManager.materialsListener = null;

        // Each task field is null until its button has been clicked; only null is checked, so an
        // already finished task is cancelled too.
        if (palettesTask != null) {
            // cancel task
            palettesTask.cancel(true);
        }

        if (materialsTask != null) {
            // cancel task
            materialsTask.cancel(true);
        }

        super.onDetach();
    }

    public static void hideProgress(SyncDialogFragment me) {
        // UNSPECIFIED hands orientation back to the system, undoing the lock from showProgress.
        me.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        me.progressDialog.dismiss();
    }

    public final void showProgress(int resId) {
        // LOCKED keeps the current orientation, so the screen does not rotate while a request
        // runs.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // No title, the resId string as message, not indeterminate and not cancelable.
        progressDialog = ProgressDialog.show(getActivity(), null, getString(resId), false, false);
        progressDialog.show();
    }
}
