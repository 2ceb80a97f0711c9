/*
 * Drives step 2 of 5 of the sign-up flow, where the user enters service charges. The presenter
 * loads a list of ServiceChargeBean and passes it to showData, which builds one
 * ServiceChargeItemHolder row per bean in llChargeItemContainer and keeps the rows in
 * itemHolderList. When a row's unit bar is tapped, chargeItemHolderCallback reports the row index.
 * The activity then remembers that row and opens a shared unit popup that writes the picked unit
 * back into it. The next button skips when every row is empty; otherwise it validates each row and
 * hands the beans to saveDataToNextPage.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreno.artisan.R;
import com.melreno.artisan.bean.ServiceChargeBean;
import com.melreno.artisan.mvp.contract.ServiceChargeContract;
import com.melreno.artisan.mvp.presenter.StationedServiceChargePresenter;
import com.melreno.artisan.mvp.ui.holder.ServiceChargeItemHolder;
import com.melreno.artisan.mvp.ui.widget.BottomOptionPopup;
import com.melreno.common_ui.mvp.adapter.AbsOptionAdapter;
import com.melreno.common_ui.mvp.ui.viewholder.CommonUiOptionViewHolder;
import com.melreno.library.mvp.presenter.IBasePresenter;
import com.melreno.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 入驻服务费 2/5
 **/
public class StationedServiceChargeActivity extends BaseStationedCourseActivity implements ServiceChargeContract.View {

    /**
     * Filled in by the view binding class; showData adds one child per charge row to it.
     */
    @BindView(R.id.ll_charge_item_container)
    LinearLayout llChargeItemContainer;

    /**
     * Assigned only in setPresenter, so it is null until that method has been called.
     */
    private ServiceChargeContract.Presenter mPresenter;

