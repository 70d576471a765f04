/*
 * Shows a dialog that lists ready-made colour palettes plus the user's two saved palettes, and
 * copies the one the user picks into the host's brush palette. The host assigns listener, which
 * code here treats as a PaintFragment. onCreateDialog builds the palette list with createPalettes,
 * hands it to a ColorListAdapter and registers this fragment as that adapter's PaletteListener.
 * applyPalette refills the BrushPalette's favourite-colour adapter, updates its title and buttons,
 * reports the new colours and dismisses the dialog. openBillingForNoAd starts the no-ad purchase
 * from the host fragment, and onResume rebuilds the list once that purchase exists.
 */
package com.brivoro.android.paint.tablet.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.cloud.adapter.ColorListAdapter;
import app.cloud.listener.BrushPaletteHandler;
import app.api.state.ads.ProductId;
import app.drive.node.Node;
import app.util.AnalyticsLogger;
import app.util.AppSetup;
import app.util.FileUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivoro.android.paint.tablet.ui.activity.BillingActivity;
import com.brivoro.android.paint.tablet.ui.fragment.PaintFragment;
import com.brivoro.android.paint.tablet.ui.widget.BrushPalette;
import com.simpledraw.tool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives callbacks from ColorListAdapter through the PaletteListener interface, whose
 * openBillingForNoAd it overrides; the adapter gets this fragment in onCreateDialog.
 */
public class ColorListDialogFragment extends DialogFragment implements ColorListAdapter.PaletteListener {

