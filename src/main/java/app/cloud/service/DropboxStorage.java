/*
 * Implements CloudStorage on the Dropbox SDK. authenticate builds a DbxClientV2 from a token taken
 * from the SDK's Auth result or from preferences. Every file operation fetches that client through
 * getClient and runs on an AsyncTask that reports back through the caller's callback. Listing and
 * search share ListFilesTask, which turns SDK metadata into CloudFile objects; uploads and
 * downloads use TransferTask; sign-out revokes the token in the background. Two preference entries
 * act as shared state: the saved access token, and a revoked flag that blocks any token until the
 * next authenticate clears it.
 */
package app.cloud.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.http.OkHttpRequestor;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.SearchMatch;
import com.dropbox.core.v2.files.WriteMode;
import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.text.util.StringUtils2;

/**
 * クラウドストレージのDropbox実装
 */
public class DropboxStorage implements CloudStorage {


    /**
     * Null until authenticate finds a token; while it is null, getClient throws, and every file
     * operation turns that into onFailure.
     */
    public DbxClientV2 client = null;

    /**
     * Prefixes a slash to relative paths, so "art/a.mdp" becomes "/art/a.mdp"; paths that already
     * start with a slash, and the empty path, pass through unchanged, so calling it twice is
     * harmless.
     */
    public static String toDropboxPath(String path) {
        if (path.isEmpty()) {
            return path;
        } else {
            if (!path.startsWith("/")) {
                return StringUtils2.concat("/", path);
            } else {
                return path;
            }
        }
    }

    /**
     * The SDK's request settings. The setting "pref_dropbox_api_url" (e.g. "http://127.0.0.1:8080"),
     * when set, sends the SDK's calls to that server instead of Dropbox's own.
     */
    public static DbxRequestConfig requestConfig(Context context) {
        // With no server set, the stock request config is used.
        final String server = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dropbox_api_url", "");
        if (server.isEmpty()) {
            return new DbxRequestConfig("Name/Version");
        }
        OkHttpClient httpClient = OkHttpRequestor.defaultOkHttpClient();
        // Each request is rebuilt as the configured server followed by the original URL's path and
        // query, so only its scheme and host are replaced.
        httpClient.interceptors().add(chain -> chain.proceed(chain.request().newBuilder()
                .url(server + chain.request().url().getFile()).build()));
        return DbxRequestConfig.newBuilder("Name/Version").withHttpRequestor(new OkHttpRequestor(httpClient)).build();
    }

    @Override
    public boolean isAuthenticated(Context context) {
        // The revoked flag set by signOut overrides any token that is still available.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dropbox_authentication_revoked", false)) {
            return false;
        }

