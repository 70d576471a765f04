/*
 * Builds the brush shortcut panel: a circular width bar, a circular opacity bar and a colour
 * picker in a container that slides in from a screen edge and out again. Dragging either bar
 * writes the new value to the paint fragment's brush palette, reads it back to label the bar, and
 * shows a guide text on the fragment while the drag lasts. The bars reach the fragment through the
 * listener, which is cast to BrushShortcutTarget. setBrushShortcutLayout chooses the edge, icons
 * and animations, and installs the animation callbacks that the close button relies on to toggle
 * the container.
 */
package com.brivoro.android.paint.tablet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.cloud.listener.BrushShortcutTarget;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.simpledraw.tool.R;

/**
 * A shortcut panel for brush settings.
 */
public class BrushShortcut extends LinearLayout {
    /**
     * Declares no methods. The bar callbacks cast whatever listener is set to BrushShortcutTarget,
     * so any other implementation fails with ClassCastException on the first drag.
     */
    public interface ShortcutListener {
    }

    /**
     * The colour picker's callback: the shortcut it belongs to and the colour last previewed
     * while the HSV bars are dragged.
     */
    public static class ShortcutColorCallback implements SmartColorPicker.ColorPickerListener {
        public final BrushShortcut brushShortcut;
        public final Context context;
        public int color;

        public ShortcutColorCallback(BrushShortcut brushShortcut, Context context) {
            this.brushShortcut = brushShortcut;
            this.context = context;
        }
    }

    /**
     * Icon shown while the container is hidden. It swaps with closeIconRes in the right-edge
     * layout, where the panel opens in the other direction.
     */
    public int openIconRes = R.drawable.ic_shortcut_open;
    public int closeIconRes = R.drawable.ic_shortcut_close;
    /**
     * Show and hide each point at one of the four slide animations below, as chosen by
     * setBrushShortcutLayout.
     */
    public Animation showAnimation;
    public Animation hideAnimation;
    public Animation slideLeftFromBase;
    public Animation slideRightFromBase;
    public Animation slideLeftFromRightEdge;
    public Animation slideRightFromLeftEdge;
    /**
     * The HSV frame's left margin as inflated. It is read once, so that switching edges can move
     * it to the right margin and back without losing the value.
     */
    public int hsvLeftMargin;

    @BindView(R.id.imageButtonCloseBrushShortcut)
    public ImageButton mImageButtonCloseBrushShortcut;

    @BindView(R.id.smartColorPicker)
    public SmartColorPicker mSmartColorPicker;

    @BindView(R.id.circleSeekBar_brush_width)
    public CircleSeekBar mCircleSeekBarBrushWidth;

    @BindView(R.id.circleSeekBar_brush_opaque)
    public CircleSeekBar mCircleSeekBarBrushOpaque;

    @BindView(R.id.linearLayout_brush_shortcut_container)
    public LinearLayout mLinearLayoutBrushShortcutContainer;

    @BindView(R.id.view_hsv_color)
    public View mViewHsvColor;

    @BindView(R.id.frameLayout_hsv_color)
    public FrameLayout mFrameLayoutHsvColor;

    public ShortcutListener listener;

