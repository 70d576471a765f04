package app.paint.client.shared.core.model;

import android.content.Context;
import android.os.AsyncTask;

import app.api.state.comiclist.ComicListCallback;
import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.drive.api.json.artworks.list.response.ArtworksListResponse;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud comic list of the gallery: the user's teams (the spinner; a comic is made in the team
 * picked there) and that team's comics, one page at a time. One shared instance keeps the list
 * while the gallery is open; once loaded, showing the screen again shows the kept list without a
 * new request, until reload() or until the gallery clears {@link #loaded}.
 */
public class ComicListState {

    public static final int ITEMS_PER_PAGE = 20;

    public static ComicListState instance = new ComicListState();

    /** The list screen, or null while none is showing. */
    public ComicListCallback callback;

    /**
     * The handler of the list request in flight; a response is passed on only while its handler
     * is still this one, so clearing it drops a late answer.
     */
    public Object listener;

    /** True once the list of the current team was loaded. */
    public boolean loaded;

    /** The team picked in the spinner; null until the teams are known. */
    public Long currentTeam;

    public List<SpinnerItem> teamItems;
    public final List<ArtworkWithAdditionalMetaInfo> comics = new ArrayList<>();
    public final List<RelatedTeam> relatedTeams = new ArrayList<>();
    public int page;
    public boolean reachedEnd;

    /** The application context of the last load, for requests started by a response. */
    public Context context;

    public ApiRequestTask listTask;
    public ApiRequestTask teamTask;
    public ApiRequestTask createTask;

    public boolean isLoading() {
        return isRunning(listTask) || isRunning(teamTask) || isRunning(createTask);
    }

    public static boolean isRunning(AsyncTask task) {
        return task != null && task.getStatus() != AsyncTask.Status.FINISHED && !task.isCancelled();
    }

    /**
     * Shows the comics of the current team (or of teamId, when given): the kept list when it was
     * loaded, otherwise the teams and then the first page are requested.
     */
    public void loadComics(Context context, Long teamId) {
        this.context = context;
        if (teamId != null && !teamId.equals(currentTeam)) {
            currentTeam = teamId;
            loaded = false;
        }
        if (loaded && teamItems != null) {
            if (callback != null) {
                callback.onSpinnerItemsLoaded(teamItems);
                callback.onComicsLoaded(comics, relatedTeams);
            }
            return;
        }
        if (teamItems == null) {
            loadTeams(context);
        } else {
            loadPage(context, 1);
        }
    }

    /** Requests the teams and the first page of the current team's comics again. */
    public void reload(Context context) {
        this.context = context;
        loaded = false;
        if (teamItems == null) {
            loadTeams(context);
        } else {
            loadPage(context, 1);
        }
    }

    public void loadNextPage(Context context) {
        if (!loaded || reachedEnd || isRunning(listTask)) {
            return;
        }
        loadPage(context, page + 1);
    }

    public void loadTeams(final Context context) {
        teamTask = new ApiRequestTask<>(TeamsListResponse.class, new ApiRequestTask.ResponseCallback<TeamsListResponse>() {
            @Override
            public void onSuccess(TeamsListResponse response) {
                List<SpinnerItem> items = new ArrayList<>();
                for (RelatedTeam team : response.getBody().getItems()) {
                    items.add(new SpinnerItem(team.getId(), team.getName(), true));
                }
                teamItems = items;
                if (currentTeam == null && !items.isEmpty()) {
                    currentTeam = items.get(0).id;
                }
                if (callback != null) {
                    callback.onSpinnerItemsLoaded(items);
                }
                loadPage(context, 1);
            }

            @Override
            public void onFailure(String message) {
                if (callback != null) {
                    callback.onLoadFailed(message);
                }
            }
        });
        teamTask.execute(context, "/drive-api/v1/teams/", "{\"body\":{}}");
    }

    public void loadPage(Context context, final int pageToLoad) {
        if (listTask != null) {
            listTask.cancel(false);
        }
        final ApiRequestTask.ResponseCallback<ArtworksListResponse> handler =
                new ApiRequestTask.ResponseCallback<ArtworksListResponse>() {
            @Override
            public void onSuccess(ArtworksListResponse response) {
                if (listener != this) {
                    return;
                }
                if (pageToLoad == 1) {
                    comics.clear();
                    relatedTeams.clear();
                }
                List<ArtworkWithAdditionalMetaInfo> items = response.getBody().getItems();
                comics.addAll(items);
                relatedTeams.addAll(response.getBody().getRelatedTeams());
                page = pageToLoad;
                Long total = response.getBody().getTotalItems();
                reachedEnd = items.isEmpty() || (total != null && comics.size() >= total);
                loaded = true;
                if (callback != null) {
                    callback.onComicsLoaded(comics, relatedTeams);
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != this) {
                    return;
                }
                if (callback != null) {
                    callback.onLoadFailed(message);
                }
            }
        };
        listener = handler;
        listTask = new ApiRequestTask<>(ArtworksListResponse.class, handler);
        StringBuilder json = new StringBuilder("{\"body\":{\"page\":").append(pageToLoad)
                .append(",\"itemsPerPage\":").append(ITEMS_PER_PAGE);
        if (currentTeam != null) {
            json.append(",\"ownerId\":").append(currentTeam);
        }
        listTask.execute(context, "/drive-api/v1/comics/", json.append("}}").toString());
    }
}
