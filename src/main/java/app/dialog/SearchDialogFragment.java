/*
 * Shows an illustration search dialog whose keyword field, tag list, sort spinner and filter
 * spinner are preset from an IllustrationParameter passed as JSON through newInstance. Picking a
 * filter mode shows only the input that mode uses: the keyword area for KEYWORD, the tag headline
 * and list for TAG, neither otherwise. The positive button gathers the current keyword, selected
 * tag, sort order and filter mode and hands them to the SearchListener, which is the host set in
 * onAttach and cleared in onDetach. The neutral button is rewired once the dialog is shown so that
 * it clears the inputs without closing.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.cloud.adapter.TagAdapter;
import app.net.task.ApiClient;
import app.util.AnalyticsLogger;
import app.util.UrlOpener;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.brivoro.android.paint.tablet.enums.ContentFilterMode;
import com.brivoro.android.paint.tablet.enums.ContentSortOrder;
import com.brivoro.android.paint.tablet.model.IllustrationParameter;
import com.brivoro.android.paint.tablet.model.indevice.Tag;
import com.brivoro.android.paint.tablet.model.search.SearchTagList;
import com.simpledraw.tool.R;

import org.apache.commons.lang.StringUtils;

/**
 * イラスト検索ダイアログ
 */
public class SearchDialogFragment extends DialogFragment {

    /**
     * Receives the search; null when the host does not implement SearchListener or after onDetach,
     * and the search button then does nothing.
     */
    public SearchListener listener;

    // 条件入力欄
    public EditText keywordEdit;
    public RecyclerView tagList;
    public Spinner sortOrderSpinner;
    public Spinner filterSpinner;
    public LinearLayout keywordArea;
    public TextView tagHeadline;
    public TextView moreSearchText;

    /**
     * Adapter over the tag list; a selectedIndex outside its tags list, such as the -1 set by
     * Clear, means no tag is sent.
     */
    public TagAdapter tagAdapter;

    /**
     * 並び替えのための設定を集めたもの
     */
    public static class SortOrderItem {
        /** 並び替え */
        public ContentSortOrder order;
        /** 表示用ラベル */
        public String label;

        /**
         * コンストラクタ
         * @param order 並び替え
         * @param label 表示用ラベル
         */
        public SortOrderItem(ContentSortOrder order, String label) {
            this.order = order;
            this.label = label;
        }

        /**
         * 表示するデータを文字列にして返す
         * @return 文字列
         */
        @Override
        public String toString() {
            // ArrayAdapter shows each item's toString in the spinner, so this label is the text
            // the user sees.
            return label;
        }
    }

    /**
     * 検索フィルタのための設定を集めたもの
     */
    public static class FilterItem {
        /** 検索モード */
        public ContentFilterMode mode;
        /** 表示用ラベル */
        public String label;

        /**
         * コンストラクタ
         * @param mode 検索モード
         * @param label 表示用ラベル
         */
        public FilterItem(ContentFilterMode mode, String label) {
            this.mode = mode;
            this.label = label;
        }

        /**
         * 表示するデータを文字列にして返す
         * @return 文字列
         */
        @Override
        public String toString() {
            // The label is the spinner text here too, by the same ArrayAdapter rule.
            return label;
        }
    }

