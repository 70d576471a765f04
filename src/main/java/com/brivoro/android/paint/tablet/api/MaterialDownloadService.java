/*
 * Downloads a batch of materials as a started service and reports progress in a single
 * notification. onStartCommand reads the list packed by createIntent, expects two finished steps
 * per material, and requests each material's details from the drive API with a callback for its
 * type. Static helpers take the service explicitly; they start file and thumbnail downloads and
 * record finished steps. When the last step is recorded, onItemFinished merges the new items into
 * the stored "material_map" preference and broadcasts a result message.
 */
package com.brivoro.android.paint.tablet.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.common.text.util.StringUtils2;
import app.net.task.ApiRequestTask;
import app.net.task.ApiClient;
import app.net.task.TilesDownloadCallback;
import core.paint.android.tablet.common.api.TonesDownloadCallback;
import core.paint.android.tablet.common.api.ItemsDownloadCallback;
import core.paint.android.tablet.common.api.MaterialFileCallback;
import core.paint.android.tablet.common.api.MaterialThumbnailTask;
import core.paint.android.tablet.common.api.MaterialFileDownloadTask;
import app.util.FileUtils;
import core.image.loader.ThumbnailResult;

import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.model.MaterialItem;
import com.brivoro.drive.api.json.materials.items.detail.response.ItemsDetailResponse;
import com.brivoro.drive.api.json.materials.tiles.detail.response.TilesDetailResponse;
import com.brivoro.drive.api.json.materials.tones.detail.response.TonesDetailResponse;
import com.brivoro.drive.api.json.resources.enums.MaterialType;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialDownloadService extends Service {

    private static final String MATERIAL_NOTIFICATION_CHANNEL_ID = "material_download_notification";

    /**
     * Steps expected for the current batch, two per material. With completedCount it also marks
     * whether a batch is running, because onStartCommand only accepts work when the two are equal.
     */
    public int totalCount;
    public int completedCount;

    public static Intent createIntent(Context context, ArrayList<MaterialItem> items) {
        Intent intent = new Intent(context, MaterialDownloadService.class);
        intent.putParcelableArrayListExtra("material_list", items);

        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind( Intent intent ) {
        // Returns null, so clients cannot bind and must start the service with an intent.
        return null;
    }

    /**
     * Set by onItemFinished when a step fails; the last step reads it to pick the error or the
     * completion notification and message.
     */
    public boolean hasError;
    /**
     * Items from successful steps; recreated by each onStartCommand and saved to preferences when
     * the batch ends.
     */
    public List<MaterialItem> items;
    /**
     * Built once and reused, so settings from earlier calls carry over to later updates.
     */
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Maps progress to notification text: -1 means failure and shows the error icon, 100 means
     * finished, and any other value shows a percentage, e.g. 50 gives the downloading message plus
     * " 50%".
     */
    public final void updateNotification( int progress ) {
        String message;
        String description;
        int smallResId = R.drawable.ic_stat_download;

        if ( progress == -1 ) {
            message = getString(R.string.message_download_error);
            description = getString(R.string.message_download_error_detail);
            smallResId = R.drawable.ic_stat_error;
        } else if ( progress == 100 ) {
            message = getString(R.string.message_download_finished);
            description = getString(R.string.message_download_finished_detail);
        } else {
            message = getString(R.string.message_downloading) + " " + progress + "%";
            description = "";
        }

        if ( notificationBuilder == null ) {
            notificationBuilder = new NotificationCompat.Builder(this, MATERIAL_NOTIFICATION_CHANNEL_ID);
        }

        // Values strictly between 0 and 100 change only the title and bar, keeping the icon, style
        // and auto-cancel from the full setup done by the earlier call with 0.
        if ( progress > 0 && progress < 100 ) {
            notificationBuilder.setContentTitle(message)
                    .setProgress(100, progress,false);
        } else {
            notificationBuilder
                    .setSmallIcon(smallResId)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setTicker(message)
                    .setContentTitle(message)
                    .setStyle(new  NotificationCompat.BigTextStyle()
                            .bigText(description))
                    .setProgress(100, progress,false)
                    .setAutoCancel(true);
        }

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 makes every update replace the same notification.
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Records one finished step; a successful step with a null item still counts but adds nothing
     * to the list.
     */
    public static void onItemFinished( MaterialDownloadService service, boolean success, MaterialItem item ) {
        if ( success  ) {
            if ( item != null ) {
                service.items.add(item);
            }
        } else {
            service.hasError = true;
        }

        service.completedCount++;

        // With 3 materials totalCount is 6, so the sixth call ends the batch here, while the third
        // call shows 3*100/6 = 50%.
        if ( service.completedCount == service.totalCount ) {
            Intent intent = new Intent("com.brivoro.name.android.brivoro.paint.tablet.material_download");

            if ( service.hasError ) {
                service.updateNotification(-1);

                // エラーメッセージを通知
                intent.putExtra("material_result_message",
                        service.getString(R.string.message_publish_error));
            } else {
                service.updateNotification(100);

                // 完了メッセージを通知
                intent.putExtra("material_result_message",
                        service.getString(R.string.message_complete_downloading_materials));
                // Names the material from this last call: the localized tile, tone or item word,
                // empty for other types, joined by StringUtils2 with ':' ahead of its label.
                if ( item != null ) {
                    intent.putExtra("material_result_name",
                            StringUtils2.newBuilder(MaterialType.TILE.equals(item.getMaterialType()) ? service.getApplicationContext().getString(R.string.tile) :
                                    (MaterialType.TONE.equals(item.getMaterialType()) ? service.getApplicationContext().getString(R.string.tone) :
                                            (MaterialType.ITEM.equals(item.getMaterialType()) ? service.getApplicationContext().getString(R.string.item) : "")), ":")
                                    .append(item.getLabel())
                                    .toString());
                }
            }

            Context context = service.getApplicationContext();
            List<MaterialItem> items = service.items;

            String materialsFileString = FileUtils.getStringPref(context, "material_map", "");

            // Previously saved materials are appended after the new ones and the whole list is
            // written back as JSON; an empty preference means nothing was stored yet.
            if ( !materialsFileString.isEmpty() ) {
                items.addAll(FileUtils.loadMaterialItems(context));
            }

            FileUtils.putStringPref(context, "material_map", new Gson().toJson(items));
            // Sent only after the preference is written, so a receiver that reloads materials sees
            // this batch.
            service.sendBroadcast(intent);
        } else {
            service.updateNotification(service.completedCount * 100/service.totalCount);
        }
    }

    /**
     * Starts the asynchronous download of a material file from url, reporting to a
     * MaterialFileCallback bound to this service and item.
     */
    public static void downloadMaterialFile( MaterialDownloadService service, MaterialItem item, String url ) {
        new MaterialFileDownloadTask(new MaterialFileCallback(service, item)).execute(
                service.getApplicationContext(),
                url
        );
    }

    public static void downloadMaterialThumbnail( MaterialDownloadService service, ThumbnailResult result,MaterialItem item ) {
        new MaterialThumbnailTask(service, result, item).execute();
    }

    @Override public void onCreate() {
        super.onCreate();

        totalCount = 0;
        completedCount = 0;

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(MATERIAL_NOTIFICATION_CHANNEL_ID, "Artpad material download channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // Counts differ only while a batch is in progress, so a start during one is ignored and
        // its list dropped.
        if ( completedCount != totalCount ) {
            return Service.START_NOT_STICKY;
        }

        @SuppressWarnings("ConstantConditions") List<MaterialItem> materialList = intent.getParcelableArrayListExtra("material_list");

        items = new ArrayList<>();
        // An empty list gives 0, so the counts stay equal and no request is sent.
        totalCount = materialList.size() * 2;
        completedCount = 0;

        updateNotification(0);

        for ( MaterialItem item : materialList ) {
            // Detail endpoint for this material, built from the configured API base, the type's
            // string form with 's' appended, and the id.
            String url = ApiClient.getApiUrl(getApplicationContext()) +
                    "/drive-api/v1/materials/" +
                    item.getMaterialType().toString() + "s/" +
                    item.getId() + "/";

            // Each type parses the reply into its own detail response class and passes it to a
            // type-specific callback holding this service and item; every request sends an empty
            // body object.
            switch ( item.getMaterialType() ) {
                case TILE:
                    new ApiRequestTask<>(
                            TilesDetailResponse.class,
                            new TilesDownloadCallback(this, item)
                    ).execute(
                            getApplicationContext(),
                            url,
                            "{\"body\":{}}"
                    );

                    break;
                case ITEM:
                    new ApiRequestTask<>(
                            ItemsDetailResponse.class,
                            new ItemsDownloadCallback(this, item)
                    ).execute(
                            getApplicationContext(),
                            url,
                            "{\"body\":{}}"
                    );

                    break;
                case TONE:
                    new ApiRequestTask<>(
                            TonesDetailResponse.class,
                            new TonesDownloadCallback(this, item)
                    ).execute(
                            getApplicationContext(),
                            url,
                            "{\"body\":{}}"
                    );

                    break;
            }
        }

        return Service.START_NOT_STICKY;
    }
}
