/*
 * Drives a bar of filter headers plus one sort header, each opening a drop-down list below the
 * bar. setFilterId wires each click area to its text, arrow and default title. setFilterOptionData
 * and setSortOptionData hold the option lists, and a click builds a fresh popup from the list
 * current at that moment. All state maps are keyed by the click area's view id, and the sort
 * choice sits in selectedOptions under sortClickStubId. Picking an option closes the popup, stores
 * the choice through selectFilterOption and then reports the id to the callback, while
 * selectFilterOption called directly reports nothing.
 */
package com.melreno.common_ui.mvp.ui.tool.filter_option;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melreno.common_ui.R;
import com.melreno.common_ui.bean.FilterOptionBean2;
import com.melreno.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选栏控制：点击某个筛选项在筛选栏下方弹出它的选项列表，选中后更新该项文字并回调其 id；
 * 排序项同理。各筛选项的选中值分别保存，可带一个 id 为 "unlimited" 的“不限”选项。
 */
public class FilterBarControlTool2 {

    /**
     * 各筛选项（以点击区域 id 为键）的选项列表，含“不限”选项。
     */
    public final SparseArray<List<FilterOptionBean2>> filterOptionData = new SparseArray<>();

    /**
     * Selected option per click-area id; a missing key or a null value means nothing is chosen.
     */
    private final SparseArray<FilterOptionBean2> selectedOptions = new SparseArray<>();
    /**
     * These maps are filled only by setFilterId. Unless the sort id is also passed there, choosing
     * a sort option changes no header text.
     */
    private final SparseArray<TextView> textViews = new SparseArray<>();
    private final SparseArray<View> arrowViews = new SparseArray<>();
    private final SparseArray<String> defaultTitles = new SparseArray<>();
    private final View filterBar;
    private final Context context;
    /**
     * Zero until setSortClickStubId is called, so getSelectedSortOption reads key 0 before then.
     */
    private int sortClickStubId;
    private List<FilterOptionBean2> sortOptionData = new ArrayList<>();
    private Callback callback;
    /**
     * The popup shown last. A new click dismisses it before showing another, and an option click
     * closes it.
     */
    private PopupWindow popupWindow;

    public FilterBarControlTool2(View filterBar, Context context) {
        this.filterBar = filterBar;
        this.context = context;
    }

    public void setSortClickStubId(int sortClickStubId) {
        this.sortClickStubId = sortClickStubId;
        // The lambda reads the sortOptionData field at click time, so sort options may be set
        // before or after this call.
        filterBar.findViewById(sortClickStubId).setOnClickListener(v -> showOptions(sortClickStubId, sortOptionData));
    }