    /**
     * インスタンスを作成する
     * @param parameter 現在の絞り込み条件
     * @return ダイアログ
     */
    public static SearchDialogFragment newInstance(IllustrationParameter parameter) {
        // The parameter travels as Gson JSON in the arguments bundle and onCreateDialog parses it
        // back, so the preset is restored when the fragment is recreated from its arguments.
        SearchDialogFragment dialog = new SearchDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_parameter", new Gson().toJson(parameter));
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 親Activityに検索イベントを通知するリスナ（ダイアログの中に記述し、親Activityがこのリスナを実装する）
     */
    public interface SearchListener {
        /**
         * 検索実行時のイベント
         * @param keyword キーワード
         * @param tag タグ
         * @param sortOrder 並び替え順
         * @param filterMode 検索フィルタ
         */
        void onSearch(String keyword, Tag tag, ContentSortOrder sortOrder, ContentFilterMode filterMode);
    }

    /**
     * このダイアログがContextにアタッチされたときに呼ばれる
     * @param context このダイアログがアタッチされたContext
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement SearchListener leaves listener unchanged.
        if (context instanceof SearchListener) {
            listener = (SearchListener) context;
        }
    }

    /**
     * ダイアログを新規作成する
     * @param savedInstanceState 以前に保存されたダイアログの状態
     * @return 作成したダイアログ
     */
    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog built below takes the view through
        // setView.
        final View view = View.inflate(getActivity(), R.layout.dialog_content_search, null);
        keywordEdit = (EditText) view.findViewById(R.id.edittext_keyword);
        tagList = (RecyclerView) view.findViewById(R.id.list_tag);
        sortOrderSpinner = (Spinner) view.findViewById(R.id.spinner_sort_order);
        filterSpinner = (Spinner) view.findViewById(R.id.spinner_filter_type);
        keywordArea = (LinearLayout) view.findViewById(R.id.area_keyword);
        tagHeadline = (TextView) view.findViewById(R.id.text_tag_headline);
        moreSearchText = (TextView) view.findViewById(R.id.text_more_search);

        final Bundle arguments = getArguments();

        // ----- ソート順 -----
        final SortOrderItem[] sortOrderItems = new SortOrderItem[]{
                new SortOrderItem(ContentSortOrder.POPULAR, getString(R.string.popular_category_title)),
                new SortOrderItem(ContentSortOrder.NEW, getString(R.string.latest_category_title)),
        };
        // Spinner positions follow array order, 0 for POPULAR and 1 for NEW; the preset loop below
        // selects by this index.
        final ArrayAdapter<SortOrderItem> adapter1 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, sortOrderItems);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortOrderSpinner.setAdapter(adapter1);

