/*
 * Shows the About screen: a toolbar whose navigation button finishes the activity, and a framework
 * PreferenceFragment filled from an XML preference resource and placed in the container.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.simpledraw.tool.R;

public class AboutThisAppActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_container_with_toolbar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.about_this_app);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // This runs on every onCreate, so after recreation the fragment the framework restored is
        // replaced by a new instance rather than reused.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new AboutThisAppFragment())
                .commit();
    }

    /**
     * Fragment class for "About this app" screen.
     */
    public static class AboutThisAppFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The preference items come only from this XML resource, and no listeners are attached
            // to them here.
            addPreferencesFromResource(R.xml.about_this_app);
        }
    }
}
