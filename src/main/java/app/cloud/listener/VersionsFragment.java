package app.cloud.listener;

import android.app.Fragment;

/**
 * The versions list of an artwork (arguments "type" and "artwork_id", or "comic_id" and
 * "page_id"), hosted by VersionActivity. Written from VersionActivity's calls; the list is loaded
 * by the version repositories of app.artwork.versions (cloud and comics areas).
 */
public class VersionsFragment extends Fragment {
}
