/*
 * Builds the comment screen's stamp pager from the category list that CategoryLoader delivers,
 * then switches the category animator to its content or error child. On success the adapter is
 * stored on the activity and the tab strip is bound to the pager. Each tab then gets a custom view
 * whose image Picasso loads from that category's URL.
 */
package app.lib.paint.tablet.core.ui.activity;

import android.widget.ImageView;

import app.net.task.CategoryLoader;

import com.brivoro.android.paint.tablet.model.comment.CommentStampCategory;
import com.brivoro.android.paint.tablet.ui.activity.ContentCommentActivity;
import com.google.android.material.tabs.TabLayout;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The comment screen's stamp categories: one pager page each, with the category's image as its
 * tab. A failed load shows the stamp panel's error child.
 */
public class CategoryCallback implements CategoryLoader.Callback {

    public final ContentCommentActivity activity;

    public CategoryCallback(ContentCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List<CommentStampCategory> categories) {
        activity.stampAdapter = new ContentCommentActivity.CommentStampPagerAdapter(
                activity.getFragmentManager(), categories);
        activity.binding.viewPagerStamps.setAdapter(activity.stampAdapter);
        TabLayout tabs = activity.binding.tabsStamp;
        tabs.setupWithViewPager(activity.binding.viewPagerStamps);
        // The tabs come from the pager's pages, one per category, so tab i matches
        // categories.get(i). This loop must therefore run after the pager is bound.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setCustomView(R.layout.list_item_comment_stamp);
            ImageView image = tab.getCustomView().findViewById(R.id.imageCommentStamp);
            CommentStampCategory category = categories.get(i);
            // A category without an image or URL keeps the layout's default image, and no load is
            // started.
            if (category.getImage() != null && category.getImage().getUrl() != null) {
                Picasso.get().load(category.getImage().getUrl()).placeholder(R.drawable.ic_placeholder).into(image);
            }
        }
        // The content child is shown only once every tab is set up.
        activity.binding.viewAnimatorCategory.setDisplayedChild(0);
    }

    @Override
    public void onFailure(String errorMessage) {
        activity.binding.viewAnimatorCategory.setDisplayedChild(1);
    }
}
