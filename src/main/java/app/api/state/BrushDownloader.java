package app.api.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.brivoro.drive.api.json.materials.brushes.detail.response.BrushesDetailResponseBody;
import com.brivoro.drive.api.json.materials.brushes.list.request.BrushesListRequest;
import com.brivoro.drive.api.json.materials.brushes.list.request.BrushesListRequestBody;
import com.brivoro.drive.api.json.materials.brushes.list.response.BrushesListResponse;
import com.brivoro.drive.api.json.resources.Brush;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.simpledraw.tool.R;

import app.dialog.BrushDialogFragment;
import app.net.task.ApiRequestTask;
import app.util.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The brush dialog's brushes: the kinds of new brush the device offers (brushes, each with its
 * title and its thumbnail's drawable id as id, in the order of the dialog's local tab) and the
 * cloud brushes, fetched a page at a time. It also keeps the running cloud request and tells the
 * listener how a picked cloud brush's download ended.
 */
public class BrushDownloader {

    public interface Listener {
        void onSuccess(BrushesDetailResponseBody response, Bitmap image);

        void onFailure(String error);

        void onUnsupported();
    }

    public static final long PAGE_SIZE = 30;

    public final List<Brush> brushes = new ArrayList<>();
    public final List<Brush> cloudBrushes = new ArrayList<>();
    public long totalCloudBrushes = -1;
    public boolean networkError;
    public AsyncTask<?, ?, ?> task;
    public ApiRequestTask<BrushesListResponse> listTask;
    public Listener listener;
    /** The dialog's pager: its cloud tab shows cloudBrushes, or the error view when a fetch failed. */
    public BrushDialogFragment.BrushPagerAdapter pager;

    public BrushDownloader(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.brush_kind_names);
        for (String title : titles) {
            Brush brush = new Brush();
            brush.setTitle(title);
            brush.setId((long) R.drawable.ic_brush_kind);
            brushes.add(brush);
        }
    }

    /**
     * Fetches the next page of cloud brushes, unless a fetch is running or all are here.
     */
    public void loadBrushes(Context context) {
        if (listTask != null && listTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        if (totalCloudBrushes >= 0 && cloudBrushes.size() >= totalCloudBrushes) {
            return;
        }
        BrushesListRequestBody body = new BrushesListRequestBody();
        body.setItemsPerPage(PAGE_SIZE);
        body.setPage(cloudBrushes.size() / PAGE_SIZE + 1);
        BrushesListRequest request = new BrushesListRequest();
        request.setBody(body);
        String json;
        try {
            json = new JsonMapper().writeValueAsString(request);
        } catch (JsonProcessingException e) {
            networkError = true;
            return;
        }
        listTask = new ApiRequestTask<>(BrushesListResponse.class,
                new ApiRequestTask.ResponseCallback<BrushesListResponse>() {
                    @Override
                    public void onSuccess(BrushesListResponse response) {
                        networkError = false;
                        if (response.getBody() == null) {
                            return;
                        }
                        if (response.getBody().getTotalItems() != null) {
                            totalCloudBrushes = response.getBody().getTotalItems();
                        }
                        cloudBrushes.addAll(response.getBody().getItems());
                        if (pager != null) {
                            pager.cloudBrushes = cloudBrushes;
                            pager.networkError = false;
                            pager.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        networkError = true;
                        if (pager != null) {
                            pager.networkError = true;
                            pager.notifyDataSetChanged();
                        }
                    }
                });
        listTask.execute(context, "/drive-api/v1/materials/brushes/", json);
    }
}
