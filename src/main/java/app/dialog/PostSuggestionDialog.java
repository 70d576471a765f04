/*
 * Dialog fragment that suggests posting the current artwork and shows a preview chosen by the
 * "arg_gallery_tab_index" argument. Tab 0 loads a local thumbnail of ExportState's file path, tabs
 * 1 and 2 fetch ExportState's image URL with Picasso, and tab 3 asks PaintActivity's native
 * methods for an MDP thumbnail. Missing data hides the preview. If the host activity implements
 * PostSuggestionListener, it is captured on attach, cleared on detach, and called when the post
 * button is pressed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.brivoro.android.paint.tablet.ui.activity.PaintActivity;
import com.simpledraw.tool.R;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.apache.commons.lang.StringUtils;

import app.api.state.ExportState;
import app.util.FileUtils;

public class PostSuggestionDialog extends DialogFragment {

    public interface PostSuggestionListener {
        void onPostArtwork();
    }

    public PostSuggestionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave listener null, and the post button then
        // does nothing.
        if (context instanceof PostSuggestionListener) {
            listener = (PostSuggestionListener)context;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later, onAttach(Context) already captures the listener, so this overload
        // only does so on older versions.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof PostSuggestionListener) {
                listener = (PostSuggestionListener)activity;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.dialog_art_street_post_suggestion, null);
        Bundle args = getArguments();
        ImageView imageView = (ImageView)rootView.findViewById(R.id.image_artwork);

        // A missing key reads as 0, which selects the local-file preview.
        int galleryIndex = args.getInt("arg_gallery_tab_index");
        Activity activity = getActivity();
        // Without an activity, no preview is loaded.
        if (activity == null) {
            imageView.setVisibility(View.GONE);
        } else {
            switch (galleryIndex) {
                case 0: {
                    String path = ExportState.instance.filePath;
                    if (StringUtils.isEmpty(path)) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        File file = new File(path);
                        // The native temp folder is set to the file's directory before the
                        // thumbnail is loaded by its bare file name.
                        PaintActivity.nSetTmpFolder(file.getParent());
                        Bitmap bitmap = FileUtils.loadThumbnail(activity, file.getName());
                        imageView.setImageBitmap(bitmap);
                    }
                    break;
                }
                case 1:
                case 2: {
                    String path = ExportState.instance.imageUrl;
                    if (StringUtils.isEmpty(path)) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        // The sample artwork shows until Picasso finishes loading the URL.
                        Picasso.get().load(path).placeholder(R.drawable.artwork_post_sample).into(imageView);
                    }
                    break;
                }

                case 3: {
                    String path = ExportState.instance.filePath;
                    if (StringUtils.isEmpty(path)) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        File file = new File(path);
                        PaintActivity.nSetTmpFolder(file.getParent());
                        // Returns the width and height of the stored thumbnail; a non-positive
                        // value in either hides the preview, and the break leaves the switch.
                        int[] size = PaintActivity.nGetThumbSizeMDP(file.getPath());
                        if (size[0] <= 0 || size[1] <= 0) {
                            imageView.setVisibility(View.GONE);
                            break;
                        }
                        // The bitmap is allocated at the reported size so the native call can fill
                        // it in place.
                        Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
                        PaintActivity.nGetThumbMDP(bitmap);
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                    break;
                }

                // Unknown tab indexes show no preview.
                default: {
                    imageView.setVisibility(View.GONE);
                    break;
                }
            }
        }

        return new AlertDialog.Builder(getActivity())
                .setView(rootView)
                .setPositiveButton(getActivity().getResources().getString(R.string.action_post_artwork), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Null when the host does not implement the interface or the fragment has
                        // detached.
                        if (listener == null) {
                            return;
                        }
                        listener.onPostArtwork();
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
                .create();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