    /**
     * Use this method to instantiate a dialog fragment.
     */
    public static ColorListDialogFragment newInstance() {
        // The arguments bundle stays empty, so nothing reaches the fragment through it; the caller
        // must assign listener itself before the user picks a palette or the purchase button.
        Bundle args = new Bundle();

        ColorListDialogFragment fragment = new ColorListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by the host after creation. openBillingForNoAd and applyPalette cast it to
     * PaintFragment, so the assigned object must be a PaintFragment; while it is null, both
     * methods do nothing, and applyPalette does not even dismiss the dialog.
     */
    public Host listener;
    /**
     * Created in onCreateDialog and set back to null in onDestroyView, so it is only usable
     * between those two calls; onResume relies on it being already built.
     */
    public ColorListAdapter colorAdapter = null;

    /**
     * Filled by ButterKnife.bind in onCreateDialog from the inflated dialog layout, and nulled
     * again in onDestroyView.
     */
    @BindView(R.id.list_color_palette)
    public ListView mListColorPalette;

    /**
     * Builds a fresh list of 26 Node entries on every call, each with a display title in path and
     * its colours as ints in children. The order is a contract with applyPalette: index 0 and 1
     * must stay the user's two saved palettes, because applyPalette reloads those two from storage
     * by position instead of using the node's children. It reads strings and the application
     * context, so it needs the fragment attached to an activity.
     */
    public final ArrayList<Node> createPalettes() {

        ArrayList<Node> mDownloadedList = new ArrayList<>();

        // First saved palette: its title is the my_palette_list string plus "1", and its colours
        // come from the one-argument FileUtils.loadFavoriteColors overload.
        Node myPalettes1 = new Node();
        myPalettes1.path = getString(R.string.my_palette_list) + "1";
        myPalettes1.children = FileUtils.loadFavoriteColors(getActivity().getApplicationContext());

        // Second saved palette, titled with "2" appended; its colours come from the overload that
        // takes slot 1, the same call applyPalette makes for position 1.
        Node myPalettes2 = new Node();
        myPalettes2.path = getString(R.string.my_palette_list) + "2";
        myPalettes2.children = FileUtils.loadFavoriteColors(getActivity().getApplicationContext(), 1);

        // Sets isFolder on the second saved palette only while the no-ad purchase is absent; the
        // Node starts without this assignment otherwise, and onResume rebuilds the list once the
        // purchase is recorded so the flag is then not set.
        if (!AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())) {
            myPalettes2.isFolder = true;
        }

        // Each preset below follows the same pattern: a titled Node whose children list is filled
        // with colours parsed from hex strings by Color.parseColor. The named presets hold 9
        // colours each.
        Node basicPalettes = new Node();
        basicPalettes.path = getString(R.string.color_title_basic);
        ArrayList<Integer> array1 = new ArrayList<>();
        array1.add(Color.parseColor("#FF0080"));
        array1.add(Color.parseColor("#FF8000"));
        array1.add(Color.parseColor("#6EFF00"));
        array1.add(Color.parseColor("#0000FF"));
        array1.add(Color.parseColor("#A4A4A4"));
        array1.add(Color.parseColor("#FF0000"));
        array1.add(Color.parseColor("#FFFF00"));
        array1.add(Color.parseColor("#00ABFF"));
        array1.add(Color.parseColor("#FE00FF"));
        basicPalettes.children = array1;

        Node lightPalettes = new Node();
        lightPalettes.path = getString(R.string.color_title_light);
        ArrayList<Integer> array2 = new ArrayList<>();
        array2.add(Color.parseColor("#FF7FBE"));
        array2.add(Color.parseColor("#FFBE7F"));
        array2.add(Color.parseColor("#66FFCC"));
        array2.add(Color.parseColor("#8080FF"));
        array2.add(Color.parseColor("#FFFFFF"));
        array2.add(Color.parseColor("#FF7F7F"));
        array2.add(Color.parseColor("#FFFF66"));
        array2.add(Color.parseColor("#80D5FF"));
        array2.add(Color.parseColor("#FE7FFF"));
        lightPalettes.children = array2;

        Node darkPalettes = new Node();
        darkPalettes.path = getString(R.string.color_title_dark);
        ArrayList<Integer> array3 = new ArrayList<>();
        array3.add(Color.parseColor("#800040"));
        array3.add(Color.parseColor("#804000"));
        array3.add(Color.parseColor("#008000"));
        array3.add(Color.parseColor("#000080"));
        array3.add(Color.parseColor("#000000"));
        array3.add(Color.parseColor("#800000"));
        array3.add(Color.parseColor("#808000"));
        array3.add(Color.parseColor("#005985"));
        array3.add(Color.parseColor("#800080"));
        darkPalettes.children = array3;

        Node skinPalettes = new Node();
        skinPalettes.path = getString(R.string.color_title_skin);
        ArrayList<Integer> array4 = new ArrayList<>();
        array4.add(Color.parseColor("#3C2E28"));
        array4.add(Color.parseColor("#5A453C"));
        array4.add(Color.parseColor("#785C50"));
        array4.add(Color.parseColor("#967264"));
        array4.add(Color.parseColor("#B48A78"));
        array4.add(Color.parseColor("#D2A18C"));
        array4.add(Color.parseColor("#F0B8A0"));
        array4.add(Color.parseColor("#FFCEB4"));
        array4.add(Color.parseColor("#FFE5C8"));
        skinPalettes.children = array4;

        Node flowerPalettes = new Node();
        flowerPalettes.path = getString(R.string.color_title_flower);
        ArrayList<Integer> array5 = new ArrayList<>();
        array5.add(Color.parseColor("#FFE1B5"));
        array5.add(Color.parseColor("#FF9800"));
        array5.add(Color.parseColor("#FF7700"));
        array5.add(Color.parseColor("#CE2153"));
        array5.add(Color.parseColor("#AAA8FF"));
        array5.add(Color.parseColor("#F8BEE8"));
        array5.add(Color.parseColor("#CE6499"));
        array5.add(Color.parseColor("#9B3166"));
        array5.add(Color.parseColor("#520936"));
        flowerPalettes.children = array5;

        // The three vivid, four skin-shadow and three pastel presets hold 12 colours each instead
        // of 9, and their titles share one string with a number from 1 to 4 appended.
        Node vividPalettes1 = new Node();
        vividPalettes1.path = getString(R.string.color_title_vivid) + "1";
        ArrayList<Integer> array8 = new ArrayList<>();
        array8.add(Color.parseColor("#ff7f00"));
        array8.add(Color.parseColor("#ffff00"));
        array8.add(Color.parseColor("#7fff00"));
        array8.add(Color.parseColor("#00ff00"));
        array8.add(Color.parseColor("#00ff7f"));
        array8.add(Color.parseColor("#00ffff"));
        array8.add(Color.parseColor("#007fff"));
        array8.add(Color.parseColor("#0000ff"));
        array8.add(Color.parseColor("#7f00ff"));
        array8.add(Color.parseColor("#ff00ff"));
        array8.add(Color.parseColor("#ff007f"));
        array8.add(Color.parseColor("#ff0000"));
        vividPalettes1.children = array8;

        Node vividPalettes2 = new Node();
        vividPalettes2.path = getString(R.string.color_title_vivid) + "2";
        ArrayList<Integer> array9 = new ArrayList<>();
        array9.add(Color.parseColor("#ff9123"));
        array9.add(Color.parseColor("#ffff23"));
        array9.add(Color.parseColor("#91ff23"));
        array9.add(Color.parseColor("#23ff23"));
        array9.add(Color.parseColor("#23ff91"));
        array9.add(Color.parseColor("#23ffff"));
        array9.add(Color.parseColor("#2391ff"));
        array9.add(Color.parseColor("#2323ff"));
        array9.add(Color.parseColor("#9123ff"));
        array9.add(Color.parseColor("#ff23ff"));
        array9.add(Color.parseColor("#ff2391"));
        array9.add(Color.parseColor("#ff2323"));
        vividPalettes2.children = array9;

        Node vividPalettes3 = new Node();
        vividPalettes3.path = getString(R.string.color_title_vivid) + "3";
        ArrayList<Integer> array10 = new ArrayList<>();
        array10.add(Color.parseColor("#ffa347"));
        array10.add(Color.parseColor("#ffff47"));
        array10.add(Color.parseColor("#a3ff47"));
        array10.add(Color.parseColor("#47ff47"));
        array10.add(Color.parseColor("#47ffa3"));
        array10.add(Color.parseColor("#47ffff"));
        array10.add(Color.parseColor("#47a3ff"));
        array10.add(Color.parseColor("#4747ff"));
        array10.add(Color.parseColor("#a347ff"));
        array10.add(Color.parseColor("#ff47ff"));
        array10.add(Color.parseColor("#ff47a3"));
        array10.add(Color.parseColor("#ff4747"));
        vividPalettes3.children = array10;

        Node blackPalettes = new Node();
        blackPalettes.path = getString(R.string.color_title_black);
        ArrayList<Integer> array11 = new ArrayList<>();
        array11.add(Color.parseColor("#FFFFFF"));
        array11.add(Color.parseColor("#F3F3F3"));
        array11.add(Color.parseColor("#DADADA"));
        array11.add(Color.parseColor("#C3C3C3"));
        array11.add(Color.parseColor("#C9C9C9"));
        array11.add(Color.parseColor("#B0B0B0"));
        array11.add(Color.parseColor("#878787"));
        array11.add(Color.parseColor("#5A5A5A"));
        array11.add(Color.parseColor("#000000"));
        blackPalettes.children = array11;

        Node redPalettes = new Node();
        redPalettes.path = getString(R.string.color_title_red);
        ArrayList<Integer> array12 = new ArrayList<>();
        array12.add(Color.parseColor("#FFADAD"));
        array12.add(Color.parseColor("#FF6399"));
        array12.add(Color.parseColor("#E26161"));
        array12.add(Color.parseColor("#E01E59"));
        array12.add(Color.parseColor("#F81C51"));
        array12.add(Color.parseColor("#FF0000"));
        array12.add(Color.parseColor("#DC003F"));
        array12.add(Color.parseColor("#BD2D2D"));
        array12.add(Color.parseColor("#840000"));
        redPalettes.children = array12;

        Node orangePalettes = new Node();
        orangePalettes.path = getString(R.string.color_title_orange);
        ArrayList<Integer> array13 = new ArrayList<>();
        array13.add(Color.parseColor("#F7D286"));
        array13.add(Color.parseColor("#B18C75"));
        array13.add(Color.parseColor("#F99D37"));
        array13.add(Color.parseColor("#F67B29"));
        array13.add(Color.parseColor("#FCC74B"));
        array13.add(Color.parseColor("#EF9C2D"));
        array13.add(Color.parseColor("#EB7A35"));
        array13.add(Color.parseColor("#F25218"));
        array13.add(Color.parseColor("#CB561F"));
        orangePalettes.children = array13;

        Node yellowPalettes = new Node();
        yellowPalettes.path = getString(R.string.color_title_yellow);
        ArrayList<Integer> array14 = new ArrayList<>();
        array14.add(Color.parseColor("#CB561F"));
        array14.add(Color.parseColor("#F8FF54"));
        array14.add(Color.parseColor("#FFC000"));
        array14.add(Color.parseColor("#F5A623"));
        array14.add(Color.parseColor("#FEF29B"));
        array14.add(Color.parseColor("#FFF250"));
        array14.add(Color.parseColor("#F8E71C"));
        array14.add(Color.parseColor("#CEDA47"));
        array14.add(Color.parseColor("#DACA00"));
        yellowPalettes.children = array14;

        Node greenPalettes = new Node();
        greenPalettes.path = getString(R.string.color_title_green);
        ArrayList<Integer> array15 = new ArrayList<>();
        array15.add(Color.parseColor("#C8DBB4"));
        array15.add(Color.parseColor("#D1ECB2"));
        array15.add(Color.parseColor("#B4ED76"));
        array15.add(Color.parseColor("#A5CA7F"));
        array15.add(Color.parseColor("#80F500"));
        array15.add(Color.parseColor("#63C500"));
        array15.add(Color.parseColor("#559F00"));
        array15.add(Color.parseColor("#457515"));
        array15.add(Color.parseColor("#2A440C"));
        greenPalettes.children = array15;

        Node bluePalettes = new Node();
        bluePalettes.path = getString(R.string.color_title_blue);
        ArrayList<Integer> array16 = new ArrayList<>();
        array16.add(Color.parseColor("#BDF6FF"));
        array16.add(Color.parseColor("#76F2FF"));
        array16.add(Color.parseColor("#54BCFF"));
        array16.add(Color.parseColor("#3A91FF"));
        array16.add(Color.parseColor("#4A90E2"));
        array16.add(Color.parseColor("#11A9BD"));
        array16.add(Color.parseColor("#008288"));
        array16.add(Color.parseColor("#0058BE"));
        array16.add(Color.parseColor("#0E298B"));
        bluePalettes.children = array16;

        Node purplePalettes = new Node();
        purplePalettes.path = getString(R.string.color_title_purple);
        ArrayList<Integer> array17 = new ArrayList<>();
        array17.add(Color.parseColor("#FEB0FF"));
        array17.add(Color.parseColor("#CD8AE3"));
        array17.add(Color.parseColor("#B725FF"));
        array17.add(Color.parseColor("#6B01C9"));
        array17.add(Color.parseColor("#F873EE"));
        array17.add(Color.parseColor("#E46098"));
        array17.add(Color.parseColor("#E11BAC"));
        array17.add(Color.parseColor("#A80ABF"));
        array17.add(Color.parseColor("#9D1072"));
        purplePalettes.children = array17;

        Node pinkPalettes = new Node();
        pinkPalettes.path = getString(R.string.color_title_pink);
        ArrayList<Integer> array18 = new ArrayList<>();
        array18.add(Color.parseColor("#FFF7F3"));
        array18.add(Color.parseColor("#FEE0DD"));
        array18.add(Color.parseColor("#FDC5BF"));
        array18.add(Color.parseColor("#FC9EB5"));
        array18.add(Color.parseColor("#F965A1"));
        array18.add(Color.parseColor("#DF2D98"));
        array18.add(Color.parseColor("#B0217F"));
        array18.add(Color.parseColor("#7B1978"));
        array18.add(Color.parseColor("#4A126C"));
        pinkPalettes.children = array18;

        Node brownPalettes = new Node();
        brownPalettes.path = getString(R.string.color_title_brown);
        ArrayList<Integer> array19 = new ArrayList<>();
        array19.add(Color.parseColor("#D0A86A"));
        array19.add(Color.parseColor("#B18C75"));
        array19.add(Color.parseColor("#987252"));
        array19.add(Color.parseColor("#865436"));
        array19.add(Color.parseColor("#917534"));
        array19.add(Color.parseColor("#683E06"));
        array19.add(Color.parseColor("#854200"));
        array19.add(Color.parseColor("#5D1913"));
        array19.add(Color.parseColor("#401D09"));
        brownPalettes.children = array19;

        Node skinShadow1Palettes = new Node();
        skinShadow1Palettes.path = getString(R.string.color_title_skin_shadow) + "1";
        ArrayList<Integer> array20 = new ArrayList<>();
        array20.add(Color.parseColor("#FDFFF4"));
        array20.add(Color.parseColor("#D5AEA7"));
        array20.add(Color.parseColor("#E2ADC1"));
        array20.add(Color.parseColor("#FFF6CF"));
        array20.add(Color.parseColor("#FED6B2"));
        array20.add(Color.parseColor("#F2BFA4"));
        array20.add(Color.parseColor("#FFFFDD"));
        array20.add(Color.parseColor("#FFDBC1"));
        array20.add(Color.parseColor("#FAB0A5"));
        array20.add(Color.parseColor("#FFF4DE"));
        array20.add(Color.parseColor("#FEDDCA"));
        array20.add(Color.parseColor("#FAB0A3"));
        skinShadow1Palettes.children = array20;

        Node skinShadow2Palettes = new Node();
        skinShadow2Palettes.path = getString(R.string.color_title_skin_shadow) + "2";
        ArrayList<Integer> array21 = new ArrayList<>();
        array21.add(Color.parseColor("#FFECCB"));
        array21.add(Color.parseColor("#F3C2B1"));
        array21.add(Color.parseColor("#D29C9A"));
        array21.add(Color.parseColor("#F9EFE5"));
        array21.add(Color.parseColor("#D8B1AA"));
        array21.add(Color.parseColor("#C69B94"));
        array21.add(Color.parseColor("#FEF3ED"));
        array21.add(Color.parseColor("#FCE3DE"));
        array21.add(Color.parseColor("#FAABC0"));
        array21.add(Color.parseColor("#FDFAE7"));
        array21.add(Color.parseColor("#FFDBC8"));
        array21.add(Color.parseColor("#EBB7A2"));
        skinShadow2Palettes.children = array21;

        Node skinShadow3Palettes = new Node();
        skinShadow3Palettes.path = getString(R.string.color_title_skin_shadow) + "3";
        ArrayList<Integer> array22 = new ArrayList<>();
        array22.add(Color.parseColor("#F6E7D0"));
        array22.add(Color.parseColor("#EACCB2"));
        array22.add(Color.parseColor("#A3735D"));
        array22.add(Color.parseColor("#FFECDD"));
        array22.add(Color.parseColor("#FCD9C3"));
        array22.add(Color.parseColor("#E0A482"));
        array22.add(Color.parseColor("#FFFDE8"));
        array22.add(Color.parseColor("#FDD3BD"));
        array22.add(Color.parseColor("#F5BAAA"));
        array22.add(Color.parseColor("#FDE4DF"));
        array22.add(Color.parseColor("#E0B6AA"));
        array22.add(Color.parseColor("#CE9687"));
        skinShadow3Palettes.children = array22;

        Node skinShadow4Palettes = new Node();
        skinShadow4Palettes.path = getString(R.string.color_title_skin_shadow) + "4";
        ArrayList<Integer> array23 = new ArrayList<>();
        array23.add(Color.parseColor("#FCE6DB"));
        array23.add(Color.parseColor("#FDF2E7"));
        array23.add(Color.parseColor("#C6978D"));
        array23.add(Color.parseColor("#B27F51"));
        array23.add(Color.parseColor("#D3AF90"));
        array23.add(Color.parseColor("#794937"));
        array23.add(Color.parseColor("#E3C4A7"));
        array23.add(Color.parseColor("#FDF2E7"));
        array23.add(Color.parseColor("#B0835F"));
        array23.add(Color.parseColor("#D89D8B"));
        array23.add(Color.parseColor("#C4847B"));
        array23.add(Color.parseColor("#8C3D42"));
        skinShadow4Palettes.children = array23;

        Node pastel1Palettes = new Node();
        pastel1Palettes.path = getString(R.string.color_title_pastel) + "1";
        ArrayList<Integer> array26 = new ArrayList<>();
        array26.add(Color.parseColor("#ffbf7f"));
        array26.add(Color.parseColor("#ffff7f"));
        array26.add(Color.parseColor("#bfff7f"));
        array26.add(Color.parseColor("#7fff7f"));
        array26.add(Color.parseColor("#7fffbf"));
        array26.add(Color.parseColor("#7fffff"));
        array26.add(Color.parseColor("#7fbfff"));
        array26.add(Color.parseColor("#7f7fff"));
        array26.add(Color.parseColor("#bf7fff"));
        array26.add(Color.parseColor("#ff7fff"));
        array26.add(Color.parseColor("#ff7fbf"));
        array26.add(Color.parseColor("#ff7f7f"));
        pastel1Palettes.children = array26;

        Node pastel2Palettes = new Node();
        pastel2Palettes.path = getString(R.string.color_title_pastel) + "2";
        ArrayList<Integer> array27 = new ArrayList<>();
        array27.add(Color.parseColor("#ffd1a3"));
        array27.add(Color.parseColor("#ffffa3"));
        array27.add(Color.parseColor("#d1ffa3"));
        array27.add(Color.parseColor("#a3ffa3"));
        array27.add(Color.parseColor("#a3ffd1"));
        array27.add(Color.parseColor("#a3ffff"));
        array27.add(Color.parseColor("#a3d1ff"));
        array27.add(Color.parseColor("#a3a3ff"));
        array27.add(Color.parseColor("#d1a3ff"));
        array27.add(Color.parseColor("#ffa3ff"));
        array27.add(Color.parseColor("#ffa3d1"));
        array27.add(Color.parseColor("#ffa3a3"));
        pastel2Palettes.children = array27;

        Node pastel3Palettes = new Node();
        pastel3Palettes.path = getString(R.string.color_title_pastel) + "3";
        ArrayList<Integer> array28 = new ArrayList<>();
        array28.add(Color.parseColor("#ffe0c1"));
        array28.add(Color.parseColor("#ffffc1"));
        array28.add(Color.parseColor("#e0ffc1"));
        array28.add(Color.parseColor("#c1ffc1"));
        array28.add(Color.parseColor("#c1ffe0"));
        array28.add(Color.parseColor("#c1ffff"));
        array28.add(Color.parseColor("#c1e0ff"));
        array28.add(Color.parseColor("#c1c1ff"));
        array28.add(Color.parseColor("#e0c1ff"));
        array28.add(Color.parseColor("#ffc1ff"));
        array28.add(Color.parseColor("#ffc1e0"));
        array28.add(Color.parseColor("#ffc1c1"));
        pastel3Palettes.children = array28;

        // Append order fixes the list positions: 0 and 1 are the saved palettes, 2 basic, 3 light,
        // 4 dark, 5 flower, 6 to 14 black through brown, 15 skin, 16 to 19 skin shadow 1 to 4, 20
        // to 22 vivid 1 to 3, and 23 to 25 pastel 1 to 3. The skin preset is built early but added
        // here after brown.
        mDownloadedList.add(myPalettes1);
        mDownloadedList.add(myPalettes2);
        mDownloadedList.add(basicPalettes);
        mDownloadedList.add(lightPalettes);
        mDownloadedList.add(darkPalettes);
        mDownloadedList.add(flowerPalettes);
        mDownloadedList.add(blackPalettes);
        mDownloadedList.add(redPalettes);
        mDownloadedList.add(orangePalettes);
        mDownloadedList.add(yellowPalettes);
        mDownloadedList.add(greenPalettes);
        mDownloadedList.add(bluePalettes);
        mDownloadedList.add(purplePalettes);
        mDownloadedList.add(pinkPalettes);
        mDownloadedList.add(brownPalettes);
        mDownloadedList.add(skinPalettes);
        mDownloadedList.add(skinShadow1Palettes);
        mDownloadedList.add(skinShadow2Palettes);
        mDownloadedList.add(skinShadow3Palettes);
        mDownloadedList.add(skinShadow4Palettes);
        mDownloadedList.add(vividPalettes1);
        mDownloadedList.add(vividPalettes2);
        mDownloadedList.add(vividPalettes3);
        mDownloadedList.add(pastel1Palettes);
        mDownloadedList.add(pastel2Palettes);
        mDownloadedList.add(pastel3Palettes);

        return mDownloadedList;
    }

