/*
 * Declares the operations each cloud back end offers: sign-in state, authentication, sign-out,
 * listing, search, and single-file upload and download. Results come back through ListCallback or
 * TransferCallback rather than as return values, and onNext marks one finished transfer.
 */
package app.cloud.service;

import android.content.Context;

import java.util.List;

/**
 * クラウドストレージの共通インターフェース
 */
public interface CloudStorage {

    /**
     * ファイルリスト取得のコールバック
     */
    interface ListCallback {
        void onSuccess(List<CloudFile> items);

        void onFailure(Throwable throwable);
    }

    /**
     * アップロード・ダウンロードのコールバック
     */
    interface TransferCallback {
        void onNext();

        void onFailure(Throwable throwable);
    }

    boolean isAuthenticated(Context context);

    boolean authenticate(Context context);

    void signOut(Context context);

    void listFiles(final String folderPath, final ListCallback callback);

    void upload(String from, String to, TransferCallback callback);

    void download2(String from, String to, TransferCallback callback);

    void search2(String path, String query, ListCallback callback);
}
