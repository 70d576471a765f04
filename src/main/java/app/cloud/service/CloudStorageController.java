/*
 * Drives a sync between a device path and a cloud path through one CloudStorage chosen by
 * provider. A caller sets the paths with setPaths. startSync then checks the active flag and asks
 * requestAccount to secure permission and sign-in. It builds parallel lists of per-file paths and
 * hands them to transferFiles, which chains one transfer per file from each completion callback.
 * The fields active, remotePath, localPath and finished are shared with these callbacks: clearing
 * active silences pending callbacks, and a completed run nulls both paths.
 */
package app.cloud.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.simpledraw.tool.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.NotImplementedException;

import app.common.text.util.StringUtils2;

public class CloudStorageController {
    /**
     * While true, callbacks forward results; once false, storage callbacks here and in
     * FileListCallback return without acting, and startSync and transferFiles refuse to start.
     */
    public boolean active = true;
    public CloudStorage storage;
    public CloudProvider provider;
    /**
     * Its role depends on direction: for uploads it is the cloud folder or file written; for
     * downloads it is the device path written, as ensureParentDirectory and the directory branch
     * of startSync show. Nulled when a run completes.
     */
    public String remotePath;
    /**
     * Counterpart of remotePath: the device source for uploads, and the cloud path searched or
     * read for downloads.
     */
    public String localPath;
    public boolean isDirectory;
    /**
     * Set by transferFiles when the last file reports onNext; reset by setPaths.
     */
    public boolean finished;

    /**
     * Each id is the integer form accepted by the int constructor; the negative id of UNKNOWN
     * keeps it out of labels().
     */
    public enum CloudProvider {
        DROPBOX(0, "Dropbox"),
        GOOGLE_DRIVE(1, "Google Drive"),
        UNKNOWN(-1, "Unknown");
        public int id;
        public String label;
        CloudProvider(int id, String label) {
            this.id = id;
            this.label = label;
        }

        /**
         * Linear scan over the constants; an id with no match, such as 5, yields UNKNOWN rather
         * than null, so createStorage always has a constant to switch on.
         */
        public static CloudProvider fromId(int id) {
            for (CloudProvider p : values()) {
                if (p.id == id) {
                    return p;
                }
            }
            return UNKNOWN;
        }

        /**
         * Collects the labels of constants with non-negative ids in declaration order, giving
         * {"Dropbox", "Google Drive"}; each label's position equals its id, so a list position
         * maps back through fromId.
         */
        public static String[] labels() {
            ArrayList<String> result = new ArrayList<>();
            for (CloudProvider p : values()) {
                if (p.id >= 0) {
                    result.add(p.label);
                }
            }
            return result.toArray(new String[result.size()]);
        }

        public CloudStorage createStorage() {
            switch (this) {
                case DROPBOX:
                    return new DropboxStorage();
                case GOOGLE_DRIVE:
                    return new GoogleDriveStorage();
                default:
                    // Fallback for UNKNOWN: it reports no sign-in and fails every operation
                    // through its callback with NotImplementedException, so callers see an
                    // ordinary failure instead of a null storage.
                    return new CloudStorage() {
                        @Override
                        public boolean isAuthenticated(Context context) {
                            return false;
                        }

                        @Override
                        public boolean authenticate(Context context) {
                            return false;
                        }

                        @Override
                        public void signOut(Context context) {
                        }

                        @Override
                        public void listFiles(String folderPath, ListCallback callback) {
                            NotImplementedException e = new NotImplementedException();
                            callback.onFailure(e);
                        }

                        @Override
                        public void upload(String from, String to, TransferCallback callback) {
                            NotImplementedException e = new NotImplementedException();
                            callback.onFailure(e);
                        }

                        @Override
                        public void download2(String from, String to, TransferCallback callback) {
                            NotImplementedException e = new NotImplementedException();
                            callback.onFailure(e);
                        }

                        @Override
                        public void search2(String path, String query, ListCallback callback) {
                            NotImplementedException e = new NotImplementedException();
                            callback.onFailure(e);
                        }
                    };
            }
        }
    }

    public CloudStorageController(CloudProvider provider) {
        this.provider = provider;
        this.storage = provider.createStorage();
    }

    /**
     * Resolves the id through fromId, so an unrecognised id gives a controller backed by the
     * failing fallback storage.
     */
    public CloudStorageController(int providerId) {
        this.provider = CloudProvider.fromId(providerId);
        this.storage = provider.createStorage();
    }

    public boolean isAuthenticated(Context context) {
        return storage.isAuthenticated(context);
    }

