/*
 * Holds the owning TextToolDialog as a FontPreviewCache.TextSelectionListener and declares no
 * methods of its own.
 */
package app.dialog;

import app.api.state.FontPreviewCache;

public class TextStyleListener implements FontPreviewCache.TextSelectionListener {
	public final TextToolDialog owner;


	public TextStyleListener(TextToolDialog owner) {
		this.owner = owner;
	}
}
