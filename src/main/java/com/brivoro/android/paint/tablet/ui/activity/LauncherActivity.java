/*
 * Routes a launch to MainActivity and then finishes without animation. An intent with a
 * "destination" extra forwards the parameters from FirebaseNotificationActivity.extractParams. An
 * intent with a data URI has its content copied into the cache by importFile, after a storage
 * permission request on API 23 and later, and the copy is handed on. A plain launch just starts
 * MainActivity. When the app's initialized flag is set, the destination and data cases only show a
 * toast.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.util.FileUtils;

import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.simpledraw.tool.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class LauncherActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        Intent intent = getIntent();
        if(intent.hasExtra("destination")  ) {
            // If the canvas is already open, nothing is forwarded; the activity still finishes at
            // the end.
            if (BrivoroPaintApp.initialized) {
                Toast.makeText(getApplicationContext(), R.string.message_canvas_opened, Toast.LENGTH_LONG).show();//キャンバスを開いている場合トースト表示
            } else {
                Intent sendIntent = new Intent(this, MainActivity.class);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Map<String,String> map = FirebaseNotificationActivity.extractParams(getIntent());
                // Each extracted key and value is copied as a string extra onto the MainActivity
                // intent.
                for ( String key : map.keySet() ) {
                    sendIntent.putExtra(key, map.get(key));
                }
                startActivity(sendIntent);
            }
        }
        else {
            final Uri data = intent.getData();
            if(data != null) {
                if (BrivoroPaintApp.initialized) {
                    Toast.makeText(getApplicationContext(), R.string.message_canvas_opened, Toast.LENGTH_LONG).show();//キャンバスを開いている場合トースト表示
                } else {
                    //重複起動チェック
                    String callerPackage = getIntent().getStringExtra("extraCallerPackage");
                    // A caller package equal to the app's own package shows a toast and skips the
                    // import.
                    if ("com.brivoro.android.paint.tablet".equals(callerPackage)) {
                        //重複起動のエラー表示
                        Toast.makeText(this, R.string.error_multiple_launch, Toast.LENGTH_SHORT).show();
                    } else {
                        //ストレージの書き込み権限のチェック
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean doHaveStoragePermission = (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                            // The method returns before finish so the activity stays alive to get
                            // onRequestPermissionsResult, which completes the import.
                            if (!doHaveStoragePermission) {
                                // Android 6.0以降で取得が必要
                                this.requestPermissions(
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        768);
                                return;
                            }
                            // Android 6.0以降で既に許可済みの場合はファイルを取り込む
                            importFile(data);//キャッシュにコピー
                        } else {
                            // Android 6.0未満ははAndroidManifest.xmlでのPERMISSION登録
                            // だけで権限許可の取得可能
                            importFile(data);
                        }
                    }
                }

            }
            else {
                Intent sendIntent = new Intent(this, MainActivity.class);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(sendIntent);
            }
        }
        // Every path that reaches here finishes. A zero transition suppresses the close animation.
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code used above is handled. An empty grantResults, such as a cancelled
        // request, counts as a denial and only shows a toast.
        if (requestCode == 768) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                final Uri data = getIntent().getData();
                importFile(data);
                finish();
                overridePendingTransition(0, 0);
            } else {
                // 許可されなかったユーザには処理は行わないが、一応トーストを表示しておく
                Toast.makeText(this, R.string.permission_message_import, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /*
    * 取り込むファイルをキャッシュにコピーする
     */
    public final void importFile(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            // A null stream shows an error toast and starts nothing.
            if (in == null) {
                Toast.makeText(this, R.string.message_error, Toast.LENGTH_SHORT).show();
                return;
            }

            File file;
            try {
                //拡張子を取得
                String myUri = FileUtils.getFileName(this,uri);
                String extension = FileUtils.getExtension(myUri);

                file = new File(getCacheDir(), "external_file_cache"+extension);
                file.createNewFile();
                OutputStream out = new FileOutputStream(file);
                try {
                    // Reads in 4096-byte chunks until read returns -1. Only len bytes are written,
                    // because the last chunk is usually partial.
                    byte[] buf = new byte[4096];
                    int len;
                    while (-1 != (len = in.read(buf)))
                    {
                        out.write(buf, 0, len);
                    }
                } finally {
                    // The nested finally blocks close the output and then the input, even when
                    // copying throws.
                    out.close();
                }
            } finally {
                in.close();
            }
            // MainActivity receives a file URI to the cached copy, not the original content URI.
            Uri importUri = Uri.fromFile(file);

            Intent sendIntent = new Intent(this, MainActivity.class);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setData(importUri);

            startActivity(sendIntent);
        } catch (IOException e) {
            Toast.makeText(this, R.string.message_error, Toast.LENGTH_SHORT).show();
        }catch(IllegalStateException e) {
            Toast.makeText(this, R.string.message_error, Toast.LENGTH_SHORT).show();

        }

    }

}
