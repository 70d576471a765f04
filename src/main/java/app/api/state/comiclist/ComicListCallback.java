package app.api.state.comiclist;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.RelatedTeam;

import java.util.List;

/**
 * What the comic list screen is told by ComicListState.
 */
public interface ComicListCallback {

    /** The comics to show (the whole list so far) and the teams they belong to. */
    void onComicsLoaded(List<ArtworkWithAdditionalMetaInfo> items, List<RelatedTeam> relatedTeams);

    /** The team spinner's entries. */
    void onSpinnerItemsLoaded(List<SpinnerItem> spinnerItems);

    void onLoadFailed(String message);
}