        // Prefers the token from the most recent OAuth flow and falls back to the one saved by
        // authenticate; only the presence of a token is checked, and no client is created here.
        String oauth2Token = Auth.getOAuth2Token();
        if (oauth2Token == null) {
            oauth2Token =
                    PreferenceManager.getDefaultSharedPreferences(context).getString("dropbox_access_token", null);
        }
        return oauth2Token != null;
    }

    @Override
    public boolean authenticate(Context context) {
        String accessToken = null;
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dropbox_authentication_revoked", false)) {
            accessToken = Auth.getOAuth2Token();
            // A fresh token is saved so later sessions can reuse it without a new OAuth flow.
            if (accessToken != null) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("dropbox_access_token", accessToken);
                editor.apply();
            } else {
                accessToken = PreferenceManager.getDefaultSharedPreferences(context).getString("dropbox_access_token", null);
            }
        }
        if (accessToken != null) {
            DbxRequestConfig config = requestConfig(context);
            // The client is rebuilt on every successful call, through requestConfig, so the server
            // override applies.
            client = new DbxClientV2(config, accessToken);
            return true;
        } else {
            // No token: clears the revoked flag, drops the client and launches the OAuth activity;
            // the token that flow yields is picked up through Auth.getOAuth2Token on a later
            // authenticate.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("dropbox_authentication_revoked", false);
            editor.apply();
            client = null;
            Auth.startOAuth2Authentication(context, PaintActivity.nGetDropBoxApiKey());
            return false;
        }
    }

    @Override
    public void signOut(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Removes the saved token so authenticate cannot fall back to it.
        editor.putString("dropbox_access_token", null);
        editor.apply();
        // Revokes the token of the latest OAuth flow on a background task that uses its own
        // client.
        String accessToken = Auth.getOAuth2Token();
        if (accessToken != null) {
            DbxRequestConfig config = requestConfig(context);
            DbxClientV2 client = new DbxClientV2(config, accessToken);
            new RevokeTokenTask().execute(client);
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        // Marks the account revoked, so isAuthenticated reports false and authenticate ignores
        // tokens until it has restarted OAuth.
        editor.putBoolean("dropbox_authentication_revoked", true);
        editor.apply();
    }

    @Override
    public void listFiles(final String folderPath, final ListCallback callback) {
        DbxClientV2 client;
        try {
            client = getClient();
        } catch (IllegalStateException e) {
            callback.onFailure(e);
            return;
        }
        // Runs on an AsyncTask; the callback is invoked on the main thread from onPostExecute.
        new ListFilesTask(folderPath, callback).execute(client);
    }

    @Override
    public void upload(String from, String to, TransferCallback callback) {
        DbxClientV2 client;
        try {
            client = getClient();
        } catch (IllegalStateException e) {
            callback.onFailure(e);
            return;
        }
        // from becomes the Dropbox destination, and to is the device file that TransferTask reads.
        new TransferTask(toDropboxPath(from), to, true, callback).execute(client);
    }

    @Override
    public void download2(String from, String to, TransferCallback callback) {
        DbxClientV2 client;
        try {
            client = getClient();
        } catch (IllegalStateException e) {
            callback.onFailure(e);
            return;
        }
        // Roles are reversed here: from is the device file that TransferTask writes, and to is the
        // Dropbox source.
        new TransferTask(from, toDropboxPath(to), false, callback).execute(client);
    }

    @Override
    public void search2(String path, String query, ListCallback callback) {
        DbxClientV2 client;
        try {
            client = getClient();
        } catch (IllegalStateException e) {
            callback.onFailure(e);
            return;
        }
        new ListFilesTask(path, query, callback).execute(client);
    }

    /**
     * Throws IllegalStateException until authenticate has built a client; the CloudStorage methods
     * catch it and report it through their callback.
     */
    public final DbxClientV2 getClient() {
        if (client == null) {
            throw new IllegalStateException("You should authenticate first.");
        }
        return client;
    }

    /**
     * Shared by listing and search: the constructor used sets isSearch, and the listing form
     * leaves query empty.
     */
    public static class ListFilesTask extends AsyncTask {
        public String path;
        public String query;
        public ListCallback callback;
        public Throwable error = null;
        public boolean isSearch;

        public ListFilesTask(String path, ListCallback callback) {
            this.path = path;
            this.query = "";
            this.callback = callback;
            this.isSearch = false;
        }

        public ListFilesTask(String path, String query, ListCallback callback) {
            this.path = path;
            this.query = query;
            this.callback = callback;
            this.isSearch = true;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            DbxClientV2 client = (DbxClientV2)objects[0];
            ArrayList<Metadata> results;
            try {
                results = new ArrayList<>();
                if (isSearch) {
                    // Collects the metadata of each search match for query under the normalized
                    // path.
                    for (SearchMatch data : client.files().search(toDropboxPath(path), query).getMatches()) {
                        results.add(data.getMetadata());
                    }
                } else {
                    ListFolderResult listing = client.files().listFolder(toDropboxPath(path));
                    results.addAll(listing.getEntries());
                    // Listing is paged: each continuation call uses the previous page's cursor
                    // until getHasMore is false, so results hold every entry of the folder.
                    while (listing.getHasMore()) {
                        listing = client.files().listFolderContinue(listing.getCursor());
                        results.addAll(listing.getEntries());
                    }
                }
            } catch (DbxException e) {
                // A null result signals failure to onPostExecute, which then reports the stored
                // error.
                results = null;
                error = e;
            }
            return results;
        }

        @Override
        public void onPostExecute(Object o) {
            List<Metadata> results = (List<Metadata>) o;
            if (results != null) {
                ArrayList<CloudFile> files = new ArrayList<>();
                toDropboxPath(path);
                for (Metadata result : results) {
                    String path = result.getPathDisplay();
                    // Display paths lose their leading slash, so "/art/a.mdp" becomes "art/a.mdp"
                    // and CloudFile paths are relative.
                    if (path.startsWith("/")) {
                        path = path.substring(1);
                    }
                    CloudFile file = null;
                    if (result instanceof FileMetadata) {
                        FileMetadata r = (FileMetadata) result;
                        // Files keep the client-side modified time; folders get a null date.
                        file = new CloudFile(path, r.getClientModified(), false);
                    } else if (result instanceof FolderMetadata) {
                        if (path.startsWith("/")) {
                            path = path.substring(1);
                        }
                        file = new CloudFile(path, null, true);
                    }
                    files.add(file);
                }
                callback.onSuccess(files);
            } else {
                callback.onFailure(error);
            }
        }
    }

    /**
     * Fields are positional: for uploads, path is the Dropbox destination and otherPath the device
     * source; for downloads, path is the device file written and otherPath the Dropbox source.
     */
    public static class TransferTask extends AsyncTask {
        public String path;
        public String otherPath;
        public boolean isUpload;
        public TransferCallback callback;

        public TransferTask(String path, String otherPath, boolean isUpload, TransferCallback callback) {
            this.path = path;
            this.otherPath = otherPath;
            this.isUpload = isUpload;
            this.callback = callback;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            DbxClientV2 client = (DbxClientV2)objects[0];
            try {
                if (isUpload) {
                    File local = new File(otherPath);
                    InputStream is = new FileInputStream(local);
                    // OVERWRITE replaces an existing Dropbox file at the same path instead of
                    // failing.
                    client.files().uploadBuilder(toDropboxPath(path)).withMode(WriteMode.OVERWRITE).uploadAndFinish(is);
                } else {
                    File local = new File(path);
                    OutputStream os = new FileOutputStream(local);
                    try {
                        client.files().download(toDropboxPath(otherPath)).download(os);
                    } finally {
                        // The output file is closed even when the download throws.
                        os.close();
                    }
                }
            } catch (DbxException | IOException e) {
                // The exception is returned rather than thrown, so onPostExecute can pass it to
                // the callback on the main thread.
                return e;
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            // A null result means success and triggers onNext, which lets the controller start the
            // next file.
            Throwable throwable = (Throwable) o;
            if (throwable == null) {
                callback.onNext();
            } else {
                callback.onFailure(throwable);
            }
        }
    }

    /**
     * Revokes the token without any callback; a DbxException is discarded, so sign-out completes
     * locally whatever the server replies.
     */
    public static class RevokeTokenTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objects) {
            DbxClientV2 client = (DbxClientV2)objects[0];
            try {
                client.auth().tokenRevoke();
            } catch (DbxException e) {
            }
            return null;
        }
    }
}