    /**
     * Opens the purchase screen for the no-ad product. The dialog stays open; when the user
     * returns, onResume sees the purchase and rebuilds the list without the isFolder mark on the
     * second saved palette.
     */
    @Override
    public void openBillingForNoAd() {
        if (listener != null) {
            // Starting the activity from the host fragment rather than from this dialog makes
            // Android deliver the purchase result to that fragment's onActivityResult under the
            // given request code.
            Fragment fragment = (PaintFragment) listener;
            AnalyticsLogger.sendNoAdOptionClick(10);
            fragment.startActivityForResult(
                    BillingActivity.createIntent(fragment.getActivity(), ProductId.NO_AD), 912);
        }
    }
    /**
     * The host's reloads of its palette colours.
     */
    public interface Host {
        /**
         * Declares the two reload callbacks a host implements; code in this class does not invoke
         * either of them, and applyPalette reports colour changes through the BrushPalette's own
         * listener instead.
         */
        void onFavoriteColorsChanged();

        void onColorListChanged();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates without a parent because the view is handed to AlertDialog.Builder.setView
        // below, which attaches it.
        View v = View.inflate(getActivity(), R.layout.color_list_dialog, null);

        // Binding must precede the adapter setup, since mListColorPalette is only non-null after
        // ButterKnife fills it; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);

