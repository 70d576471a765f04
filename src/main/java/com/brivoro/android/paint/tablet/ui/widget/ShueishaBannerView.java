/*
 * An image view that fetches a banner list in the background. load first cancels any running task
 * and clears its callback. It then starts a new BannerLoadTask on the thread pool, with a
 * BannerListener that holds this view and the two load arguments. Both steps lock the same
 * BannerTask, so a task and its callback are swapped together.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.net.task.BannerTask;

import com.brivoro.android.paint.tablet.model.banner.CustomBannerListResponse;

/**
 * バナーを表示するViewです。
 *
 */

public class ShueishaBannerView extends AppCompatImageView {
    public BannerTask bannerLoader;

    public ShueishaBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.bannerLoader = new BannerTask();
    }

    /**
     * 実行中の読み込みを取り消し、バナー一覧の読み込みを開始します。
     *
     * @param bannerId バナーID
     * @param code コード
     */
    public void load(String bannerId, String code) {
        // 実行中の読み込みを取り消す
        BannerTask currentLoader = this.bannerLoader;
        synchronized (currentLoader) {
            // Cleared along with the task, so the loader keeps no callback from the previous load.
            currentLoader.callback = null;
            if (currentLoader.task != null) {
                // cancel(false) does not interrupt a background thread that is already running; it
                // only marks the task as cancelled.
                currentLoader.task.cancel(false);
            }
            currentLoader.task = null;
        }

        BannerTask loader = this.bannerLoader;
        Context context = this.getContext();
        BannerTask.BannerCallback callback = new BannerListener(this, bannerId, code);
        synchronized (loader) {
            // The first block set task to null, so this only throws if another thread started a
            // load between the two locked blocks.
            if (loader.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            if (context == null) {
                throw new IllegalArgumentException("context must not be null.");
            }
            loader.callback = callback;
            AsyncTask<Object, Void, CustomBannerListResponse> task =
                    new BannerTask.BannerLoadTask(loader.callback);
            // Runs on the shared thread pool, so this load can overlap other AsyncTasks instead of
            // waiting behind them on the serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context,
                    "https://download.paintapp.example/paintapp/android/sendToPublish/banners.json", "");
            loader.task = task;
        }
    }


    /**
     * Where a loaded banner goes: this view, showing the banner named key of the category.
     */
    public static class BannerListener implements BannerTask.BannerCallback {
        /**
         * position receives bannerId and index receives code, in the order that load passes them.
         */
        public final ImageView imageView;
        public final String position;
        public final String index;

        public BannerListener(ImageView imageView, String position, String index) {
            this.imageView = imageView;
            this.position = position;
            this.index = index;
        }
    }
}
