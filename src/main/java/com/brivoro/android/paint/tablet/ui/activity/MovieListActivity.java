/*
 * Builds a fixed list of tutorial video entries from string and drawable resources and shows it in
 * a ListView, with a subscribe button appended as a footer row. Each MovieItem holds a drawable id
 * used as its thumbnail, a title and a URL, in the order they are added. MovieItemAdapter reuses
 * rows through a ViewHolder kept in each row's tag and loads thumbnails with Picasso. Back, row
 * and subscribe clicks are handled by listener classes that receive this activity, and onDestroy
 * releases the view bindings.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.client.base.core.main.ui.listener.MovieItemClickListener;
import app.client.base.core.main.ui.listener.MovieListBackClickListener;
import app.client.base.core.main.ui.listener.SubscribeButtonClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.model.MovieItem;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MovieListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.listViewMovie)
    public ListView mListViewMovie;

    /**
     * Created once in onCreate and used as the ListView's data source for the life of the screen.
     */
    public MovieItemAdapter adapter;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_list);
        unbinder = ButterKnife.bind(this);

        mToolbar.setTitle(getString(R.string.making_movie));

        // Entries appear in the list in the order they are added below. The list always ends up
        // with 23 or 24 items, depending on the check that follows.
        List<MovieItem> initialList = new ArrayList<>();
        // Only the first entry depends on its URL resource. StringUtils.isEmpty is true for null
        // or "", and in that case the entry is skipped. Every later entry is added
        // unconditionally.
        if (!StringUtils.isEmpty(getString(R.string.url_making_basic))) {
            // index is a drawable resource id, not a list position. The adapter passes it to
            // Picasso as the thumbnail source.
            int index = R.drawable.making_basic;
            String title = getString(R.string.making_basic);
            String url = getString(R.string.url_making_basic);
            initialList.add(new MovieItem(index, title, url));
        }
        
            // These names are declared at method level and stay in scope to the end of onCreate,
            // which is why each later entry needs numbered names. The first entry's names only
            // lived inside the if block.
            int index = R.drawable.making_add_layer;
            String title = getString(R.string.making_add_layer);
            String url = getString(R.string.url_making_add_layer);
            initialList.add(new MovieItem(index, title, url));
        
            int index1 = R.drawable.making_brush_setting;
            String title1 = getString(R.string.making_brush_setting);
            String url1 = getString(R.string.url_making_brush_setting);
            initialList.add(new MovieItem(index1, title1, url1));
        
            int index2 = R.drawable.making_add_cloud_brush;
            String title2 = getString(R.string.making_add_cloud_brush);
            String url2 = getString(R.string.url_making_add_cloud_brush);
            initialList.add(new MovieItem(index2, title2, url2));
        
            int index3 = R.drawable.making_line_art;
            String title3 = getString(R.string.making_line_art);
            String url3 = getString(R.string.url_making_line_art);
            initialList.add(new MovieItem(index3, title3, url3));
        
            int index4 = R.drawable.making_transform;
            String title4 = getString(R.string.making_transform);
            String url4 = getString(R.string.url_making_transform);
            initialList.add(new MovieItem(index4, title4, url4));
        
            int index5 = R.drawable.making_paste_material;
            String title5 = getString(R.string.making_paste_material);
            String url5 = getString(R.string.url_making_paste_material);
            initialList.add(new MovieItem(index5, title5, url5));
        
            int index6 = R.drawable.making_save_image;
            String title6 = getString(R.string.making_save_image);
            String url6 = getString(R.string.url_making_save_image);
            initialList.add(new MovieItem(index6, title6, url6));
        
            int index7 = R.drawable.making_eraser_layer_clear;
            String title7 = getString(R.string.making_eraser_layer_clear);
            String url7 = getString(R.string.url_making_eraser_layer_clear);
            initialList.add(new MovieItem(index7, title7, url7));
        
            int index8 = R.drawable.making_snap_cross;
            String title8 = getString(R.string.making_snap_cross);
            String url8 = getString(R.string.url_making_snap_cross);
            initialList.add(new MovieItem(index8, title8, url8));
        
            int index9 = R.drawable.making_shortcut;
            String title9 = getString(R.string.making_shortcut);
            String url9 = getString(R.string.url_making_shortcut);
            initialList.add(new MovieItem(index9, title9, url9));
        
            int index10 = R.drawable.making_gradation;
            String title10 = getString(R.string.making_gradation);
            String url10 = getString(R.string.url_making_gradation);
            initialList.add(new MovieItem(index10, title10, url10));
        
            int index11 = R.drawable.making_layer_alpha;
            String title11 = getString(R.string.making_layer_alpha);
            String url11 = getString(R.string.url_making_layer_alpha);
            initialList.add(new MovieItem(index11, title11, url11));
        
            int index12 = R.drawable.making_fore_back_color;
            String title12 = getString(R.string.making_fore_back_color);
            String url12 = getString(R.string.url_making_fore_back_color);
            initialList.add(new MovieItem(index12, title12, url12));
        
            int index13 = R.drawable.making_brush_line_symmetry;
            String title13 = getString(R.string.making_brush_line_symmetry);
            String url13 = getString(R.string.url_making_brush_line_symmetry);
            initialList.add(new MovieItem(index13, title13, url13));
        
            int index14 = R.drawable.making_brush_edge;
            String title14 = getString(R.string.making_brush_edge);
            String url14 = getString(R.string.url_making_brush_edge);
            initialList.add(new MovieItem(index14, title14, url14));
        
            int index15 = R.drawable.making_brush_rotate_symmetry;
            String title15 = getString(R.string.making_brush_rotate_symmetry);
            String url15 = getString(R.string.url_making_brush_rotate_symmetry);
            initialList.add(new MovieItem(index15, title15, url15));
        
            int index16 = R.drawable.making_brush_depth;
            String title16 = getString(R.string.making_brush_depth);
            String url16 = getString(R.string.url_making_brush_depth);
            initialList.add(new MovieItem(index16, title16, url16));
        
            int index17 = R.drawable.making_brush_bitmap;
            String title17 = getString(R.string.making_brush_bitmap);
            String url17 = getString(R.string.url_making_brush_bitmap);
            initialList.add(new MovieItem(index17, title17, url17));
        
            int index18 = R.drawable.making_brush_speed;
            String title18 = getString(R.string.making_brush_speed);
            String url18 = getString(R.string.url_making_brush_speed);
            initialList.add(new MovieItem(index18, title18, url18));
        
            int index19 = R.drawable.making_effect_water_edge;
            String title19 = getString(R.string.making_effect_water_edge);
            String url19 = getString(R.string.url_making_effect_water_edge);
            initialList.add(new MovieItem(index19, title19, url19));
        
            int index20 = R.drawable.making_effect_halftone_layer;
            String title20 = getString(R.string.making_effect_halftone_layer);
            String url20 = getString(R.string.url_making_effect_halftone_layer);
            initialList.add(new MovieItem(index20, title20, url20));
        
            int index21 = R.drawable.making_filter;
            String title21 = getString(R.string.making_filter);
            String url21 = getString(R.string.url_making_filter);
            initialList.add(new MovieItem(index21, title21, url21));
        
            int index22 = R.drawable.making_draw_figure_tool;
            String title22 = getString(R.string.making_draw_figure_tool);
            String url22 = getString(R.string.url_making_draw_figure_tool);
            initialList.add(new MovieItem(index22, title22, url22));

        // The adapter shows initialList in insertion order, and getItem(position) maps directly
        // onto it.
        adapter = new MovieItemAdapter(this, initialList);
        mListViewMovie.setAdapter(adapter);

        // The subscribe button is built in code rather than in a row layout, so it is not one of
        // the adapter's items.
        Button buttonSubscribe = new Button(this);
        buttonSubscribe.setText(getString( R.string.message_channel_subscribe));
        buttonSubscribe.setBackgroundResource(R.drawable.bg_gallery_button_cloud);
        buttonSubscribe.setOnClickListener(new SubscribeButtonClickListener(
                this));

        // The footer sits after the last movie row. Once a footer exists, ListView wraps the
        // adapter, so getAdapter() returns that wrapper rather than MovieItemAdapter itself.
        mListViewMovie.addFooterView(buttonSubscribe);


        // Both listeners get this activity so they can act on it, for example to close it or open
        // a chosen video.
        mToolbar.setNavigationOnClickListener(new MovieListBackClickListener(
                this));
        mListViewMovie.setOnItemClickListener(new MovieItemClickListener(
                this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in onCreate. A second call would throw.
        unbinder.unbind();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A static nested class, so it keeps no hidden reference to the activity and gets its Context
     * only through the constructor.
     */
    public static class MovieItemAdapter extends ArrayAdapter<MovieItem> {

        /**
         * This field is shared by every getView call. It is reassigned at the start of each call,
         * so it only ever holds the views of the row currently being filled.
         */
        public ViewHolder holder;

        public MovieItemAdapter(Context context,
                                List<MovieItem> lists) {
            // The layout id given to super is used only by ArrayAdapter's default getView. The
            // override below inflates the same layout itself.
            super(context, R.layout.list_item_movies, lists);
        }

        @Override
        public View getView(int position,
                            View convertView,
                            ViewGroup parent) {

            // A null convertView means there is no recycled row to reuse, so a new row is inflated
            // and its child views are looked up once.
            if (convertView == null) {
                convertView = View.inflate(getContext(),
                        R.layout.list_item_movies, null);

                holder = new ViewHolder();

                holder.preview = (ImageView) convertView.findViewById(R.id.image_preview);
                holder.title = (TextView) convertView.findViewById(R.id.text_title);

                // Storing the holder in the tag lets a recycled row skip the findViewById calls on
                // later binds.
                convertView.setTag(holder);
            } else {
                // A reused row may still show the previous item's image and title until both are
                // overwritten below.
                holder = (ViewHolder) convertView.getTag();
            }

            MovieItem movieItem = getItem(position);

            // Image
           Picasso.get()
                    .load(movieItem.index)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(holder.preview);

            // The title is set on every bind, so recycled rows never keep a stale title.
            holder.title.setText(movieItem.title);

            // Returns the same view object that was filled above, whether newly inflated or
            // recycled.
            return convertView;
        }

        /**
         * Caches one row's child views so they are looked up only when the row is first inflated.
         */
        public static class ViewHolder {
            public ImageView preview;
            public TextView title;
        }

    }
}