        // ----- 検索条件選択スピナー -----
        final FilterItem[] filterItems = new FilterItem[]{
                new FilterItem(ContentFilterMode.NONE, getString(R.string.filter_all)),
                new FilterItem(ContentFilterMode.KEYWORD, getString(R.string.search_keyword)),
                new FilterItem(ContentFilterMode.TAG, getString(R.string.search_tag)),
                new FilterItem(ContentFilterMode.FAVORITE, getString(R.string.filter_favorite)),
                new FilterItem(ContentFilterMode.FOLLOW, getString(R.string.filter_follow)),
        };
        // Position 0 is NONE, the entry the Clear button returns to.
        final ArrayAdapter<FilterItem> adapter2 = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, filterItems);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The spinner reports its first selection and each later one here, including the preset
        // and the Clear reset, so the visible inputs follow the chosen mode.
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FilterItem item = (FilterItem) filterSpinner.getAdapter().getItem(position);

                // Modes are compared by getValue(). Example: position 2 (TAG) hides the keyword
                // area and shows the tag headline and list, while positions 0, 3 and 4 hide all
                // three.
                if (ContentFilterMode.KEYWORD.getValue() == item.mode.getValue()) {
                    keywordArea.setVisibility(View.VISIBLE);
                    tagHeadline.setVisibility(View.GONE);
                    tagList.setVisibility(View.GONE);

                } else if (ContentFilterMode.TAG.getValue() == item.mode.getValue()) {
                    keywordArea.setVisibility(View.GONE);
                    tagHeadline.setVisibility(View.VISIBLE);
                    tagList.setVisibility(View.VISIBLE);

                } else {
                    keywordArea.setVisibility(View.GONE);
                    tagHeadline.setVisibility(View.GONE);
                    tagList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        filterSpinner.setAdapter(adapter2);

        // ----- 下線付きのテキスト(もっと検索)を表示 -----
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(moreSearchText.getText());
        // The underline covers the whole current text, from 0 to its length, and the result is set
        // back as a SPANNABLE buffer.
        Object spans = new UnderlineSpan();
        spannable.setSpan(
                spans,
                0,
                moreSearchText.getText().length(),
                spannable.getSpanFlags(spans)
        );
        moreSearchText.setText(spannable, TextView.BufferType.SPANNABLE);

        moreSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL opened is the API base for the application context followed by the
                // illustration list path from string resources.
                AnalyticsLogger.sendWebPageOpenDetailEvent(14, "");
                String url = ApiClient.getApiUrl(getActivity().getApplicationContext()) +
                        getString(R.string.web_illustration_list_url);
                UrlOpener.openUrl(getActivity(), url);
            }
        });

        // ----- タグ選択リスト -----
        final SearchTagList stl = SearchTagList.getInstance();
        // Tags come from the SearchTagList singleton and are laid out by a flex layout manager in
        // the row direction.
        tagAdapter = new TagAdapter(stl.getList(), true, null);
        tagList.setAdapter(tagAdapter);
        FlexboxLayoutManager layoutManagerLatest = new FlexboxLayoutManager(getActivity());
        layoutManagerLatest.setFlexDirection(FlexDirection.ROW);
        tagList.setLayoutManager(layoutManagerLatest);


        // ----- 初期設定 -----
        String json = arguments.getString("arg_parameter", null);
        // Only a dialog whose arguments hold the JSON gets its inputs preset.
        if (json != null) {
            IllustrationParameter param = new Gson().fromJson(json, IllustrationParameter.class);
            keywordEdit.setText(param.getKeyword());
            // 選択済みタグ
            Tag tag = param.getTag();
            if (tag != null) {
                // A preset tag with an empty label is skipped, and one the adapter already holds
                // is not added twice; otherwise it is appended to the adapter's tags and the list
                // redrawn.
                if (StringUtils.isNotEmpty(tag.getLabel())) {
                    if (!tagAdapter.containsTag(tag)) {
                        tagAdapter.tags.add(tag);
                        tagAdapter.notifyDataSetChanged();
                        tagAdapter.containsTag(tag);
                    }
                }
            }
            // ソート順
            for (int i = 0; i < sortOrderItems.length; ++i) {
                SortOrderItem sortOrderItem = sortOrderItems[i];
                // Enum identity match; when no item matches, the spinner stays on its initial
                // position.
                if (sortOrderItem.order == param.getSortOrder()) {
                    sortOrderSpinner.setSelection(i);
                    break;
                }
            }

            // 検索フィルタ
            for (int i = 0; i < filterItems.length; ++i) {
                FilterItem filterItem = filterItems[i];
                // Same matching for the filter; setSelection here also drives the visibility
                // listener above.
                if (filterItem.mode == param.getFilterMode()) {
                    filterSpinner.setSelection(i);
                    break;
                }
            }
            // キーワード
            keywordEdit.setText(param.getKeyword());
        }

        final Dialog dialog =  new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.search_title))
                .setView(view)
                .setPositiveButton(getActivity().getResources().getString(R.string.search_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a host the search is dropped, and the dialog still closes as a
                        // positive click dismisses it.
                        if (listener == null) {
                            return;
                        }
                        final String keyword = keywordEdit.getText().toString();
                        // 選択中のタグ（未選択なら null）
                        int selectedIndex = tagAdapter.selectedIndex;
                        // The bounds check maps any out-of-range index to no tag. Example: after
                        // Clear the index is -1, so tag is null; with 3 tags and index 2 the third
                        // tag is sent.
                        Tag tag = selectedIndex >= 0 && selectedIndex < tagAdapter.tags.size()
                                ? tagAdapter.tags.get(tagAdapter.selectedIndex) : null;
                        // Falls back to NEW when the selected item is null or not a SortOrderItem;
                        // the filter mode below falls back to NONE the same way.
                        ContentSortOrder sortOrder  = ContentSortOrder.NEW;
                        if (sortOrderSpinner.getSelectedItem() instanceof  SortOrderItem) {
                            sortOrder = ((SortOrderItem) sortOrderSpinner.getSelectedItem()).order;
                        }
                        ContentFilterMode filterMode = ContentFilterMode.NONE;
                        if (filterSpinner.getSelectedItem() instanceof FilterItem) {
                            filterMode = ((FilterItem) filterSpinner.getSelectedItem()).mode;
                        }
                        listener.onSearch(keyword, tag, sortOrder, filterMode);
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), null)
                .setNeutralButton(getActivity().getResources().getString(R.string.clear), new DialogInterface.OnClickListener() {
                    // Left empty; the handler that runs is set on the button in onShow below.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        // "クリア"ボタンではダイアログを閉じないようにしたい（パラメータをクリアするだけ）ので
        // ボタンがクリックされたときのイベントを遅延して設定する
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(Dialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the keyword, the tag selection and the filter mode but leaves the
                        // sort order as it is; selecting position 0 fires the filter listener,
                        // which hides the keyword and tag inputs.
                        keywordEdit.setText("");
                        tagAdapter.selectedIndex = -1;
                        tagAdapter.notifyDataSetChanged();
                        filterSpinner.setSelection(0);
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * このダイアログがシステムから切り離されるときに呼ばれる
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the positive button finds no listener and calls nothing on the former host.
        listener = null;
    }

    /**
     * このダイアログがActivityにアタッチされたときに呼ばれる
     * @param activity このダイアログがアタッチされたActivity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above onAttach(Context) is also called and sets the listener there, so
        // this overload only assigns it on older levels, where the Context variant is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            // onAttach(Context) supported in API>=23
        } else {
            if (activity instanceof SearchListener) {
                listener = (SearchListener) activity;
            }
        }
    }
}
