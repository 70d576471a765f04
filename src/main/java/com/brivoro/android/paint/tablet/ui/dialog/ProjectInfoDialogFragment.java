/*
 * Declares an empty DialogFragment with no fields or overridden methods.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.app.DialogFragment;

public class ProjectInfoDialogFragment extends DialogFragment {
}
