package app.cloud.service;

import java.util.Date;

/**
 * クラウドストレージ内のファイルを表すクラス
 */
public class CloudFile {

    /**
     * フルパス
     */
    public String path;

    /**
     * ファイル名
     */
    public String name;

    /**
     * ファイルの最終更新日時
     */
    public Date modified;

    /**
     * ディレクトリのときtrue
     */
    public boolean isDirectory;

    /**
     * 初期化を行う
     *
     * @param path        フルパス
     * @param modified    最終更新日時
     * @param isDirectory ディレクトリのときtrue
     */
    public CloudFile(String path, Date modified, boolean isDirectory) {
        this.path = path;
        // The name is the text after the last "/", e.g. "dir/a.mdp" gives "a.mdp". A path must not
        // be null.
        int i = path.lastIndexOf("/");
        name = path;
        if (i >= 0) {
            name = path.substring(i + 1);
        }
        this.modified = modified;
        this.isDirectory = isDirectory;
    }
}