    public BrushShortcut(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Inflation and binding come first because every later step reads the bound views.
        inflate(context, R.layout.layout_brush_shortcut, this);
        ButterKnife.bind(this);

        // These are loaded before setBrushShortcutLayout, which assigns them to hideAnimation and
        // showAnimation and sets listeners on them. Called any earlier, it would meet null
        // animations.
        slideLeftFromBase = AnimationUtils.loadAnimation(context, R.anim.slide_left_from_base);
        slideRightFromBase = AnimationUtils.loadAnimation(context, R.anim.slide_right_from_base);
        slideLeftFromRightEdge = AnimationUtils.loadAnimation(context, R.anim.slide_left_from_right_edge);
        slideRightFromLeftEdge = AnimationUtils.loadAnimation(context, R.anim.slide_right_from_left_edge);
        // Read before setBrushShortcutLayout(false) rewrites the margins, which would otherwise
        // lose the inflated value.
        hsvLeftMargin = ((FrameLayout.LayoutParams) mFrameLayoutHsvColor.getLayoutParams()).leftMargin;

        // Starts in the left-edge layout; callers switch sides with setBrushShortcutLayout(true).
        setBrushShortcutLayout(false);

        // Every callback in both bar listeners does nothing while no listener is set, so no brush
        // setting changes.
        mCircleSeekBarBrushWidth.setListener(new CircleSeekBar.BrushSizeListener() {
            @Override
            public void onTrackingStarted() {
                if (listener != null) {
                    BrushShortcutTarget target = ((BrushShortcutTarget) listener);
                    String message = target.paintFragment.getString(R.string.message_circle_seek_bar_guide)
                            + "\n"
                            + target.paintFragment.getString(R.string.width)
                            + " "
                            + target.paintFragment.mBrushPalette.getBrushWidth()
                            + " px";
                    target.paintFragment.mTextViewCircleSeekBarStatus.setText(message);
                    target.paintFragment.mTextViewCircleSeekBarStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTrackingStopped() {
                if (listener != null) {
                    BrushShortcutTarget target = ((BrushShortcutTarget) listener);
                    // The fade still shows after the view is made invisible, because a parent
                    // keeps drawing a child while that child's animation is running.
                    target.paintFragment.mTextViewCircleSeekBarStatus.startAnimation(
                            AnimationUtils.loadAnimation(
                                    target.paintFragment.getActivity().getApplicationContext(),
                                    R.anim.fade_out_short));
                    target.paintFragment.mTextViewCircleSeekBarStatus.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSizeDragged(int size) {
                if (listener != null) {
                    BrushShortcutTarget target = ((BrushShortcutTarget) listener);

                    // Above 50 px, each drag value is pushed away from zero to a magnitude of at
                    // least 2: -1 becomes -2, 0 and 1 become 2, and -5 or 5 pass through
                    // unchanged. At 50 or below, the value is passed on as it is.
                    if (target.paintFragment.mBrushPalette.getBrushWidth() > 50) {

                        // wide brushes change by at least 2 px per step
                        if (size < 0) {
                            target.paintFragment.mBrushPalette.setBrushWidth(Math.min(size, -2));
                        } else {
                            target.paintFragment.mBrushPalette.setBrushWidth(Math.max(size, 2));
                        }
                    } else {
                        target.paintFragment.mBrushPalette.setBrushWidth(size);
                    }
                    // The label comes from what the palette reports after the update, not from
                    // size, so it matches the width the palette holds.
                    target.paintFragment.mBrushShortcut.setWidth(target.paintFragment.mBrushPalette.getBrushWidth());
                    String message = target.paintFragment.getString(R.string.message_circle_seek_bar_guide)
                            + "\n"
                            + target.paintFragment.getString(R.string.width)
                            + " "
                            + target.paintFragment.mBrushPalette.getBrushWidth()
                            + " px";
                    target.paintFragment.mTextViewCircleSeekBarStatus.setText(message);
                }
            }
        });

        mCircleSeekBarBrushOpaque.setListener(new CircleSeekBar.BrushSizeListener() {
            @Override
            public void onTrackingStarted() {
                if (listener != null) {
                    BrushShortcutTarget target = ((BrushShortcutTarget) listener);
                    String message = target.paintFragment.getString(R.string.message_circle_seek_bar_guide)
                            + "\n"
                            + target.paintFragment.getString(R.string.clarity)
                            + " "
                            + target.paintFragment.mBrushPalette.getBrushOpaque()
                            + " %";
                    target.paintFragment.mTextViewCircleSeekBarStatus.setText(message);
                    target.paintFragment.mTextViewCircleSeekBarStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTrackingStopped() {
                if (listener != null) {
                    BrushShortcutTarget target = ((BrushShortcutTarget) listener);
                    target.paintFragment.mTextViewCircleSeekBarStatus.startAnimation(
                            AnimationUtils.loadAnimation(
                                    target.paintFragment.getActivity().getApplicationContext(),
                                    R.anim.fade_out_short));
                    target.paintFragment.mTextViewCircleSeekBarStatus.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSizeDragged(int size) {
                if (listener != null) {
                    BrushShortcutTarget target = ((BrushShortcutTarget) listener);

                    // Opacity takes the dragged value without the width bar's step rule, and the
                    // label shows the palette's value.
                    target.paintFragment.mBrushPalette.setBrushOpaque(size);
                    // This calls BrushShortcut.setAlpha(int), which updates the opacity bar. It is
                    // not View.setAlpha(float), which would fade the whole panel.
                    target.paintFragment.mBrushShortcut.setAlpha(target.paintFragment.mBrushPalette.getBrushOpaque());
                    String message = target.paintFragment.getString(R.string.message_circle_seek_bar_guide)
                            + "\n"
                            + target.paintFragment.getString(R.string.clarity)
                            + " "
                            + target.paintFragment.mBrushPalette.getBrushOpaque()
                            + " %";
                    target.paintFragment.mTextViewCircleSeekBarStatus.setText(message);
                }
            }
        });

        // The callback keeps this shortcut and the context for the picker's events.
        mSmartColorPicker.setListener(new ShortcutColorCallback(this, context));

        mImageButtonCloseBrushShortcut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the container's current visibility. The listeners installed by
                // setBrushShortcutLayout make the container visible when the show animation starts
                // and invisible when the hide animation ends.
                if (mLinearLayoutBrushShortcutContainer.getVisibility() == View.VISIBLE) {
                    mLinearLayoutBrushShortcutContainer.startAnimation(hideAnimation);
                } else {
                    mLinearLayoutBrushShortcutContainer.startAnimation(showAnimation);
                }
            }

        });
    }

    /**
     * Only defers to the parent class. The bar listeners and the picker callback stay attached.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Shows the given opacity on the opacity seek bar.
     *
     * @param alpha opacity in percent.
     */
    public void setAlpha(int alpha) {
        // This is an int overload, not an override of View.setAlpha(float), so the panel's own
        // transparency is left untouched.
        mCircleSeekBarBrushOpaque.setAlpha(alpha);
        mCircleSeekBarBrushOpaque.setText(alpha + " %");
    }

    /**
     * false anchors the container to the left edge at wrap-content width; it slides out to the
     * left and back in from the left. true anchors it to the right at match-parent width and
     * mirrors the margin, icons and directions. It can be called again later: it reapplies the
     * icon for the current visibility and replaces the listeners on the animations it picks.
     */
    public void setBrushShortcutLayout(boolean isLeftHanded) {

        // panel anchored to the left edge
        if (!isLeftHanded) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLinearLayoutBrushShortcutContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.LEFT;
            mLinearLayoutBrushShortcutContainer.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams hsvLayoutParams = (FrameLayout.LayoutParams) mFrameLayoutHsvColor.getLayoutParams();
            // The saved margin goes on the left here and on the right in the other branch, with
            // the opposite side set to zero.
            hsvLayoutParams.leftMargin = hsvLeftMargin;
            hsvLayoutParams.rightMargin = 0;
            mFrameLayoutHsvColor.setLayoutParams(hsvLayoutParams);

            openIconRes = R.drawable.ic_shortcut_open;
            closeIconRes = R.drawable.ic_shortcut_close;
            hideAnimation = slideLeftFromBase;
            showAnimation = slideRightFromLeftEdge;
        }
        // panel anchored to the right edge
        else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLinearLayoutBrushShortcutContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.RIGHT;
            mLinearLayoutBrushShortcutContainer.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams hsvLayoutParams = (FrameLayout.LayoutParams) mFrameLayoutHsvColor.getLayoutParams();
            hsvLayoutParams.leftMargin = 0;
            hsvLayoutParams.rightMargin = hsvLeftMargin;
            mFrameLayoutHsvColor.setLayoutParams(hsvLayoutParams);

            openIconRes = R.drawable.ic_shortcut_close;
            closeIconRes = R.drawable.ic_shortcut_open;
            hideAnimation = slideRightFromBase;
            showAnimation = slideLeftFromRightEdge;
        }

        // Matches the icon to the current state: the close icon while the container is visible,
        // the open icon while it is hidden.
        mImageButtonCloseBrushShortcut.setImageResource(
                mLinearLayoutBrushShortcutContainer.getVisibility() == VISIBLE ?
                        closeIconRes : openIconRes);
        // setAnimationListener replaces any earlier listener on the same animation, so repeated
        // calls do not stack callbacks. Animations not chosen this time keep their old listeners,
        // but the close button does not start them.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // NOP
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // NOP
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The close button checks for this non-visible state to choose the show animation
                // on its next press.
                mLinearLayoutBrushShortcutContainer.setVisibility(View.INVISIBLE);
                mImageButtonCloseBrushShortcut.setImageResource(openIconRes);
            }
        });
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The container is made visible when the animation starts so the slide-in is
                // drawn; a hidden container would otherwise stay invisible throughout.
                mLinearLayoutBrushShortcutContainer.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // NOP
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mImageButtonCloseBrushShortcut.setImageResource(closeIconRes);
            }
        });
    }

    /**
     * Applies one colour to both bars and to the picker, so all three stay in step.
     */
    public void setColor(int color) {
        mCircleSeekBarBrushWidth.setColor(color);
        mCircleSeekBarBrushOpaque.setColor(color);
        mSmartColorPicker.setColor(color);
    }

    /**
     * null is allowed; the bar callbacks then skip all their work.
     */
    public void setListener(ShortcutListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given width on the width seek bar.
     *
     * @param width of the brush in pixels.
     */
    public void setWidth(int width) {
        // Only updates the display. The palette's width is set elsewhere, as in the width bar's
        // drag callback.
        mCircleSeekBarBrushWidth.setWidth(width);
        mCircleSeekBarBrushWidth.setText(width + " px");
    }
}
