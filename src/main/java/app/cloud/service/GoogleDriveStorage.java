/*
 * Wraps Google Drive behind the CloudStorage interface, addressing files by slash-separated paths
 * that are resolved one folder title at a time starting from the root. authenticate reads the
 * saved account name, builds the credential and Drive client, and has to succeed before any remote
 * call, since every remote helper gets its client through getDrive. listFiles, search2, upload and
 * download2 each wrap a blocking helper in a DriveJob run by DriveTask, so network work happens on
 * a background thread and the callback fires on the UI thread. The job object carries the result
 * or the caught IOException from one phase to the other.
 */
package app.cloud.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.google.api.services.drive.model.ParentReference;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GoogleDriveStorage implements CloudStorage {

    /**
     * Splits work into a blocking part and a completion part; an implementation keeps its results
     * in its own fields so onComplete can read what execute produced.
     */
    public interface DriveJob {
        void execute();
        void onComplete();
    }

    /**
     * Runs job.execute in doInBackground on a worker thread and job.onComplete in onPostExecute on
     * the main thread, so execute has finished, and its writes are visible, before onComplete
     * starts.
     */
    public static class DriveTask extends AsyncTask<Void, Void, Void> {
        public DriveJob job;

        public DriveTask(DriveJob job) {
            this.job = job;
        }

        @Override
        public Void doInBackground(Void... param) {
            job.execute();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            job.onComplete();
        }
    }

    /**
     * Replaced by authenticate on every call, even when it then returns false.
     */
    public GoogleAccountCredential credential = null;
    /**
     * Null until authenticate finds a saved account; getDrive refuses to hand it out while it is
     * null.
     */
    public Drive drive = null;

    @Override
    public boolean authenticate(final Context context) {
        // The credential asks for the full Drive scope for whichever account is selected below.
        credential = GoogleAccountCredential.usingOAuth2(context, Collections.singletonList(DriveScopes.DRIVE));
        String accountName = getSavedAccountName(context);

        // No saved account means no client is built; an account has to be chosen and saved first,
        // and drive keeps whatever value it had.
        if (accountName.isEmpty()) {
            return false;
        }

        credential.setSelectedAccountName(accountName);
        Drive.Builder builder = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential);
        // The setting "pref_google_drive_api_url", when set, sends the calls to that server instead
        // of Google's own.
        String rootUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_google_drive_api_url", "");
        if (!rootUrl.isEmpty()) {
            builder.setRootUrl(rootUrl);
        }
        drive = builder.build();

        return true;
    }

    /**
     * Turns titles relative to a listed folder into paths from the root. For path "docs" and item
     * "a.txt" the result holds "docs/a.txt"; a path already ending in "/" gets no second slash. A
     * null, empty or "/" path returns the same list unchanged, otherwise a new list is built and
     * the input is left as is.
     */
    public static List<CloudFile> prefixPaths(GoogleDriveStorage self, List<CloudFile> items, String path) {
        if (path != null && !path.isEmpty() && !"/".equals(path)) {
            List<CloudFile> result = new ArrayList<>();

            if (!path.endsWith("/")) {
                path += "/"; // Add ending slash if not found
            }

            for (CloudFile item : items) {
                result.add(new CloudFile(path + item.path, item.modified, item.isDirectory));
            }

            items = result;
        }
        return items;
    }

    /**
     * A null or empty path lists the root; otherwise the path is resolved with findFile, and a
     * missing folder becomes a FileNotFoundException passed to onFailure rather than an empty
     * list.
     */
    @Override
    public void listFiles(final String path, final ListCallback callback) {
        new DriveTask(new DriveJob() {
            public Throwable error = null;
            public List<CloudFile> files = new ArrayList<>();

            @Override
            public void execute() {
                try {
                    String parentId = "root";

                    if (path != null && !path.isEmpty()) {
                        File parentFile = findFile("root", path);
                        if (parentFile != null) {
                            parentId = parentFile.getId();
                        } else {
                            error = new FileNotFoundException("Parent file: " + path + " not found.");
                            return;
                        }
                    }

                    // Listed titles are relative to the folder, so prefixPaths adds path to each
                    // one, giving paths that can be passed back to download2.
                    files = prefixPaths(GoogleDriveStorage.this, listFolderFiles(GoogleDriveStorage.this, parentId), path);
                } catch (IOException e) {
                    error = e;
                }
            }

            @Override
            public void onComplete() {
                if (error == null) {
                    callback.onSuccess(files);
                } else {
                    callback.onFailure(error);
                }
            }
        }).execute();
    }

    /**
     * Resolves path the same way as listFiles, but gathers matches from the whole subtree below
     * that folder; results are files only, each carrying its path under the folder, then prefixed
     * with path.
     */
    @Override
    public void search2(final String path, final String query, final ListCallback callback) {
        new DriveTask(new DriveJob() {
            public Throwable error = null;
            public List<CloudFile> files = new ArrayList<>();

            @Override
            public void execute() {
                try {
                    String parentId = "root";

                    if (path != null && !path.isEmpty()) {
                        File parentFile = findFile("root", path);
                        if (parentFile != null) {
                            parentId = parentFile.getId();
                        } else {
                            error = new FileNotFoundException("Parent file: " + path + " not found.");
                            return;
                        }
                    }

                    files = prefixPaths(GoogleDriveStorage.this, searchFilesRecursive(parentId, query), path);
                } catch (IOException e) {
                    error = e;
                }
            }

            @Override
            public void onComplete() {
                if (error == null) {
                    callback.onSuccess(files);
                } else {
                    callback.onFailure(error);
                }
            }
        }).execute();
    }

    /**
     * path is the remote destination and filename the local file to send; success is reported
     * through onNext.
     */
    @Override
    public void upload(final String path, final String filename, final TransferCallback callback) {
        new DriveTask(new DriveJob() {
            public Throwable error = null;

            @Override
            public void execute() {
                try {
                    uploadFile(GoogleDriveStorage.this, path, filename);
                } catch (IOException e) {
                    error = e;
                }
            }

            @Override
            public void onComplete() {
                if (error == null) {
                    callback.onNext();
                } else {
                    callback.onFailure(error);
                }
            }
        }).execute();
    }

    /**
     * localPath is written and remotePath is looked up on Drive; a missing remote file arrives in
     * onFailure as a FileNotFoundException.
     */
    @Override
    public void download2(final String localPath, final String remotePath, final TransferCallback callback) {
        new DriveTask(new DriveJob() {
            public Throwable error = null;

            @Override
            public void execute() {
                try {
                    downloadFile(GoogleDriveStorage.this, localPath, remotePath);
                } catch (IOException e) {
                    error = e;
                }
            }

            @Override
            public void onComplete() {
                if (error == null) {
                    callback.onNext();
                } else {
                    callback.onFailure(error);
                }
            }
        }).execute();
    }

    @Override
    public boolean isAuthenticated(Context context) {
        // Only checks the saved account name; it neither builds nor checks the client, so
        // authenticate still has to run before remote calls.
        return !getSavedAccountName(context).isEmpty();
    }

    @Override
    public void signOut(Context context) {
        // Storing null through SharedPreferences.Editor removes the key, so getSavedAccountName
        // returns the empty string afterwards.
        saveAccountName(context, null);
    }

    /**
     * Returns the id of the folder that should hold the last segment of path, creating missing
     * folders on the way. For "a/b/c.txt" it looks up "a/b"; if absent it recurses to find or
     * create "a" under root, then creates "b" inside it and returns b's id. A path with no slash
     * maps to "root".
     */
    public final String ensureFolder(String path) throws IOException {
        int index = path.lastIndexOf("/");

        if (index >= 0) {
            String subPath = path.substring(0, index);
            File dir = findFile("root", subPath);

            if (dir != null) {
                return dir.getId();
            } else {
                // The parent is resolved first so each new folder is inserted under an id that
                // already exists.
                String parentId = ensureFolder(subPath);
                String name;
                index = subPath.lastIndexOf("/");
                if (index >= 0) {
                    name = subPath.substring(index + 1);
                } else {
                    name = subPath;
                }

                Drive client = getDrive();
                File newDir = new File();
                newDir.setTitle(name);
                newDir.setParents(Collections.singletonList(new ParentReference().setId(parentId)));
                // The folder MIME type is what listFolderFiles and searchFilesRecursive use to
                // tell this item apart from files.
                newDir.setMimeType(MIMETYPE_FOLDER);

                return client.files().insert(newDir).execute().getId();
            }
        }

        return "root";
    }

    /**
     * Resolves a relative path one segment per request. split with limit 2 turns "a/b/c" into "a"
     * and "b/c": the first item titled "a" under parentId is found, then the call repeats with its
     * id and "b/c". Returns null as soon as a segment has no match; when several items share a
     * title, the first one returned is used.
     */
    public final File findFile(String parentId, String filename) throws IOException {
        Drive.Files.List request = getDrive().files().list();
        String[] pathComplete = filename.split("/", 2);

        final String query;
        final String[] subPathParts;
        if (pathComplete.length == 1) {
            // Titles are escaped so a quote or backslash in a name can't end the quoted string
            // early.
            query = "'" + parentId + "' in parents and trashed = false and title = '" + escapeQuery(filename) + "'";
            subPathParts = null;
        } else {
            query = "'" + parentId + "' in parents and trashed = false and title = '"
                    + escapeQuery(pathComplete[0]) + "'";
            subPathParts = pathComplete;
        }

        request.setQ(query);
        FileList files = request.execute();
        List<File> results = files.getItems();
        if (results.isEmpty()) {
            return null;
        }
        if (subPathParts == null) {
            return results.get(0);
        } else {
            return findFile(results.get(0).getId(), subPathParts[1]);
        }
    }

    // Escapes a value placed inside a single-quoted Drive query string
    private static String escapeQuery(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added for a quote would itself be doubled. Example: O'Neil becomes O\'Neil.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Looks the path up before opening the local file, so a missing remote file leaves localPath
     * untouched.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static void downloadFile(GoogleDriveStorage self, String localPath, String remotePath) throws IOException {
        Drive client = self.getDrive();
        File file = self.findFile("root", remotePath);
        if (file == null) {
            throw new FileNotFoundException("File " + remotePath + " not found.");
        }

        FileOutputStream out = null;
        try {
            // Opening the stream creates the local file or truncates an existing one.
            out = new FileOutputStream(localPath);
            // setAlt("media") makes the request return the file's content instead of its metadata,
            // streamed straight into out.
            client.files().get(file.getId())
                    .setAlt("media")
                    .executeAndDownloadTo(out);
        } finally {
            // Closed in finally so a failed download does not leave the stream open; out stays
            // null when the file could not be opened.
            if (out != null) {
                out.close();
            }
        }
    }

    public final Drive getDrive() {
        if (drive == null) {
            throw new java.lang.IllegalStateException("You should authenticate first.");
        }

        return drive;
    }

    /**
     * Replaces the content of the file at remotePath or creates it. Folders are ensured first so
     * an insert has a parent id that exists.
     */
    public static void uploadFile(GoogleDriveStorage self, String remotePath, String filename) throws IOException {
        Drive client = self.getDrive();

        String parent = self.ensureFolder(remotePath);
        String title;
        // The title is the last path segment: "a/b/c.txt" gives "c.txt", and a path without a
        // slash is used whole.
        int index = remotePath.lastIndexOf("/");
        if (index >= 0) {
            title = remotePath.substring(index + 1);
        } else {
            title = remotePath;
        }

        java.io.File mmFile = new java.io.File(filename);
        FileContent mediaContent = new FileContent("application/mdp", mmFile);
        File file = self.findFile("root", remotePath);

        // An existing file keeps its id and metadata and only its content is replaced, so no
        // second item with the same title is created.
        if (file != null) {
            client.files()
                    .update(file.getId(), file, mediaContent)
                    .execute();
        } else {
            file = new File()
                    .setTitle(title)
                    .setParents(Collections.singletonList(new ParentReference().setId(parent)));
            client.files()
                    .insert(file, mediaContent)
                    .execute();
        }
    }

    /**
     * The query returns items whose title contains filename plus every folder whatever its title,
     * so matches in deeper folders are reached. Folders are descended into but not added
     * themselves; a match "c.txt" inside child folder "b" comes back as "b/c.txt", always with
     * isDirectory false.
     */
    public final List<CloudFile> searchFilesRecursive(String parentId, String filename) throws IOException {
        Drive client = getDrive();
        Drive.Files.List request = client.files().list();
        request.setQ("'" + parentId + "' in parents and trashed = false and (title contains '" + escapeQuery(filename)
                + "' or mimeType = '" + MIMETYPE_FOLDER + "')");

        List<File> files = new ArrayList<>();

        do {
            FileList newFiles = request.execute();

            files.addAll(newFiles.getItems());
            // Pages are requested until the service returns no next page token, null or empty.
            request.setPageToken(newFiles.getNextPageToken());
        } while (request.getPageToken() != null &&
                request.getPageToken().length() > 0);

        List<CloudFile> result = new ArrayList<>();

        for (File file : files) {
            if (MIMETYPE_FOLDER.equals(file.getMimeType())) {
                List<CloudFile> children = searchFilesRecursive(file.getId(), filename);
                for (CloudFile child : children) {
                    result.add(new CloudFile(file.getTitle() + "/" + child.path, child.modified, child.isDirectory));
                }
            } else {
                result.add(new CloudFile(file.getTitle(), new Date(file.getModifiedDate().getValue()), false));
            }
        }

        return result;
    }

    /**
     * Returns the empty string when no account has been saved or after signOut.
     */
    public static String getSavedAccountName(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(PREFERENCE_KEY, "");
    }

    public static void saveAccountName(Context context, String accountName) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(PREFERENCE_KEY, accountName);
        edit.apply();
    }

    /**
     * Lists the direct children of parentId across all pages, as bare titles with their modified
     * dates and a folder flag taken from the MIME type.
     */
    public static List<CloudFile> listFolderFiles(GoogleDriveStorage self, String parentId) throws IOException {
        Drive client = self.getDrive();
        Drive.Files.List request = client.files().list();
        request.setQ("'" + parentId + "' in parents and trashed = false");

        List<File> files = new ArrayList<>();

        do {
            FileList newFiles = request.execute();

            files.addAll(newFiles.getItems());
            request.setPageToken(newFiles.getNextPageToken());
        } while (request.getPageToken() != null &&
                request.getPageToken().length() > 0);

        List<CloudFile> result = new ArrayList<>();

        for (File file : files) {
            result.add(new CloudFile(file.getTitle(), new Date(file.getModifiedDate().getValue()), file.getMimeType().equals(MIMETYPE_FOLDER)));
        }

        return result;
    }

    public static final String MIMETYPE_FOLDER = "application/vnd.google-apps.folder";
    private static final String PREFERENCE_KEY = "google_drive_account_name";

}
