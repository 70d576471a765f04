/*
 * Hides the post screen's closing message while an animation plays, and shows it when the
 * animation ends or is cancelled, so the close button is reachable either way.
 */
package lib.paint.app.core.impl.ui.listener;

import android.animation.Animator;
import android.view.View;

import com.brivoro.android.paint.tablet.ui.activity.ArtworkPostActivity;

/**
 * The "posted" animation: the closing message and button appear once it has played.
 */
public class CompleteAnimatorListener implements Animator.AnimatorListener {

    public final ArtworkPostActivity activity;

    public CompleteAnimatorListener(ArtworkPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mAreaCompleteMessage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mAreaCompleteMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled animation never reaches onAnimationEnd, so the message is shown here too, or
        // it would stay hidden.
        activity.mAreaCompleteMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
