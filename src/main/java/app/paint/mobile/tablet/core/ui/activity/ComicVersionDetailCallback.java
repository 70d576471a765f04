package app.paint.mobile.tablet.core.ui.activity;

import android.view.View;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.ui.activity.UrlSchemeActivity;
import com.brivoro.drive.api.json.comics.items.versions.detail.response.ComicItemsVersionsDetailResponse;
import com.brivoro.drive.api.json.resources.enums.Type;

/**
 * The detail of a comic page's version, from a URL scheme link: the version's file is downloaded
 * into files/tmp and opened in the paint screen as that page (request code 400).
 */
public class ComicVersionDetailCallback
        implements ApiRequestTask.ResponseCallback<ComicItemsVersionsDetailResponse> {

    public final UrlSchemeActivity activity;
    public final Long comicId;
    public final Long episodeId;

    public ComicVersionDetailCallback(UrlSchemeActivity activity, Long comicId, Long episodeId) {
        this.activity = activity;
        this.comicId = comicId;
        this.episodeId = episodeId;
    }

    @Override
    public void onSuccess(ComicItemsVersionsDetailResponse response) {
        IllustrationVersionDetailCallback.openVersion(activity,
                response.getBody().getExportFile().getUrl().toString(), comicId, episodeId, Type.COMIC);
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.mTextMessage.setText(errorMessage);
        activity.mProgressLoading.setVisibility(View.INVISIBLE);
    }
}
