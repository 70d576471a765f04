/*
 * Lists announcements passed in as JSON through the "ANNOUNCES" extra and shows at most the first
 * ten. Their ids are recorded as read in a stored string set before the list is shown.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.cloud.handler.AnnounceListItemClickListener;

import app.cloud.adapter.AnnounceAdapter;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivoro.android.paint.tablet.BrivoroPaintApp;
import com.brivoro.android.paint.tablet.model.announce.Announce;
import com.simpledraw.tool.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnnounceListActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.announces)
    public ListView mAnnounces;

    public AnnounceAdapter adapter;
    public ArrayList<Announce> announces;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_list);

        unbinder = ButterKnife.bind(this);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnnounceListActivity.this.finish();
            }
        });

        // A missing extra gives null, and Gson's fromJson returns null for null input, which the
        // check below turns into an empty list.
        String announcesJson = getIntent().getStringExtra("ANNOUNCES");
        Gson gson = new Gson();
        // Gson builds an ArrayList for a Collection type, so the result can be held as a List.
        Type listType = new TypeToken<Collection<Announce>>() {}.getType();
        List<Announce> allAnnounces = gson.fromJson(announcesJson, listType);
        if (allAnnounces == null) {
            allAnnounces = new ArrayList<>();
        }

        announces = new ArrayList<>();
        final Set<String> announceReadedIds = new HashSet<>();
        // The size check comes after add, so the loop stops once ten items are kept; for example,
        // 15 announcements give 10 shown and 10 ids recorded.
        for (Announce a : allAnnounces) {
            announces.add(a);
            announceReadedIds.add(a.getId());
            if (announces.size() >= 10) {
                break;
            }
        }
        // The set passed here holds only the ids shown this time.
        FileUtils.putStringSet(
                BrivoroPaintApp.appContext,
                "pref_announce_readed_ids",
                announceReadedIds);

        adapter = new AnnounceAdapter(this);
        // The adapter is given this same list, so later changes to announces appear after
        // notifyDataSetChanged.
        adapter.items = announces;
        mAnnounces.setAdapter(adapter);
        mAnnounces.setOnItemClickListener(new AnnounceListItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields that ButterKnife bound, once the activity is being torn down.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Adapter内のデータを更新する(notifyDataSetChangedメソッドが更新してくれる)
        adapter.notifyDataSetChanged();
    }
}
