/*
 * Shows the pages of one book as a list, with an optional banner image above it, using data passed
 * in through Intent extras. onCreate binds the views, reads the "pages", "banner", "bookId" and
 * "title" extras, and hands the page list to a PageListAdapter. Row taps go to a
 * PageListItemClickListener that is given this activity. onResume refreshes the adapter each time
 * the screen returns to the foreground, and onDestroy releases the view bindings.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.library.adapter.PageListAdapter;
import app.client.base.core.main.ui.listener.PageListItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.model.Image;
import com.brivoro.android.paint.tablet.model.mdbnlibrary.MdbnLibraryPage;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MdbnLibraryPageListActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.mdbn_library_page_list)
    public ListView mPageList;
    @BindView(R.id.book_banner)
    public ImageView mImageViewBanne;

    public Unbinder unbinder;

    public ArrayList<MdbnLibraryPage> pages;
    public Image banner;
    public PageListAdapter adapter;
    public int bookId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdbn_library_page_list);

        unbinder = ButterKnife.bind(this);

        // Read the extras passed by the caller
        Intent intent = getIntent();
        // getSerializableExtra returns null when the caller left out an extra, so pages and banner
        // may both be null here.
        pages = (ArrayList<MdbnLibraryPage>) intent.getSerializableExtra("pages");
        banner = (Image) intent.getSerializableExtra("banner");
        // bookId falls back to 0 when the caller passed no "bookId" extra.
        bookId = intent.getIntExtra("bookId", 0);

        mToolbar.setTitle(intent.getStringExtra("title"));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Instantiate page list
        adapter = new PageListAdapter(this);
        // The adapter reads its rows from this field, so it holds the same list object as the
        // activity rather than a copy.
        adapter.pages = pages;
        mPageList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // An empty URL is handled like a missing banner. The view is set to GONE, so the list
        // takes up the space instead of showing a blank image.
        if (banner == null || banner.getUrl().isEmpty()) {
            mImageViewBanne.setVisibility(View.GONE);
        } else {
            mImageViewBanne.setVisibility(View.VISIBLE);
            String bannerUrl = this.banner.getUrl();
            // Picasso loads the image off the main thread and shows the placeholder until it
            // arrives. fit() waits for the view to be measured, then scales the image to fit
            // within its bounds.
            Picasso.get()
                    .load(bannerUrl)
                    .placeholder(R.drawable.ic_placeholder_white)
                    .fit()
                    .centerInside()
                    .into(mImageViewBanne);
        }

        mPageList.setOnItemClickListener(new PageListItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields. A second unbind on the same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This refresh redraws the rows from the shared pages list, which picks up any changes
        // made to it while another screen was on top.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
