/*
 * Builds one walkthrough page from the item in its arguments. The image, the text and the hidden
 * extras are all set before the view is returned.
 */
package app.ui.adapter;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentWalkthroughBinding;

import com.brivoro.android.paint.tablet.model.WalkthroughItem;

/**
 * A walkthrough page: the item's image (its step is a drawable id) and text.
 */
public class WalkthroughPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWalkthroughBinding binding = FragmentWalkthroughBinding.inflate(inflater, container, false);
        // The "item" argument is the one WalkthroughPagerAdapter puts in each page's arguments.
        WalkthroughItem item = getArguments().getParcelable("item");
        binding.walkthroughImage.setImageResource(item.step);
        binding.walkthroughText.setText(item.message);
        // The layout's purchase button and reward container are hidden on these pages.
        binding.purchaseButton.setVisibility(View.GONE);
        binding.rewardContainer.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