        // The adapter starts with the list from createPalettes, so the isFolder mark reflects the
        // purchase state at the moment the dialog is created.
        colorAdapter = new ColorListAdapter(getActivity(),
                createPalettes(), null);
        mListColorPalette.setAdapter(colorAdapter);
        // Registering this fragment lets the adapter call back into openBillingForNoAd when the
        // user picks the purchase option.
        colorAdapter.paletteListener = this;


        // Only a cancel button is added, and its null listener means it just closes the dialog;
        // choosing a palette closes it through applyPalette instead.
        return new AlertDialog.Builder(getActivity())
                .setView(v)
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
                .create();
    }

    /**
     * Releases what onCreateDialog set up: ButterKnife bindings first, then the list's adapter and
     * click listener, then the adapter's contents, so the list and adapter do not keep references
     * to each other after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // ButterKnife
        unbinder.unbind();

        // Both fields are nulled after cleanup, so later code that touches them must first check
        // for null.
        if (mListColorPalette != null) {
            mListColorPalette.setAdapter(null);
            mListColorPalette.setOnClickListener(null);
            mListColorPalette = null;
        }
        if (colorAdapter != null) {
            colorAdapter.clear();
            colorAdapter = null;
        }
    }

    /**
     * Holds the ButterKnife binding made in onCreateDialog; onDestroyView calls unbind on it, so
     * it must be set before the view is destroyed.
     */
    public Unbinder unbinder;


