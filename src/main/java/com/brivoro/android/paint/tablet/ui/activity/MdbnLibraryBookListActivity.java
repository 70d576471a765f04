/*
 * Shows a paged, pull-to-refresh list of library books fetched from
 * "/pub-api/v1/paint_libraries/". Scrolling to the end of the list increments page and calls
 * loadBooks, while a swipe refresh resets to page 1 and reloads into an empty list. loadBooks
 * starts an ApiRequestTask3 whose callback appends the returned books, stores hasNext and clears
 * loading. The loading flag is set at the start of each request and cleared by either callback,
 * and both scroll and refresh check it before starting another load. The first successful response
 * also decides whether the request button is shown and attaches the item click listener.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.task.BookListHolder;
import app.net.task.ApiRequestTask3;
import app.net.task.BookListResultHandler;
import app.net.task.ErrorInfo;
import app.library.adapter.BookListAdapter;
import app.paint.tablet.main.core.ui.listener.BookItemClickListener;
import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryBook;
import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryResponse;
import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryResponseBody;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

public class MdbnLibraryBookListActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * ログタグ
     */
    public static final String TAG = MdbnLibraryBookListActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.mdbn_library_book_list)
    public ListView mBookList;

    @BindView(R.id.mdbn_library_request_button)
    public Button mButtonRequest;

    @BindView(R.id.swiperefresh)
    public SwipeRefreshLayout mSwipeRefresh;

    public Unbinder unbinder;

    public BookListAdapter adapter;
    /**
     * The list the adapter displays once the first non-empty response arrives; later pages are
     * appended to it in place.
     */
    public ArrayList<MdbnLibraryBook> books;
    private ProgressDialog progressDialog;
    /**
     * Taken from the first successful response and opened by the request button.
     */
    public String requestPageUrl;

    /**
     * 表示しているページ
     */
    public int page;

    /**
     * 通信中フラグ
     */
    public boolean loading;
    /**
     * 最初の通信が終わるまでtrue
     */
    public boolean firstLoad;
    /**
     * 次のページがあるか
     */
    public boolean hasNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdbn_library_book_list);
        unbinder = ButterKnife.bind(this);

        // Page 0 means nothing has been requested yet; the first scroll callback raises it to 1
        // before the first request.
        page = 0;
        loading = false;
        hasNext = true;
        books = new ArrayList<>();
        adapter = new BookListAdapter(this);
        firstLoad = true;

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mButtonRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsLogger.sendWebPageOpenDetailEvent(19, "");

                UrlOpener.openUrl(MdbnLibraryBookListActivity.this, requestPageUrl);
            }
        });

        mBookList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                // True when the last visible row is the last row: with 20 items, 15 as the first
                // visible and 5 visible, 20 == 15 + 5. An empty list also gives 0 == 0 + 0, which
                // is what sends the first request, for page 1.
                boolean loadMore = totalItemCount == firstVisibleItem + visibleItemCount;

                if (!loading
                        && loadMore
                        && hasNext) {
                    // loadBooks sets loading at once, so further scroll callbacks before the
                    // response do not request yet another page.
                    page++;
                    loadBooks(false);
                }
            }
        });

        mSwipeRefresh.setOnRefreshListener(this);

        mBookList.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // Dismisses the most recently shown progress dialog so its window does not outlive the
        // activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // After unbind the bound view fields are null, and the request callbacks check for that
        // before touching the UI.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A refresh while a request is running only stops the spinner; the running request still
        // completes normally.
        if (loading) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }

        // Restarts at page 1, and loadBooks with reload set empties the current books first.
        page = 1;
        loadBooks(true);
    }




    /**
     * Shows a progress dialog, marks loading, optionally empties the list, and requests the
     * current page. Results arrive later through the callback, which updates the list, the paging
     * flags and the dialog.
     */
    public final void loadBooks(final boolean reload) {
        final ProgressDialog dialog = new ProgressDialog(MdbnLibraryBookListActivity.this);
        dialog.setMessage(getString(R.string.message_processing));
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        progressDialog = dialog;

        loading = true;

        if (reload) {
            books.clear();
            adapter.notifyDataSetChanged();
        }

        BookListHolder holder = new BookListHolder();
        // Copied so the callback refers to the page this request asked for, even if page changes
        // in the meantime.
        int requestPage = page;
        BookListHolder.ApiRequestCallback callback = new BookListHolder.ApiRequestCallback() {
            @Override
            public void onFailure(ErrorInfo errorInfo) {
                if (mSwipeRefresh == null) {
                    return;
                }
                Toast toast = Toast.makeText(
                        MdbnLibraryBookListActivity.this,
                        errorInfo.message + "\n" + errorInfo.getMessage(),
                        Toast.LENGTH_LONG);
                toast.show();

                dialog.dismiss();
                mSwipeRefresh.setRefreshing(false);
                // Rolls page back so the next scroll to the bottom asks for the same page again. A
                // failed request for page 3 leaves page at 2, and the next increment retries 3.
                page = requestPage - 1;
                loading = false;
            }

            @Override
            public void onSuccess(MdbnLibraryResponseBody body) {
                // Stored before the view check, so paging stops once a response reports no further
                // page.
                hasNext = body.hasNext();
                List<MdbnLibraryBook> list = body.getBooks();

                // The activity's views are already unbound, so the UI is left alone.
                if (mButtonRequest == null || mSwipeRefresh == null) {
                    return;
                }

                // Only the first successful response sets requestPageUrl and the button
                // visibility; a null or empty URL hides the button.
                if (firstLoad) {
                    requestPageUrl = body.getRequestPageUrl();
                    if (requestPageUrl == null || requestPageUrl.isEmpty()) {
                        mButtonRequest.setVisibility(View.GONE);
                    } else {
                        mButtonRequest.setVisibility(View.VISIBLE);
                    }
                }

                if (list != null) {
                    if (list.size() > 0) {
                        books.addAll(list);

                        if (firstLoad) {
                            // The adapter is pointed at the books list itself, so later addAll
                            // calls show up after notifyDataSetChanged without being assigned
                            // again.
                            adapter.books = books;

                            mBookList.setOnItemClickListener(new BookItemClickListener(
                                    MdbnLibraryBookListActivity.this,
                                    MdbnLibraryBookListActivity.this));
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                dialog.dismiss();
                mSwipeRefresh.setRefreshing(false);
                loading = false;
                // Cleared even when the first response carries no books.
                firstLoad = false;
            }
        };

        // 同じリクエストを並行して実行しない
        synchronized (holder) {
            if (holder.task != null) {
                throw new IllegalStateException("This task can't run concurrently.");
            }
            // The callback is stored on the holder before the task starts, and the holder is the
            // object handed to BookListResultHandler.
            holder.callback = callback;
            AsyncTask task = new ApiRequestTask3<>(MdbnLibraryResponse.class,
                    new BookListResultHandler(holder));
            // For page 2 this yields "/pub-api/v1/paint_libraries/?page=2".
            String url = Uri.parse("/pub-api/v1/paint_libraries/").buildUpon()
                    .appendQueryParameter("page", String.valueOf(requestPage)).toString();
            // Runs on AsyncTask's shared thread pool rather than its serial default executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this, url, "");
            holder.task = task;
        }
    }
}
