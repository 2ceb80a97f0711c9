/*
 * Lets the user edit the quote for one service: the month they entered the trade, a single charge
 * item with min cost, max cost and unit, and a remark, then saves it to the server. onCreate
 * builds the views first and only then fills them from the "serviceQuote" and "unitList" intent
 * extras, because showQuoteInfo hands its data to the charge holder that initView creates. The
 * charge holder calls back here to open a unit popup that is built once, and the chosen unit is
 * written into the holder's bean and label. Saving runs checkFillIsCorrect, then requestSave
 * gathers the holder and form values into one update call; on success the screen closes and posts
 * a refresh event.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.bean.ServiceChargeBean;
import com.melreno.artisan.bean.event.RefreshMyServiceInfoPageEvent;
import com.melreno.artisan.databinding.ActivityMyServiceQuoteEditBinding;
import com.melreno.artisan.mvp.ui.holder.ServiceChargeItemHolder;
import com.melreno.artisan.mvp.ui.widget.BottomOptionPopup;
import com.melreno.artisan.response.MyServiceInfoResponse;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.headerbar.OnlyBackHeaderHolder;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.mvp.adapter.AbsOptionAdapter;
import com.melreno.common_ui.mvp.ui.viewholder.CommonUiOptionViewHolder;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.TimeUtils;
import com.melreno.library.utils.ToastUtils;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：编辑我的服务的报价信息
 */
public class MyServiceQuoteEditActivity extends BaseUiActivity {