    /**
     * Copies the chosen palette into the host's BrushPalette. With the list from createPalettes,
     * position 24 takes the else branch: the title becomes the pastel string plus "2", 12 colours
     * are added, initialFlag becomes false and reserved becomes 24. Positions 0 and 1 take the
     * saved-palette branches. If the BrushPalette is null, only the analytics event is sent and
     * the dialog is dismissed.
     */
    public void applyPalette(int position, Node item) {
        if (listener != null) {
            AnalyticsLogger.sendPaletteSetEvent(position);

            // Reads mBrushPalette straight from the host fragment, which is why listener must be a
            // PaintFragment.
            BrushPalette brushPalette = ((PaintFragment)listener).mBrushPalette;
            if (brushPalette != null) {
                ArrayAdapter<Integer> favoriteColor = brushPalette.favoriteColorAdapter;
                // Empties the favourite-colour adapter before any branch adds to it, so the grid
                // shows only the new palette's colours and never a mix with the previous one.
                favoriteColor.clear();
                favoriteColor.notifyDataSetChanged();

                // The two saved palettes are reloaded from storage rather than taken from
                // item.children, so changes saved after the dialog was built still show up.
                if (position == 0) {
                    brushPalette.mTextPaletteTitle.setText(
                            brushPalette.getContext()
                                    .getString(R.string.my_palette_list) + "1");
                    ArrayAdapter<Integer> adapter = brushPalette.favoriteColorAdapter;
                    // Loads through the same overload createPalettes uses for index 0, keeping the
                    // title and the contents paired.
                    adapter.addAll(FileUtils.loadFavoriteColors(brushPalette.getContext()));
                    adapter.notifyDataSetChanged();
                    brushPalette.initialFlag = true;
                    brushPalette.mImageButtonAddColor.setEnabled(true);
                    brushPalette.mImageButtonRemoveColor.setEnabled(false);

                } else if (position == 1)  {
                    brushPalette.mTextPaletteTitle.setText(
                            brushPalette.getContext().getString(R.string.my_palette_list) + "2");
                    ArrayAdapter<Integer> adapter = brushPalette.favoriteColorAdapter;
                    // Passes the position, which is 1 in this branch, matching the slot
                    // createPalettes reads for the second saved palette.
                    adapter.addAll(FileUtils.loadFavoriteColors(brushPalette.getContext(), position));
                    adapter.notifyDataSetChanged();
                    // initialFlag is true for both saved palettes and false for presets; in every
                    // branch the add button is enabled and the remove button disabled.
                    brushPalette.initialFlag = true;
                    brushPalette.mImageButtonAddColor.setEnabled(true);
                    brushPalette.mImageButtonRemoveColor.setEnabled(false);

                } else {
                    brushPalette.mTextPaletteTitle.setText(item.path);
                    ArrayAdapter<Integer> adapter = brushPalette.favoriteColorAdapter;
                    ArrayList<Integer> myColors = new ArrayList<>();
                    // Copies the preset's colours into a new list first, so the node's own
                    // children list is not the one handed to the adapter.
                    myColors.addAll(item.children);
                    adapter.addAll(myColors);
                    adapter.notifyDataSetChanged();
                    brushPalette.initialFlag = false;
                    brushPalette.mImageButtonAddColor.setEnabled(true);
                    brushPalette.mImageButtonRemoveColor.setEnabled(false);
                }
                // Clears whatever cell was checked in the colour grid, because its position refers
                // to the palette that was just replaced.
                int pos = brushPalette.mGridViewFavoriteColors.getCheckedItemPosition();
                brushPalette.mGridViewFavoriteColors.setItemChecked(pos, false);
                // Records the chosen list position on the BrushPalette, so position 0 or 1 marks a
                // saved palette and higher values a preset.
                brushPalette.reserved = position;
                BrushPalette.OnBrushPaletteListener paletteListener = brushPalette.listener;
                List<Integer> colors = brushPalette.favoriteColorAdapter.getColors();
                // Casts the BrushPalette's listener to BrushPaletteHandler and reports the
                // refilled colour list to it, which happens after the adapter has been fully
                // refilled.
                BrushPaletteHandler On = (BrushPaletteHandler) paletteListener;
                On.onFavoriteColorsChanged(colors);
            }
            // Closes the dialog whether or not a BrushPalette was found, but only when listener is
            // set.
            this.dismiss();
        }
    }

    /**
     * Runs on every resume, including the first after onCreateDialog, so colorAdapter already
     * exists here. The list is rebuilt only when the no-ad purchase is present, which replaces the
     * entries built while the second saved palette still carried the isFolder mark.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppSetup.hasPurchasedNoAd(getActivity().getApplicationContext())){
            // Clearing before addAll keeps the adapter from holding two copies of all 26 entries,
            // and the notify call makes the list redraw with the rebuilt nodes.
            colorAdapter.clear();
            colorAdapter.addAll(createPalettes());
            colorAdapter.notifyDataSetChanged();
        }
    }
}