    /**
     * Must precede startSync, which returns false while either path is null; clears finished for
     * the new run.
     */
    public void setPaths(String remotePath, String localPath, boolean isDirectory) {
        this.remotePath = remotePath;
        this.localPath = localPath;
        this.isDirectory = isDirectory;
        this.finished = false;
    }

    /**
     * Implemented by the UI layer so the controller can request permissions, start account-chooser
     * or auth-recovery activities, and report errors.
     */
    public interface UiCallback {
        @RequiresApi(api = Build.VERSION_CODES.M)
        void requestPermissions(String[] strings);
        void startAccountChooser(Intent intent);
        void startAuthRecovery(Intent intent);
        void onFailure(Throwable e);
    }

    public interface ProgressCallback extends UiCallback {
        void onProgress(int index, int total, boolean isFinished);
    }

    public interface FragmentCallback extends UiCallback {
    }

    /**
     * Returns true only when the storage is signed in. For Google Drive on API 23 and later it
     * first checks GET_ACCOUNTS; if that is missing, it asks the UI to request it and returns
     * false. It then calls authenticate. On failure, Google Drive gets an account chooser intent,
     * or null when no credential exists; other providers rely on authenticate having started
     * sign-in itself, as DropboxStorage does. A false result means startSync stops and must be
     * called again after the UI flow.
     */
    public final boolean requestAccount(Context context, UiCallback callback) {
        if (storage instanceof GoogleDriveStorage) {
            // アクセス許可
            if (Build.VERSION.SDK_INT >= 23) {
                boolean isGranted = (PackageManager.PERMISSION_GRANTED ==
                        context.checkSelfPermission(Manifest.permission.GET_ACCOUNTS));
                if (!isGranted) {
                    callback.requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS});
                    return false;
                }
            }
        }
        // アカウント選択
        if (!storage.authenticate(context)) {
            if (storage instanceof GoogleDriveStorage) {
                GoogleDriveStorage googleDriveStorage = (GoogleDriveStorage) storage;
                GoogleAccountCredential credential = googleDriveStorage.credential;
                callback.startAccountChooser(credential == null ? null : credential.newChooseAccountIntent());
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true when work was started, not when it completed; progress and errors arrive later
     * through callback.
     */
    public final boolean startSync(Context context, boolean upload, ProgressCallback callback) {
        if (!active) {
            return false;
        }
        if (remotePath == null || localPath == null) {
            return false;
        }
        if (!requestAccount(context, callback)) {
            return false;
        }
        // Read up front so the later search callback needs only this string.
        final String noDataMessage = context.getString(R.string.no_data);
        if (isDirectory) {
            // ディレクトリ同期
            if (upload) {
                // アップロード
                List<String> relativePaths = listFilesRecursive(new File(localPath));
                // Relative .mdp paths under the device folder; an empty result ends the run with
                // FileNotFoundException before any transfer starts.
                if (relativePaths.isEmpty()) {
                    callback.onFailure(new FileNotFoundException(context.getString(R.string.message_file_not_found)));
                    return false;
                }
                ArrayList<String> localPaths = new ArrayList<>();
                ArrayList<String> remotePaths = new ArrayList<>();
                // Example: localPath "/sdcard/art", remotePath "art" and relative path "sub/a.mdp"
                // give source "/sdcard/art/sub/a.mdp" and destination "art/sub/a.mdp"; the
                // destination list is passed first because transferFiles hands froms to the first
                // argument of upload.
                for (String relativePath : relativePaths) {
                    localPaths.add(localPath + "/" + relativePath);
                    remotePaths.add(remotePath + "/" + relativePath);
                }
                return transferFiles(upload, remotePaths, localPaths, callback);
            } else {
                // ダウンロード
                String shortLocalPath = localPath;
                // A trailing slash is trimmed so that substring(length + 1) below skips exactly
                // the separator after the folder name.
                if (shortLocalPath.endsWith("/")) {
                    shortLocalPath = StringUtils2.trimEnd(shortLocalPath, 1, 0);
                }
                String localPath2 = shortLocalPath;
                // Searches the cloud folder named by localPath for ".mdp"; the method returns true
                // at once and the work continues in this callback.
                storage.search2(shortLocalPath, ".mdp", new CloudStorage.ListCallback() {
                    @Override
                    public void onSuccess(List<CloudFile> items) {
                        if (!active) {
                            return;
                        }
                        if (items.size() < 1) {
                            callback.onFailure(new FileNotFoundException(noDataMessage));
                            return;
                        }
                        ArrayList<String> localPaths = new ArrayList<>();
                        ArrayList<String> remotePaths = new ArrayList<>();
                        for (CloudFile file : items) {
                            String toPath = file.path;
                            localPaths.add(toPath);
                            // Example: folder "art" and match "art/sub/a.mdp" give relative path
                            // "sub/a.mdp", written on the device at remotePath + "/sub/a.mdp".
                            String relativePath = toPath.substring(localPath2.length() + 1);
                            remotePaths.add(remotePath + "/" + relativePath);
                        }
                        // The return value is dropped; failures from here reach callback.onFailure
                        // directly.
                        transferFiles(upload, remotePaths, localPaths, callback);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (!active) {
                            return;
                        }
                        callback.onFailure(throwable);
                    }
                });
                return true;
            }
        } else {
            // Single file: one-element lists, with remotePath as the first argument of upload or
            // download2.
            return transferFiles(upload, Collections.singletonList(remotePath), Collections.singletonList(localPath), callback);
        }
    }

    /**
     * Transfers the pairs one at a time: each onNext from the storage advances the counter and
     * starts the next pair, so only one transfer is in flight. froms and tos must have equal sizes
     * of at least one, since the first pair is read without a size check. For downloads, froms are
     * device paths, and their parent folders are created first.
     */
    public final boolean transferFiles(final boolean upload, final List<String> froms, final List<String> tos, final ProgressCallback callback) {
        if (!active) {
            return false;
        }
        final int total = froms.size();
        CloudStorage.TransferCallback cb2 = new CloudStorage.TransferCallback() {
            // Count of completed transfers, which is also the index of the next pair to start.
            int index = 0;
            @Override
            public void onNext() {
                if (!active) {
                    return;
                }
                // Example with total 3: the third onNext makes index 3, reports (3, 3, true) and
                // clears both paths, so startSync refuses to run again until setPaths is called.
                finished = ++index >= total;
                callback.onProgress(index, total, finished);
                if (index >= total) {
                    remotePath = null;
                    localPath = null;
                } else {
                    if (upload) {
                        storage.upload(froms.get(index), tos.get(index), this);
                    } else {
                        // A failed mkdirs stops the chain here; later pairs are not attempted.
                        if (!ensureParentDirectory(froms.get(index))) {
                            callback.onFailure(new IOException("Failed to create destination parent directory."));
                            return;
                        }
                        storage.download2(froms.get(index), tos.get(index), this);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!active) {
                    return;
                }
                // Auth errors that carry a recovery intent go to the UI; either way no further
                // pairs are started.
                if (throwable instanceof UserRecoverableAuthIOException) {
                    callback.startAuthRecovery(((UserRecoverableAuthIOException) throwable).getIntent());
                } else {
                    callback.onFailure(throwable);
                }
            }
        };
        if (upload) {
            storage.upload(froms.get(0), tos.get(0), cb2);
            return true;
        } else {
            if (!ensureParentDirectory(froms.get(0))) {
                callback.onFailure(new IOException("Failed to create destination parent directory."));
                return false;
            }
            storage.download2(froms.get(0), tos.get(0), cb2);
            return true;
        }
    }

    /**
     * サブディレクトリも辿り、.mdpファイルの相対パスを列挙した文字列のリストを返す
     */
    public final List<String> listFilesRecursive(File folder) {
        // listFiles returns null for a path that is not a folder or cannot be read, and that case
        // gives an empty list.
        File[] files = folder.listFiles();
        ArrayList<String> result = new ArrayList<>();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            String name = file.getName();
            // Names are tested before the directory check, so a folder whose name ends in .mdp is
            // listed and not entered; other non-folder files are skipped.
            if (name.endsWith(".mdp")) {
                result.add(name);
            } else if (file.isDirectory()) {
                List<String> names = listFilesRecursive(file);
                for (String name2 : names) {
                    // Child results are prefixed with this folder's name, so a.mdp plus sub/b.mdp
                    // yields ["a.mdp", "sub/b.mdp"].
                    result.add(file.getName() + "/" + name2);
                }
            }
        }
        return result;
    }

    /**
     * Creates the parent folders of a device path before a download writes it. Example:
     * "/sdcard/art/sub/a.mdp" needs "/sdcard/art/sub". A name without a slash, or one whose parent
     * already exists, returns true; otherwise the mkdirs result is returned.
     */
    public final boolean ensureParentDirectory(String filename) {
        int index = filename.lastIndexOf("/");
        if (index < 0) {
            return true;
        }
        String parent = filename.substring(0, index);
        File parentDir = new File(parent);
        if (parentDir.exists()) {
            return true;
        }
        boolean value = parentDir.mkdirs();
        return value;
    }

}
