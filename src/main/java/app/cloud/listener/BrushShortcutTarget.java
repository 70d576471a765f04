package app.cloud.listener;

import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.BrushShortcut;

/**
 * The paint screen behind the brush shortcut (BrushShortcut) and its colour picker: they reach the
 * brush palette and the status text through paintFragment.
 */
public class BrushShortcutTarget implements BrushShortcut.ShortcutListener {

    public final PaintFragment paintFragment;

    public BrushShortcutTarget(PaintFragment paintFragment) {
        this.paintFragment = paintFragment;
    }
}
