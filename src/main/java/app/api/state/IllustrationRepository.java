package app.api.state;

import android.content.Context;
import android.os.AsyncTask;

import app.net.task.ApiRequestTask;

import com.brivoro.android.paint.tablet.model.SpinnerItem;
import com.brivoro.drive.api.json.artworks.list.response.ArtworksListResponse;
import com.brivoro.drive.api.json.resources.ArtworkWithAdditionalMetaInfo;
import com.brivoro.drive.api.json.resources.RelatedTeam;
import com.brivoro.drive.api.json.teams.list.response.TeamsListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud illustration list of the gallery: the user's teams (for the team spinner) and the
 * illustrations, one page at a time, of the team picked there. One shared instance keeps the
 * state while the gallery is rotated; its listener is the fragment showing it.
 */
public class IllustrationRepository {

    /** Illustrations asked for per page. */
    public static final int ITEMS_PER_PAGE = 20;

    public static IllustrationRepository instance = new IllustrationRepository();

    /** What the list screen is told. */
    public interface Listener {
        /** The illustrations of a page; reset is true for the first page, which replaces the list. */
        void onIllustrationsLoaded(List<ArtworkWithAdditionalMetaInfo> items, List<RelatedTeam> teams, boolean reset);

        /** The team spinner's entries: "all teams" first, then the user's teams. */
        void onTeamsLoaded(List<SpinnerItem> items);

        void onLoadFailed(String message);

        /** A new illustration was made on the server (and, for an upload, its file saved). */
        void onIllustrationCreated(Long illustrationId);
    }

    /** The list screen, or null while none is showing. */
    public Listener listener;

    /**
     * The handler of the request in flight. A response is passed on only while its handler is
     * still this one, so clearing it drops a late answer meant for a screen that went away.
     */
    public Object callback;

    /** Team spinner entries; null until the teams were loaded. */
    public List<SpinnerItem> teamItems;

    /** The team whose illustrations are listed; null for all of them. */
    public Long teamId;

    /** The last page asked for (1-based) and whether the last page has been reached. */
    public int page;
    public boolean reachedEnd;

    public ApiRequestTask listTask;
    public ApiRequestTask teamTask;
    public ApiRequestTask createTask;

    /** True while a list, team or create request runs. */
    public boolean isBusy() {
        return isRunning(listTask) || isRunning(teamTask) || isRunning(createTask);
    }

    public static boolean isRunning(AsyncTask task) {
        return task != null && task.getStatus() != AsyncTask.Status.FINISHED && !task.isCancelled();
    }

    /** Loads the teams and the first page of every team's illustrations. */
    public void load(Context context) {
        teamItems = null;
        loadTeams(context);
        refresh(context, null);
    }

    /** Loads the first page again, of the given team (null: all teams, and then the teams again). */
    public void refresh(Context context, Long teamId) {
        if (teamId == null && !isRunning(teamTask)) {
            loadTeams(context);
        }
        this.teamId = teamId;
        page = 0;
        reachedEnd = false;
        loadPage(context, 1);
    }

    /** Loads the page after the last one, unless the end was reached or a request runs. */
    public void loadNextPage(Context context) {
        if (reachedEnd || isRunning(listTask)) {
            return;
        }
        loadPage(context, page + 1);
    }

    public void loadPage(Context context, final int pageToLoad) {
        if (listTask != null) {
            listTask.cancel(false);
        }
        final ApiRequestTask.ResponseCallback<ArtworksListResponse> handler =
                new ApiRequestTask.ResponseCallback<ArtworksListResponse>() {
            @Override
            public void onSuccess(ArtworksListResponse response) {
                if (callback != this) {
                    return;
                }
                page = pageToLoad;
                List<ArtworkWithAdditionalMetaInfo> items = response.getBody().getItems();
                Long total = response.getBody().getTotalItems();
                reachedEnd = items.isEmpty()
                        || (total != null && (long) pageToLoad * ITEMS_PER_PAGE >= total);
                if (listener != null) {
                    listener.onIllustrationsLoaded(items, response.getBody().getRelatedTeams(), pageToLoad == 1);
                }
            }

            @Override
            public void onFailure(String message) {
                if (callback != this) {
                    return;
                }
                if (listener != null) {
                    listener.onLoadFailed(message);
                }
            }
        };
        callback = handler;
        listTask = new ApiRequestTask<>(ArtworksListResponse.class, handler);
        listTask.execute(context, "/drive-api/v1/illustrations/", buildListJson(pageToLoad, teamId));
    }

    public void loadTeams(final Context context) {
        teamTask = new ApiRequestTask<>(TeamsListResponse.class, new ApiRequestTask.ResponseCallback<TeamsListResponse>() {
            @Override
            public void onSuccess(TeamsListResponse response) {
                List<SpinnerItem> items = new ArrayList<>();
                items.add(new SpinnerItem(null, context.getString(com.simpledraw.tool.R.string.gallery_all_teams), true));
                for (RelatedTeam team : response.getBody().getItems()) {
                    items.add(new SpinnerItem(team.getId(), team.getName(), true));
                }
                teamItems = items;
                if (listener != null) {
                    listener.onTeamsLoaded(items);
                }
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) {
                    listener.onLoadFailed(message);
                }
            }
        });
        teamTask.execute(context, "/drive-api/v1/teams/", "{\"body\":{}}");
    }

    /** The list request: {"body":{"page":2,"itemsPerPage":20,"ownerId":7}}, ownerId only for a team. */
    public static String buildListJson(int page, Long teamId) {
        StringBuilder json = new StringBuilder("{\"body\":{\"page\":").append(page)
                .append(",\"itemsPerPage\":").append(ITEMS_PER_PAGE);
        if (teamId != null) {
            json.append(",\"ownerId\":").append(teamId);
        }
        return json.append("}}").toString();
    }
}
