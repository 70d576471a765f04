/*
 * Opens a version list for either a single artwork or a comic page. The two factory methods put
 * the ids into the intent, and onCreate turns them into arguments for one VersionsFragment that
 * fills the content area. It chooses the artwork form only when the type extra's ordinal is 4 and
 * the comic form for every other type.
 */
package com.brivoro.android.paint.tablet.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.cloud.listener.VersionsFragment;

import com.brivoro.drive.api.json.resources.enums.Type;

public class VersionActivity extends BaseActivity {

	public static Intent createArtworkIntent(Context context, Type type, Long id) {
		Intent intent = new Intent(context, VersionActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("artwork_id", id);
		return intent;
	}

	public static Intent createComicIntent(Context context, Type type, Long comicId, Long episodeId) {
		Intent intent = new Intent(context, VersionActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("comic_id", comicId);
		// The episode id is stored under "page_id", the key onCreate reads back.
		intent.putExtra("page_id", episodeId);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The tag check keeps a second fragment from being added when the activity is recreated
		// and the fragment manager has already restored the first one.
		if (getFragmentManager().findFragmentByTag("version_fragment") == null) {
			Fragment fragment;
			// The type extra must be present, or the ordinal call throws. The comic branch always
			// passes COMICITEM on, whatever type arrived.
			if (((Type) getIntent().getSerializableExtra("type")).ordinal() != 4) {
				// Ids missing from the intent fall back to 0.
				Long comicItemComicId = getIntent().getLongExtra("comic_id", 0);
				Long comicItemPageId = getIntent().getLongExtra("page_id", 0);
				Type type = Type.COMICITEM;
				fragment = new VersionsFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("type", type);
				bundle.putLong("comic_id", comicItemComicId);
				bundle.putLong("page_id", comicItemPageId);
				fragment.setArguments(bundle);
			} else {
				Long artworkId = getIntent().getLongExtra("artwork_id", 0);
				Type type = Type.ILLUSTRATION;
				fragment = new VersionsFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("type", type);
				bundle.putLong("artwork_id", artworkId);
				fragment.setArguments(bundle);
			}

			// replace rather than add, so the content area holds only this fragment under the tag
			// checked above.
			getFragmentManager()
					.beginTransaction()
					.replace(android.R.id.content, fragment, "version_fragment")
					.commit();
		}
	}

}
