/*
 * Holds the state of one illustration list load, namely the current listener and the running task,
 * and builds the relative query URL for a page. cancel clears both under the instance lock.
 * IllustrationListCallback takes the same lock before delivering a result, so a result that
 * arrives after cancel finds no callback. buildUrl starts from the page and per_page values and
 * appends filter and sort codes chosen from the ordinals of the parameter's filter mode and sort
 * order.
 */
package app.net.task;

import android.net.Uri;
import android.os.AsyncTask;

import app.common.text.util.StringUtils2;

import com.brivoro.android.paint.tablet.enums.ContentFilterMode;
import com.brivoro.android.paint.tablet.model.IllustrationParameter;

/**
 * イラスト一覧の読み込み処理
 *
 */
public class IllustrationListLoader
{
    public IllustrationListListener callback;

    public AsyncTask task;

    public interface IllustrationListListener
    {

    }

    /**
     * ユーザタスクをキャンセルします。
     */
    public synchronized void cancel()
    {
        // task.cancel(false) lets a request already in flight run to completion. It is the null
        // callback that keeps that request's result from reaching the old listener.
        this.callback = null;
        if (task != null)
        {
            task.cancel(false);
        }
        task = null;
    }

    /**
     * Pieces are appended in order: path with page and per_page, then the filter code, then the
     * sort code. Example: page 0, size 20, no filter, sort ordinal 0 gives
     * "/pub-api/v1/illusts/?page=0&per_page=20&f=pp".
     */
    public final String buildUrl(int page, int pageSize, IllustrationParameter param)
    {
        // 必須パラメータ
        String url = StringUtils2.concat("/pub-api/v1/illusts/?page=", page, "&per_page=", pageSize);

        // 作品リストの抽出／並び順（列挙子の序数で判定）
        if ( param.getFilterMode() == ContentFilterMode.NONE )
        {
            // With no filter, only sort ordinal 0 adds a parameter (f=pp); every other sort order
            // leaves the URL unchanged.
            switch ( param.getSortOrder().ordinal() )
            {
                case 0:
                {
                    url = StringUtils2.concat(url, "&f=pp");
                    break;
                }
            }
        }
        else
        {
            // Filter ordinals other than 1 to 4 add no filter parameter, but the sort switch below
            // still runs.
            switch ( param.getFilterMode().ordinal() )
            {
                case 1:
                {
                    // The keyword is percent-encoded (UTF-8) before it is appended to the query.
                    url = StringUtils2.newBuilder(url, "&f=kw&kw=").append(Uri.encode(param.getKeyword())).toString();
                    break;
                }
                case 2:
                {
                    // In this mode the parameter must carry a tag, since a null tag makes getId()
                    // throw NullPointerException.
                    url = StringUtils2.newBuilder(url, "&f=tg&id=").append(String.valueOf(param.getTag().getId())).toString();
                    break;
                }
                case 3:
                {
                    url = StringUtils2.concat(url, "&f=fv");
                    break;
                }
                case 4:
                {
                    url = StringUtils2.concat(url, "&f=fl");
                    break;
                }
            }

            // In filtered mode, sort ordinal 0 adds sort=pp and ordinal 1 adds sort=rt; other
            // ordinals add nothing.
            switch ( param.getSortOrder().ordinal() )
            {
                case 0:
                {
                    url = StringUtils2.concat(url, "&sort=pp");
                    break;
                }
                case 1:
                {
                    url = StringUtils2.concat(url, "&sort=rt");
                    break;
                }
            }
        }

        return url;
    }

}
