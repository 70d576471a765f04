/*
 * Copies view references from an inflated layout into fields of an ArtworkPostActivity and later
 * clears them. The constructor looks up each view by resource id under the given source view and
 * assigns it to the matching target field. unbind then drops the target and nulls those fields.
 * The constructor must run with a source that holds each looked-up id, and unbind may be called
 * only once after it, because a second call throws.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brivoro.android.paint.tablet.ui.widget.ShueishaBannerView;
import com.simpledraw.tool.R;

/**
 * Holds the activity between binding and unbinding; the target field also serves as the flag that
 * tells unbind whether the bindings are still live.
 */
public class ArtworkPostActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until the first unbind call and null after it; unbind reads it
     * to detect a repeated call.
     */
    public ArtworkPostActivity target;

    /**
     * Must run on the UI thread after the target's layout has been inflated into source. The first
     * id below that is absent from source makes the constructor throw, and any fields listed
     * before it stay assigned.
     */
    @UiThread
    public ArtworkPostActivity_ViewBinding(ArtworkPostActivity target, View source) {
        this.target = target;

        // Each required lookup finds the view with this id under source and casts it to the given
        // class. If the view is missing or is of another class, ButterKnife throws an
        // IllegalStateException whose message includes the quoted field description, which is why
        // each call passes the field name.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mButtonPostBrivoro = Utils.findRequiredViewAsType(source, R.id.button_post_brivoro, "field 'mButtonPostBrivoro'", Button.class);
        target.mButtonPostBrivoroComic = Utils.findRequiredViewAsType(source, R.id.button_post_brivoro_comic, "field 'mButtonPostBrivoroComic'", Button.class);
        target.mButtonPostTwitter = Utils.findRequiredViewAsType(source, R.id.button_post_twitter, "field 'mButtonPostTwitter'", Button.class);
        target.mButtonPostLine = Utils.findRequiredViewAsType(source, R.id.button_post_line, "field 'mButtonPostLine'", Button.class);
        target.mButtonPostFacebook = Utils.findRequiredViewAsType(source, R.id.button_post_facebook, "field 'mButtonPostFacebook'", Button.class);
        target.mButtonPostOther = Utils.findRequiredViewAsType(source, R.id.button_post_other, "field 'mButtonPostOther'", Button.class);
        target.mButtonPostShueisha = Utils.findRequiredViewAsType(source, R.id.button_post_shueisha, "field 'mButtonPostShueisha'", Button.class);
        target.mImageArtwork = Utils.findRequiredViewAsType(source, R.id.image_artwork, "field 'mImageArtwork'", ImageView.class);
        target.mFrameImage = Utils.findRequiredViewAsType(source, R.id.frame_image, "field 'mFrameImage'", FrameLayout.class);
        target.mButtonImageDelete = Utils.findRequiredViewAsType(source, R.id.button_image_delete, "field 'mButtonImageDelete'", ImageButton.class);
        target.mButtonImagePreview = Utils.findRequiredViewAsType(source, R.id.button_image_preview, "field 'mButtonImagePreview'", ImageButton.class);
        target.mButtonDetail = Utils.findRequiredViewAsType(source, R.id.button_detail, "field 'mButtonDetail'", Button.class);
        target.mButtonPost = Utils.findRequiredViewAsType(source, R.id.button_post, "field 'mButtonPost'", Button.class);
        target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.viewAnimator, "field 'mViewAnimator'", ViewAnimator.class);
        target.mTextMassageChoseContent = Utils.findRequiredViewAsType(source, R.id.text_massage_chose_content, "field 'mTextMassageChoseContent'", TextView.class);
        target.mCompleteAnimationView = Utils.findRequiredViewAsType(source, R.id.complete_animation_view, "field 'mCompleteAnimationView'", LottieAnimationView.class);
        target.mAreaCompleteMessage = Utils.findRequiredViewAsType(source, R.id.area_complete_message, "field 'mAreaCompleteMessage'", LinearLayout.class);
        target.mButtonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'mButtonClose'", Button.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", EditText.class);
        target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", EditText.class);
        target.mAreaContentDetail = Utils.findRequiredViewAsType(source, R.id.area_content_detail, "field 'mAreaContentDetail'", LinearLayout.class);
        target.mTextAddTag = Utils.findRequiredViewAsType(source, R.id.text_add_tag, "field 'mTextAddTag'", EditText.class);
        target.mButtonAddTag = Utils.findRequiredViewAsType(source, R.id.button_add_tag, "field 'mButtonAddTag'", ImageButton.class);
        target.mListTag = Utils.findRequiredViewAsType(source, R.id.list_tag, "field 'mListTag'", RecyclerView.class);
        target.mMessageNote = Utils.findRequiredViewAsType(source, R.id.message_note, "field 'mMessageNote'", TextView.class);
        target.mMessageDetail = Utils.findRequiredViewAsType(source, R.id.message_detail, "field 'mMessageDetail'", TextView.class);
        // Uses the untyped lookup, so no cast is checked here and the border view may be any View
        // subclass in the layout.
        target.mBorderDetail = Utils.findRequiredView(source, R.id.border_detail, "field 'mBorderDetail'");
        target.mSpinnerFileType = Utils.findRequiredViewAsType(source, R.id.spinner_file_type, "field 'mSpinnerFileType'", Spinner.class);
        target.mAreaExportType = Utils.findRequiredViewAsType(source, R.id.area_export_type, "field 'mAreaExportType'", LinearLayout.class);
        target.mMessageFinish = Utils.findRequiredViewAsType(source, R.id.message_finish, "field 'mMessageFinish'", TextView.class);
        target.mMessageLaunchApp = Utils.findRequiredViewAsType(source, R.id.message_launch_app, "field 'mMessageLaunchApp'", TextView.class);
        target.mImageBrivoroLogo = Utils.findRequiredViewAsType(source, R.id.image_brivoro_logo, "field 'mImageBrivoroLogo'", ImageView.class);
        target.mTextGuidelinePost = Utils.findRequiredViewAsType(source, R.id.text_guideline_post, "field 'mTextGuidelinePost'", TextView.class);
        // The layout must declare this id with ShueishaBannerView or a subclass of it, otherwise
        // the cast check fails at bind time.
        target.mShueishaBanner = Utils.findRequiredViewAsType(source, R.id.shueishaBanner, "field 'mShueishaBanner'", ShueishaBannerView.class);
        // The rating group and each of its buttons are looked up by separate ids, so the activity
        // can reach each button directly without searching the group.
        target.mRadioGroupRating = Utils.findRequiredViewAsType(source, R.id.radio_group_rating, "field 'mRadioGroupRating'", RadioGroup.class);
        target.mRadioNonAdult = Utils.findRequiredViewAsType(source, R.id.radio_non_adult, "field 'mRadioNonAdult'", RadioButton.class);
        target.mRadioSemiAdult = Utils.findRequiredViewAsType(source, R.id.radio_semi_adult, "field 'mRadioSemiAdult'", RadioButton.class);
        target.mRadioAdult = Utils.findRequiredViewAsType(source, R.id.radio_adult, "field 'mRadioAdult'", RadioButton.class);
        target.mImageContestBanner = Utils.findRequiredViewAsType(source, R.id.imageContestBanner, "field 'mImageContestBanner'", ImageView.class);
        target.mTextContestTitle = Utils.findRequiredViewAsType(source, R.id.textContestTitle, "field 'mTextContestTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity's fields can still
        // be reached after this.target is nulled.
        ArtworkPostActivity target = this.target;
        // A second call finds target null and throws, so callers must pair a single unbind with
        // each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared here so this binding object no longer references the activity once unbind
        // returns.
        this.target = null;

        // Nulling the view fields lets the views be garbage collected while the activity object
        // stays alive; code in the activity must not use these fields after unbind.
        target.mToolbar = null;
        target.mButtonPostBrivoro = null;
        target.mButtonPostBrivoroComic = null;
        target.mButtonPostTwitter = null;
        target.mButtonPostLine = null;
        target.mButtonPostFacebook = null;
        target.mButtonPostOther = null;
        target.mButtonPostShueisha = null;
        target.mImageArtwork = null;
        target.mButtonImageDelete = null;
        target.mButtonImagePreview = null;
        target.mButtonDetail = null;
        target.mButtonPost = null;
        target.mViewAnimator = null;
        target.mTextMassageChoseContent = null;
        target.mCompleteAnimationView = null;
        target.mAreaCompleteMessage = null;
        target.mButtonClose = null;
        target.mTextTitle = null;
        target.mTextDescription = null;
        target.mAreaContentDetail = null;
        target.mTextAddTag = null;
        target.mButtonAddTag = null;
        target.mListTag = null;
        target.mMessageNote = null;
        target.mMessageDetail = null;
        target.mBorderDetail = null;
        target.mSpinnerFileType = null;
        target.mAreaExportType = null;
        target.mMessageFinish = null;
        target.mMessageLaunchApp = null;
        target.mImageBrivoroLogo = null;
        target.mTextGuidelinePost = null;
        target.mShueishaBanner = null;
        target.mRadioGroupRating = null;
        target.mRadioNonAdult = null;
        target.mRadioSemiAdult = null;
        target.mRadioAdult = null;
        target.mImageContestBanner = null;
        target.mTextContestTitle = null;
    }
}
