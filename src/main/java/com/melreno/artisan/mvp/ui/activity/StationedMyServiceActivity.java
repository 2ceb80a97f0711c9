/*
 * Step 1 of 5 of the stationed setup flow, where the user picks services from a three-level
 * catalogue. Level 1 and level 2 items share one grid, with level 1 as full-width headers and
 * level 2 three per row. Tapping a level-2 item that has sub-options opens a bottom popup of
 * level-3 choices; otherwise the item is selected directly. Chosen items also appear in a
 * four-column grid where each can be removed. Selection state lives in the presenter as a level-2
 * list and a map from level-2 id to its chosen level-3 items; this activity edits them directly
 * and then refreshes the adapters.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melreno.artisan.R;
import com.melreno.artisan.bean.MyServiceInfoItem;
import com.melreno.artisan.databinding.ActivityStationedMyServiceBinding;
import com.melreno.artisan.mvp.contract.StationedMyServiceContract;
import com.melreno.artisan.mvp.presenter.StationedMyServicePresenter;
import com.melreno.artisan.mvp.ui.adapter.CancelableServiceOptionAdapter;
import com.melreno.artisan.mvp.ui.adapter.MyServiceOptionAdapter;
import com.melreno.artisan.mvp.ui.holder.headerbar.StationedCourseHeaderHolder;
import com.melreno.artisan.mvp.ui.widget.BottomOptionPopup;
import com.melreno.artisan.mvp.ui.widget.GridOptionItemDecoration;
import com.melreno.artisan.response.StationedMyServiceResponse;
import com.melreno.library.mvp.presenter.IBasePresenter;

import java.util.LinkedList;
import java.util.List;

public class StationedMyServiceActivity extends BaseStationedCourseActivity implements StationedMyServiceContract.View {

    protected ActivityStationedMyServiceBinding binding;

    private StationedMyServiceContract.Presenter mPresenter;

    private BottomOptionPopup<MyServiceOptionAdapter> optionLevel3Popup;
    private MyServiceOptionAdapter optionLevel3Adapter;
    /**
     * The level-2 item whose level-3 popup is open. It is set when the popup is shown, read by
     * confirm, and cleared when any popup button is pressed.
     */
    private MyServiceInfoItem currentShowLevel3Parent;
    private MyServiceOptionAdapter optionLevel12Adapter;
    private CancelableServiceOptionAdapter selectedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView runs before the presenter exists; its listeners only touch mPresenter when
        // tapped, which happens after this assignment.
        initView();

        mPresenter = new StationedMyServicePresenter(this, this);
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected StationedCourseHeaderHolder getHeaderBarHolder() {
        StationedCourseHeaderHolder headerBarHolder = super.getHeaderBarHolder();
        headerBarHolder.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performBackClick();
            }
        });
        return headerBarHolder;
    }

    @Override
    public void onBackPressed() {
        performBackClick();
    }

    private void performBackClick() {
        finish();
        // Back, from the header arrow or the system key, closes this step and opens login.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, including when the user returns from a later step.
        mPresenter.loadData();
    }

    private void showLevel3Popup(MyServiceInfoItem level2Item, List<MyServiceInfoItem> level3Options) {
        // The popup, adapter and listeners are built once and reused for every level-2 parent;
        // currentShowLevel3Parent tells the shared listener which parent is being edited.
        if (optionLevel3Popup == null) {
            optionLevel3Adapter = new MyServiceOptionAdapter(this);
            optionLevel3Adapter.setCallback(optionItem -> {
                // When the presenter reports that the limit is reached, the tapped option is not
                // added.
                if (mPresenter.isMaxWhenSelectLevel3(optionLevel3Adapter.getSelectedOptions())) {
                    return;
                }
                optionLevel3Adapter.addSelectedOption(optionItem);
            });
            optionLevel3Popup = new BottomOptionPopup<>(this, optionLevel3Adapter);
            optionLevel3Popup.setBtnClickListener(view -> {
                if (view.getId() == R.id.tv_confirm) {
                    List<MyServiceInfoItem> selectedLevel3Items = optionLevel3Adapter.getSelectedOptions();
                    // Confirming with nothing chosen drops both the parent's level-3 entry and the
                    // parent itself from the selection.
                    if (selectedLevel3Items == null || selectedLevel3Items.size() <= 0) {
                        mPresenter.getSelectedLevel3().remove(currentShowLevel3Parent.getId());
                        mPresenter.getSelectedLevel2().remove(currentShowLevel3Parent);
                    } else {
                        // The popup's list is stored as the parent's level-3 selection, and the
                        // parent is added to the level-2 list at most once.
                        selectedAdapter.addItemAllDistinct(selectedLevel3Items);
                        mPresenter.getSelectedLevel3().put(currentShowLevel3Parent.getId(), selectedLevel3Items);
                        if (!mPresenter.getSelectedLevel2().contains(currentShowLevel3Parent)) {
                            mPresenter.getSelectedLevel2().add(currentShowLevel3Parent);
                        }
                    }
                    // Redraws the level-1/2 grid so the parent's selected state matches the new
                    // selection.
                    optionLevel12Adapter.notifyDataSetChanged();
                }
                // Every button dismisses the popup; a non-confirm button leaves the presenter's
                // selection as it was.
                optionLevel3Popup.dismiss();
                currentShowLevel3Parent = null;
            });
        }
        // A copy is handed to the popup so that taps there don't change the stored selection until
        // confirm. With no stored list, the popup starts empty.
        List<MyServiceInfoItem> list = mPresenter.getSelectedLevel3().get(level2Item.getId());
        if (list == null) {
            optionLevel3Adapter.setSelectedOptions(new LinkedList<>());
        } else {
            optionLevel3Adapter.setSelectedOptions(new LinkedList<>(list));
        }
        optionLevel3Adapter.setData(level3Options);
        optionLevel3Popup.showPopupWindow();
        currentShowLevel3Parent = level2Item;
    }

    protected void initView() {
        // Marks this as step 1 of 5 and hides the skip button.
        setTvStepNum(1, 5);
        tvTitle.setText("我的服务");
        headerHolder.setSkipBtnVisibility(false);
        initLevel12Rv();
        initSelectedOptionRv();
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestSaveData();
            }
        });
    }

    private void initSelectedOptionRv() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.rvSelectedOption.setLayoutManager(layoutManager);
        binding.rvSelectedOption.addItemDecoration(new GridOptionItemDecoration(this, 4));
        selectedAdapter = new CancelableServiceOptionAdapter(this);
        // Removing a level-2 chip drops it from the level-2 list. Removing a level-3 chip drops it
        // from its parent's list in the map, and when that list becomes empty the parent is
        // deleted by id as well. A level-3 chip expects its parent's list to be present in the
        // map.
        selectedAdapter.setChildClickListener((adapter, view, position) -> {
            // Read before removeItem so that its level and parent id are still known.
            MyServiceInfoItem removeItem = selectedAdapter.getItem(position);
            selectedAdapter.removeItem(position);
            int level = removeItem.getLevel();
            if (level == 2) {
                mPresenter.getSelectedLevel2().remove(removeItem);
                optionLevel12Adapter.notifyDataSetChanged();
            } else if (level == 3) {
                List<MyServiceInfoItem> l3List = mPresenter.getSelectedLevel3().get(removeItem.getParent_id());
                l3List.remove(removeItem);
                if (l3List.size() <= 0) {
                    mPresenter.deleteLevel2ById(removeItem.getParent_id());
                    optionLevel12Adapter.notifyDataSetChanged();
                }
            }
        });
        binding.rvSelectedOption.setAdapter(selectedAdapter);
    }

    private void initLevel12Rv() {
        //一、二级的分类
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Level-1 items take all three spans and so fill a row; every other item takes
                // one.
                return optionLevel12Adapter.getItem(position).getLevel() == 1 ? 3 : 1;
            }

        });
        optionLevel12Adapter = new MyServiceOptionAdapter(this);
        optionLevel12Adapter.setCallback(optionItem -> {
            if (mPresenter.isMaxWhenSelectLevel2(optionItem)) {
                return;
            }
            // Items with sub-options go through the popup. Others are selected directly and added
            // to the chosen grid only once.
            List<MyServiceInfoItem> subMenu = optionItem.getSub();
            if (subMenu != null && subMenu.size() > 0) {
                showLevel3Popup(optionItem, subMenu);
            } else {
                optionLevel12Adapter.addSelectedOption(optionItem);
                if (!selectedAdapter.getData().contains(optionItem)) {
                    selectedAdapter.addItem(optionItem);
                }
            }
        });
        binding.rvOption.setLayoutManager(gridLayoutManager);
        binding.rvOption.addItemDecoration(new OptionLevel12ItemDecoration(optionLevel12Adapter));
        binding.rvOption.setAdapter(optionLevel12Adapter);
    }

    /**
     * Spacing scales with the RecyclerView width rather than using fixed pixels.
     */
    private static class OptionLevel12ItemDecoration extends RecyclerView.ItemDecoration {

        private final int SPAN_COUNT = 3;

        private MyServiceOptionAdapter adapter;

        public OptionLevel12ItemDecoration(MyServiceOptionAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            float parentWidth = parent.getWidth();
            // Example for a width of 1000: every item gets top and right 30, and a level-1 header
            // gets top 100 and bottom 20. A level-2 item at levelPosition 2, 5, 8 and so on is
            // third in its row, since (2 + 1) % 3 == 0, so it gets right 0 and the row ends flush.
            outRect.top = outRect.right = (int) (parentWidth * 0.03d);
            int level = adapter.getItem(position).getLevel();
            if (level == 1) {
                outRect.top = (int) (parentWidth * 0.10d);
                outRect.bottom = (int) (parentWidth * 0.02d);
            } else if (level == 2 && (adapter.getItem(position).getLevelPosition() + 1) % SPAN_COUNT == 0) {
                outRect.right = 0;
            }
        }
    }

    @Override
    protected View getContentView() {
        binding = ActivityStationedMyServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showLevel12OptionData(List<MyServiceInfoItem> level12List) {
        // The selection list is set before the data, so the first bind already shows which items
        // are chosen.
        optionLevel12Adapter.setSelectedOptions(mPresenter.getSelectedLevel2());
        optionLevel12Adapter.setData(level12List);
    }

    @Override
    public void showSelectedOptionData(List<MyServiceInfoItem> selectedData) {
        selectedAdapter.setData(selectedData);
    }

    @Override
    public void setMaxSelectableNumTip(int l1Num, int l2Num) {
        // Example: limits 2 and 5 give "最多可选2个大项，5个小项".
        String tip = "最多可选" + l1Num + "个大项，" + l2Num + "个小项";
        tvTip.setText(tip);
    }

    @Override
    public int getSourceTag() {
        return 0;
    }

    @Override
    public void onLoadDataSuccess(StationedMyServiceResponse.Data dataBean) {

    }

    @Override
    public void onSaveDataSuccess() {
        // Navigation after a successful save is left to the presenter.
        mPresenter.jumpToNextPage();
    }

    @Override
    public void setPresenter(IBasePresenter presenter) {
        // Throws ClassCastException for any other presenter type.
        mPresenter = (StationedMyServicePresenter) presenter;
    }

    @Override
    public View getLoadingViewContainer() {
        return contentView;
    }

}