    /**
     * Row holders in bean order. The index given to each row is looked up in this list when its
     * unit bar is tapped.
     */
    private List<ServiceChargeItemHolder> itemHolderList = new ArrayList<>();
    private BottomOptionPopup<UnitOptionAdapter> unitPopup;
    /**
     * Set just before showUnitSelectPopup. That method and the popup's confirm handler act on
     * whichever row was tapped last.
     */
    private ServiceChargeItemHolder currentShowUnitPopHolder; // 目前显示的 单位选择 弹窗的 关联的Holder


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The new presenter is not stored here. The next two lines use mPresenter, so setPresenter
        // must have run by this point.
        new StationedServiceChargePresenter(this,this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        this.getLifecycle().addObserver(mPresenter);
        initView();
        mPresenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {
        setTvStepNum(2, 5);
        tvTitle.setText("服务收费");
        tvTip.setText("完善信息，免费接单");
        headerHolder.setSkipBtnVisibility(true);
    }

    @Override
    protected View getContentView() {
        return inflateView(R.layout.activity_stationed_service_charge);
    }


    @Override
    public void showData(List<ServiceChargeBean> chargeBeanList) {
        // Rows are appended without clearing, so each call adds to both the container and
        // itemHolderList.
        for(ServiceChargeBean bean: chargeBeanList) {
            ServiceChargeItemHolder holder = new ServiceChargeItemHolder(this);
            // Every row gets the full unit list from the presenter along with its own bean.
            holder.setData(bean, mPresenter.getUnitList());
            holder.setIndex(chargeBeanList.indexOf(bean));
            holder.setCallback(chargeItemHolderCallback);
            holder.addToContainer(llChargeItemContainer);
            itemHolderList.add(holder);
        }
    }

    @Override
    public View getLoadingViewContainer() {
        return contentView;
    }

    @OnClick(R.id.tv_next)
    public void onBtnClicked(View view) {
        // Example: with three rows all blank, this behaves like skip and passes null with the skip
        // flag. If any row has input, every row must pass validation before anything is saved.
        if (allChargeFillIsEmpty()) {  // 全部为空的话,跳过
            onSkipClicked();
            return;
        }

        // 正确验证通过之后,才进行存入
        if (allChargeFillIsCorrect()) {
            // One bean per row, in row order, with no filtering, as each holder's obtainSubmitData
            // returns it.
            List<ServiceChargeBean> chargeBeanList = obtainFilledChargeBeanList();
            mPresenter.saveDataToNextPage(chargeBeanList, false);
        }
    }

    private List<ServiceChargeBean> obtainFilledChargeBeanList() {
        List<ServiceChargeBean> chargeBeanList = new ArrayList<>();
        for(ServiceChargeItemHolder holder : itemHolderList) {
            ServiceChargeBean bean = holder.obtainSubmitData();
            chargeBeanList.add(bean);
        }
        return chargeBeanList;
    }

    /**
     * Skipping saves no charges: a null list with the skip flag set to true.
     */
    @Override
    protected void onSkipClicked() {
        mPresenter.saveDataToNextPage(null, true);
    }

    /**
     * Also true when itemHolderList is empty, so before showData has run the next button acts as
     * skip.
     */
    private boolean allChargeFillIsEmpty() {
        for(ServiceChargeItemHolder holder: itemHolderList) {
            if (!holder.checkFillIsEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first row whose check returns a non-empty message and shows that message as a
     * toast. A null or empty string means the row is valid.
     */
    private boolean allChargeFillIsCorrect() {
        for(ServiceChargeItemHolder holder: itemHolderList) {
            String checkString = holder.checkFillIsCorrect();
            if (!TextUtils.isEmpty(checkString)) {
                ToastUtils.show(this, checkString);
                return false;
            }
        }
        return true;
    }

    private boolean checkFillIsComplete() {
        boolean result = true;
        for(ServiceChargeItemHolder holder : itemHolderList) {
            if (!holder.fillIsComplete()) {
                result = false;
                break;
            }
        }
        if (!result) {
            ToastUtils.show(this, "请输入完整");
        }

        return result;
    }


    @Override
    public void setPresenter(IBasePresenter presenter) {
        mPresenter = (ServiceChargeContract.Presenter) presenter;
    }


    /**
     * Maps a row's reported index back to its holder. The index must be within itemHolderList.
     */
    private ServiceChargeItemHolder.Callback chargeItemHolderCallback = new ServiceChargeItemHolder.Callback() {
        @Override
        public void onUnitBarOnClick(int index) {
            StationedServiceChargeActivity.this.currentShowUnitPopHolder = itemHolderList.get(index);
            showUnitSelectPopup();
        }
    };


    /**
     * The popup and its adapter are built once and reused for every row. Confirming with nothing
     * selected returns early and leaves the popup open. Otherwise the first selected option is
     * written to the current row's bean and unit label. Any other button only dismisses.
     */
    private void showUnitSelectPopup() {
        if (unitPopup == null) {
            final UnitOptionAdapter adapter = new UnitOptionAdapter(this);
            adapter.setData(mPresenter.getUnitList());
            unitPopup = new BottomOptionPopup<>(this, adapter);
            unitPopup.tvTitle.setText("选择单位");
            unitPopup.setBtnClickListener(view -> {
                if (view.getId() == R.id.tv_confirm) {
                    List<String> resultOptions = adapter.getSelectedOptions();
                    if (resultOptions == null || resultOptions.size() <= 0) {
                        return;
                    }
                    String result = resultOptions.get(0);
                    // 操作修改value
                    StationedServiceChargeActivity.this.currentShowUnitPopHolder.getBean().setUnit_type(result);
                    StationedServiceChargeActivity.this.currentShowUnitPopHolder.tvChargeUnit.setText(result);
                }
                unitPopup.dismiss();
            });
        }
        // Before each show, the selection is reset to the current row's unit, so a choice made for
        // another row does not carry over. For example, a row whose unit is already set opens with
        // that option selected.
        unitPopup.getAdapter().clearAllSelectedOptions();
        String unit = currentShowUnitPopHolder.getBean().getUnit_type();
        unitPopup.getAdapter().addSelectedOption(unit);
        unitPopup.showPopupWindow();
    }


    /**
     * Option list of plain unit strings; each row shows the string itself in tvText.
     */
    public static class UnitOptionAdapter extends AbsOptionAdapter<String, UnitOptionAdapter.ViewHolder> {

        public UnitOptionAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(mContext, parent);
        }

        public static class ViewHolder extends CommonUiOptionViewHolder<String> {

            public ViewHolder(Context context, ViewGroup parent) {
                super(context, parent);
            }

            @Override
            public void onBindViewHolderCommon(int position, String item) {
                tvText.setText(item);
            }
        }
    }

}