    /**
     * 四个数组按下标一一对应：点击区域、显示选中项的文字、箭头、未选时的标题。
     */
    public void setFilterId(int[] clickIds, int[] textIds, int[] arrowIds, String[] defaultTitles) {
        // textIds, arrowIds and defaultTitles must be at least as long as clickIds, or indexing
        // throws.
        for (int i = 0; i < clickIds.length; i++) {
            int id = clickIds[i];
            TextView textView = filterBar.findViewById(textIds[i]);
            textView.setText(defaultTitles[i]);
            textViews.put(id, textView);
            arrowViews.put(id, filterBar.findViewById(arrowIds[i]));
            this.defaultTitles.put(id, defaultTitles[i]);
            // The option list is looked up on each click, so lists set or refreshed after wiring
            // take effect. A header without options does nothing when tapped.
            filterBar.findViewById(id).setOnClickListener(v -> showOptions(id, filterOptionData.get(id)));
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setFilterOptionData(int id, List<FilterOptionBean2> options, boolean addUnlimited) {
        setFilterOptionData(id, options, addUnlimited, "不限");
    }

    public void setFilterOptionData(int id, List<FilterOptionBean2> options, boolean addUnlimited, String unlimitedLabel) {
        // A new list is built each time, so adding the unlimited entry never changes the caller's
        // list.
        List<FilterOptionBean2> list = new ArrayList<>();
        // The unlimited entry always goes first, and refreshFilterOptionData relies on that to
        // detect it.
        if (addUnlimited) {
            FilterOptionBean2 unlimited = new FilterOptionBean2();
            unlimited.setId(FilterOptionBean2.UNLIMITED_ID);
            unlimited.setName(unlimitedLabel);
            list.add(unlimited);
        }
        if (options != null) {
            list.addAll(options);
        }
        filterOptionData.put(id, list);
    }

    /**
     * 换一组选项（如切换城市后的区县），保留“不限”选项，清除该项的选中。
     */
    public void refreshFilterOptionData(int id, List<FilterOptionBean2> options) {
        List<FilterOptionBean2> old = filterOptionData.get(id);
        // Example: an old list [不限, A, B] gives the new list the same unlimited entry with the
        // same label. A list whose first entry is not unlimited stays without one.
        boolean hasUnlimited = old != null && !old.isEmpty() && old.get(0).isUnlimited();
        setFilterOptionData(id, options, hasUnlimited, hasUnlimited ? old.get(0).getName() : null);
        // The old choice may not exist in the new list, so the header goes back to its default
        // title and color.
        selectFilterOption(id, null);
    }

    public void setSortOptionData(List<FilterOptionBean2> sortOptionData) {
        // null becomes an empty list, and an empty list opens no sort popup.
        this.sortOptionData = sortOptionData == null ? new ArrayList<>() : sortOptionData;
    }

    /**
     * 未选择时为 null。
     */
    public FilterOptionBean2 getSelectedFilterOption(int id) {
        return selectedOptions.get(id);
    }

    public FilterOptionBean2 getSelectedSortOption() {
        return selectedOptions.get(sortClickStubId);
    }

    /**
     * 只改选中和文字，不回调。
     */
    public void selectFilterOption(int id, FilterOptionBean2 option) {
        selectedOptions.put(id, option);
        TextView textView = textViews.get(id);
        if (textView != null) {
            textView.setText(option == null ? defaultTitles.get(id) : option.getName());
            // text_33 marks no choice, and cyan_3f marks any chosen option, including the
            // unlimited one.
            textView.setTextColor(context.getResources().getColor(option == null ? R.color.text_33 : R.color.cyan_3f));
        }
    }

    private void showOptions(int id, List<FilterOptionBean2> options) {
        // A missing or empty list returns before anything is dismissed, so an open popup stays
        // open.
        if (options == null || options.isEmpty()) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View content = LayoutInflater.from(context).inflate(R.layout.popup_filter_option, null, false);
        RecyclerView rv = content.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(new OptionAdapter(id, options));
        // The height is 44 dp per row but at most half the screen. E.g. 5 options at density 3
        // give 660 px, which is below half of a 1920 px screen (960 px), so 660 px is used.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                Math.min(ScreenUtils.getScreenHeightInPx(context) / 2, ScreenUtils.dpToPxInt(context, 44) * options.size()), true);
        View arrow = arrowViews.get(id);
        if (arrow != null) {
            // The arrow flips while the list is open. The dismiss listener turns it back however
            // the popup closes, including when a newer popup replaces it.
            arrow.setRotation(180);
            popupWindow.setOnDismissListener(() -> arrow.setRotation(0));
        }
        // Anchored below the whole bar rather than the tapped header, so every list drops from the
        // same edge.
        popupWindow.showAsDropDown(filterBar);
    }

    private void onOptionClicked(int id, FilterOptionBean2 option) {
        // Dismissing first resets the arrow before the selection and callback run.
        popupWindow.dismiss();
        selectFilterOption(id, option);
        // Without a callback the selection is still stored and shown.
        if (callback != null) {
            callback.onOptionSelected(id);
        }
    }

    public interface Callback {
        /**
         * @param id 选项变化的筛选项（或排序项）的点击区域 id
         */
        void onOptionSelected(int id);
    }

    private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The header this list belongs to, used to find its current choice and to report clicks.
         */
        private final int id;
        private final List<FilterOptionBean2> options;

        OptionAdapter(int id, List<FilterOptionBean2> options) {
            this.id = id;
            this.options = options;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(context);
            // Rows are 44 dp high, the same row height showOptions uses to size the popup.
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(context, 44)));
            textView.setGravity(android.view.Gravity.CENTER_VERTICAL);
            textView.setPadding(ScreenUtils.dpToPxInt(context, 16), 0, 0, 0);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FilterOptionBean2 option = options.get(position);
            TextView textView = (TextView) holder.itemView;
            textView.setText(option.getName());
            // Compared by reference, so only the exact object stored as the choice is highlighted.
            // An equal option from a replaced list is not.
            boolean selected = option == selectedOptions.get(id);
            textView.setTextColor(context.getResources().getColor(selected ? R.color.cyan_3f : R.color.text_33));
            textView.setOnClickListener(v -> onOptionClicked(id, option));
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