    /**
     * Set in getContentView; every view access below goes through it, so it must be inflated
     * before initView runs.
     */
    private ActivityMyServiceQuoteEditBinding binding;
    //服务对象
    private MyServiceInfoResponse.DataBean.ServiceListBean data;
    //计费单位列表
    private ArrayList<String> unitList;
    //收费项的视图容器
    private ServiceChargeItemHolder quoteHolder;
    //单位选择的popup
    private BottomOptionPopup<UnitOptionAdapter> unitPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before showData, since showQuoteInfo passes data to quoteHolder,
        // which only exists after initView.
        initView();
        showData();
        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    private void initView() {
        quoteHolder = new ServiceChargeItemHolder(this);
        // This screen has a single charge item, so it is fixed at index 0 and the callback's index
        // argument is ignored below.
        quoteHolder.setIndex(0);
        quoteHolder.addToContainer(binding.llQuoteContainer);
        quoteHolder.setCallback(new ServiceChargeItemHolder.Callback() {
            @Override
            public void onUnitBarOnClick(int index) {
                showUnitSelectPopup();
            }
        });
        //进入行业时间
        binding.clIntoProfessionTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        //保存
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when checkFillIsCorrect returns false; any error message has
                // already been shown by that check.
                if (checkFillIsCorrect()) {
                    requestSave();
                }
            }
        });
    }

    private void requestSave() {
        int service_id = data.getId();
        String pursue_time = binding.tvIntoProfessionTime.getText().toString();
        ServiceChargeBean submitData = quoteHolder.obtainSubmitData();
        // The quote counts as open-ended only when both costs are blank: min "" and max "" gives
        // true, while min "100" with max "" gives false and sends the blank max as it is.
        boolean is_imagination = TextUtils.isEmpty(submitData.getMin_cost()) && TextUtils.isEmpty(submitData.getMax_cost());
        String min_cost = submitData.getMin_cost();
        String max_cost = submitData.getMax_cost();
        String unit_type = submitData.getUnit_type();
        String remark = binding.etServiceRemark.getText().toString();
        // The call is bound to the activity's DESTROY event, so the subscription is disposed if
        // the screen is destroyed before the response arrives.
        ArtisanRetrofitApi.getInstance()
                .updateMyServiceItemInfo(service_id, pursue_time, is_imagination, min_cost, max_cost, unit_type, remark)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(MyServiceQuoteEditActivity.this, "保存成功");
                        // The refresh event is posted after finish so the previous page reloads
                        // its service info; finish does not stop the rest of this callback.
                        finish();
                        EventBus.getDefault().post(new RefreshMyServiceInfoPageEvent());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        ToastUtils.show(MyServiceQuoteEditActivity.this, "保存失败");
                    }
                });
    }

    /**
     * 显示单位选择popup
     */
    private void showUnitSelectPopup() {
        // The popup and its adapter are built on the first call and reused afterwards; later calls
        // go straight to resetting the selection.
        if (unitPopup == null) {
            UnitOptionAdapter adapter = new UnitOptionAdapter(this);
            adapter.setData(unitList);
            unitPopup = new BottomOptionPopup<>(this, adapter);
            unitPopup.tvTitle.setText("选择单位");
            unitPopup.setBtnClickListener(v -> {
                // Any button other than confirm just dismisses the popup without changing the
                // unit.
                if (v.getId() == R.id.tv_confirm) {
                    List<String> selectedOptions = adapter.getSelectedOptions();
                    //未选择单位时不关闭popup
                    if (selectedOptions == null || selectedOptions.size() <= 0) {
                        return;
                    }
                    // Only the first selected option is used; it goes into the holder's bean,
                    // which obtainSubmitData later reads, and into the visible label.
                    String unit = selectedOptions.get(0);
                    quoteHolder.getBean().setUnit_type(unit);
                    quoteHolder.tvChargeUnit.setText(unit);
                }
                unitPopup.dismiss();
            });
        }
        // Clearing and then preselecting the holder's current unit makes each opening show the
        // saved value, not the last choice tapped before a cancel.
        unitPopup.getAdapter().clearAllSelectedOptions();
        String unit = quoteHolder.getBean().getUnit_type();
        unitPopup.getAdapter().addSelectedOption(unit);
        unitPopup.showPopupWindow();
    }

    /**
     * 显示数据
     */
    private void showData() {
        Intent intent = getIntent();
        // Both extras must be present, because data is dereferenced right away and unitList feeds
        // both the charge holder and the unit popup.
        data = (MyServiceInfoResponse.DataBean.ServiceListBean) intent.getSerializableExtra("serviceQuote");
        unitList = (ArrayList<String>) intent.getSerializableExtra("unitList");
        //服务名称
        binding.tvServiceName.setText(data.getName());
        //进入行业时间
        showIntoProTime(data);
        //报价信息
        showQuoteInfo(data, unitList);
        //备注
        binding.etServiceRemark.setText(data.getRemark());
    }

    /**
     * 显示进入行业时间
     */
    private void showIntoProTime(MyServiceInfoResponse.DataBean.ServiceListBean bean) {
        String time_year = bean.getPursue_year();
        String time_month = bean.getPursue_month();
        // The time is shown only when year and month are both non-empty; otherwise the label stays
        // blank, which checkFillIsCorrect counts as not filled.
        if (!TextUtils.isEmpty(time_year) && !TextUtils.isEmpty(time_month)) {
            binding.tvIntoProfessionTime.setText(time_year + "-" + time_month);
        }
    }

    /**
     * 显示报价信息
     */
    private void showQuoteInfo(MyServiceInfoResponse.DataBean.ServiceListBean bean, ArrayList<String> unitList) {
        //收费项的数据
        ServiceChargeBean chargeBean = new ServiceChargeBean();
        // The three quote fields are copied into a new bean, so the holder edits its own object
        // rather than the service passed in.
        chargeBean.setMin_cost(bean.getMin_cost());
        chargeBean.setMax_cost(bean.getMax_cost());
        chargeBean.setUnit_type(bean.getUnit_type());
        quoteHolder.setData(chargeBean, unitList);
    }

    @Override
    protected View getContentView() {
        binding = ActivityMyServiceQuoteEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected BaseHeaderBarHolder getHeaderBarHolder() {
        return new OnlyBackHeaderHolder(this);
    }

    /**
     * 显示时间选择器
     */
    private void showTimePicker() {
        //可选范围：1970年1月至今
        Calendar startCalendar = Calendar.getInstance();
        // Only year and month are reset, so the start keeps the current day and time of day; the
        // picker shows only year and month, so those fields just bound the range.
        startCalendar.set(Calendar.YEAR, 1970);
        startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        Calendar endCalendar = Calendar.getInstance();

        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen value becomes a four-digit year, a dash and a two-digit month, the
                // same text requestSave sends as pursue_time.
                String timeStr = TimeUtils.getTimeInStrByFormater(date, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
                binding.tvIntoProfessionTime.setText(timeStr);
            }
        })
                .setDate(endCalendar)
                .setRangDate(startCalendar, endCalendar)
                //年月类型
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();

        timePickerView.show();
    }

    /**
     * 检查填写是否符合要求
     */
    private boolean checkFillIsCorrect() {
        boolean quoteFillIsEmpty = quoteHolder.checkFillIsEmpty();
        boolean timeInputIsEmpty = TextUtils.isEmpty(binding.tvIntoProfessionTime.getText().toString());
        boolean remarkEmpty = TextUtils.isEmpty(binding.etServiceRemark.getText().toString());

        //如果三项均为空 则不保存
        if (quoteFillIsEmpty && timeInputIsEmpty && remarkEmpty) {
            return false;
        }
        String quoteError = quoteHolder.checkFillIsCorrect();
        //收费项为空 不检查收费项信息 直接通过
        if (quoteFillIsEmpty) {
            return true;
        }
        //收费项为非空 提示错误
        if (!TextUtils.isEmpty(quoteError)) {
            ToastUtils.show(this, quoteError);
            return false;
        }
        return true;
    }

    /**
     * Option adapter for the unit popup; its rows are created with
     * StationedServiceChargeActivity.UnitOptionAdapter.ViewHolder.
     */
    public static class UnitOptionAdapter extends AbsOptionAdapter<String, StationedServiceChargeActivity.UnitOptionAdapter.ViewHolder> {

        public UnitOptionAdapter(Context context) {
            super(context);
        }

        @Override
        public StationedServiceChargeActivity.UnitOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StationedServiceChargeActivity.UnitOptionAdapter.ViewHolder(mContext, parent);
        }

        public static class ViewHolder extends CommonUiOptionViewHolder<String> {

            public ViewHolder(Context context, ViewGroup parent) {
                super(context, parent);
            }

            @Override
            public void onBindViewHolderCommon(int position, String data) {
                // The unit string is shown as the row text.
                tvText.setText(data);
            }
        }

    }
}
