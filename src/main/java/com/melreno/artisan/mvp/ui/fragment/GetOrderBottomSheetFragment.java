/*
 * Bottom sheet for taking an order: it lists the demand's service options as radio buttons and
 * submits the chosen one with the expected work time, quote and remarks. The demand arrives
 * through setDetailData, which also stores it in the arguments, and the context arrives through
 * the one-argument constructor. When the system recreates the sheet with the empty constructor,
 * onCreate fills both from the arguments and requireContext. onCreateDialog builds the dialog and
 * calls initView, which needs detailData to be set already. A successful submit dismisses the
 * sheet and posts RefreshWorkOrderDetailEvent.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.databinding.BottomSheetGetOrderBinding;
import com.melreno.common_ui.bean.event.RefreshWorkOrderDetailEvent;
import com.melreno.common_ui.databinding.CommonRadioBtnBinding;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.response.DemandDetailsResponse;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetOrderBottomSheetFragment extends BottomSheetDialogFragment {

    private BottomSheetGetOrderBinding binding;
    private Context context;
    private DemandDetailsResponse.DataBean detailData;
    /**
     * Holds the submit request's subscription so onDestroy can dispose of it, since that request
     * has no lifecycle binding of its own.
     */
    private Disposable disposable;

    // 保存当前选中的服务选项
    private AppCompatRadioButton checkedServiceRb;

    public GetOrderBottomSheetFragment(Context context) {
        this.context = context;
    }

    /**
     * Used when the system recreates the sheet: onCreate then takes the context and detailData.
     */
    public GetOrderBottomSheetFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is null after a system recreation, so the fragment's own context is used
        // instead.
        if (context == null) context = requireContext();
        if (detailData == null && getArguments() != null) {
            detailData = (DemandDetailsResponse.DataBean) getArguments().getSerializable("detailData");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable!=null) {
            disposable.dispose();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog field is assigned before initView, because initView reads its behavior.
        dialog = new BottomSheetDialog(context, R.style.bottom_sheet_dialog);
        binding = BottomSheetGetOrderBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        initView();
        return dialog;
    }

    public void setDetailData(DemandDetailsResponse.DataBean data) {
        this.detailData = data;
        // Also kept in the arguments, so a sheet that the system recreates still has it.
        Bundle args = new Bundle();
        args.putSerializable("detailData", data);
        setArguments(args);
    }

    private BottomSheetDialog dialog;

    /**
     * Builds one radio button per service, with text made from the skill name, the people count
     * and a suffix. For skill name "AA" with 4 people the text is "AA4人". A service with flag 1
     * also gets "(满)", is disabled and turns a fixed grey, so it cannot be chosen.
     */
    private void showServiceListRadioBtn() {
        List<DemandDetailsResponse.DataBean.ServiceListBean> service_list = detailData.getService_list();
        // With no service list no buttons appear, and checkFill then rejects every submit.
        if (service_list==null) return;
        for (DemandDetailsResponse.DataBean.ServiceListBean serviceListBean : service_list) {
            AppCompatRadioButton rb = CommonRadioBtnBinding.inflate(LayoutInflater.from(context)).getRoot();
            StringBuilder text = new StringBuilder();
            text.append(serviceListBean.getSkill_name())
            .append(serviceListBean.getPeople_num())
            .append("人");
            if (serviceListBean.getFlag()==1) {
                text.append("(满)");
                rb.setEnabled(false);
                rb.setTextColor(Color.parseColor("#BABABA"));
            }
            rb.setText(text.toString());
            // The bean is stored in the tag so requestCommit can read the chosen service back from
            // the button.
            rb.setTag(serviceListBean);
            rb.setOnCheckedChangeListener(serviceRbCheckedListener);
            binding.fblWorkType.addView(rb);
        }
    }

    private void addMockServiceBean(List<DemandDetailsResponse.DataBean.ServiceListBean> data) {
        DemandDetailsResponse.DataBean.ServiceListBean bean1 = new DemandDetailsResponse.DataBean.ServiceListBean();
        bean1.setSkill_name("AA");
        bean1.setPeople_num(4);
        bean1.setFlag(1);
        DemandDetailsResponse.DataBean.ServiceListBean bean2 = new DemandDetailsResponse.DataBean.ServiceListBean();
        bean2.setSkill_name("BB");
        bean2.setPeople_num(2);

        data.add(bean1);
        data.add(bean2);
    }

    private void initView() {
        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        behavior.setPeekHeight(3000);
        // With skipCollapsed set, the sheet moves between expanded and hidden without resting at
        // the peek height.
        behavior.setSkipCollapsed(true);

        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.tvCommit.setOnClickListener(view -> {
            // requestCommit runs only after checkFill passes, so it can rely on checkedServiceRb
            // being non-null.
            if (checkFill()) {
                requestCommit();
            }
        });
        showServiceListRadioBtn();
    }

    private void requestCommit() {
        DemandDetailsResponse.DataBean.ServiceListBean checkedServiceListBean = (DemandDetailsResponse.DataBean.ServiceListBean) checkedServiceRb.getTag();
        // The checked button's tag gives back its bean, whose skill id is sent as the service id.
        String serviceId = checkedServiceListBean.getSkill_id();
        String demandId = detailData.getId();
        // Each text field falls back to an empty string when its text is null.
        String expectWorkTime = binding.tvExpectWorkTime.getText() != null ? binding.tvExpectWorkTime.getText().toString() : "";
        String quote = binding.tvQuote.getText() != null ? binding.tvQuote.getText().toString() : "";
        String remarks = binding.etContent.getText() != null ? binding.etContent.getText().toString() : "";
        ArtisanRetrofitApi.getInstance().takeOrder(serviceId, demandId, expectWorkTime, quote, remarks)
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The sheet is dismissed before the event is posted, and subscribers to
                        // RefreshWorkOrderDetailEvent reload the work order detail.
                        dismiss();
                        EventBus.getDefault().post(new RefreshWorkOrderDetailEvent());
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        super.onFailed(errCode, errMsg);
                        // The server's error message is shown as it is.
                        ToastUtils.show(context, errMsg);
                    }
                });
    }

    // 服务选项radioButton的选中事件
    private CompoundButton.OnCheckedChangeListener serviceRbCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Unchecking the previous button fires this listener again with isChecked false, which
            // is ignored. For example, with A checked, tapping B sets A to unchecked and then
            // records B.
            if (isChecked) { // 只处理选中事件
                if (checkedServiceRb != null) {
                    checkedServiceRb.setChecked(false);
                }
                checkedServiceRb = (AppCompatRadioButton) compoundButton;
            }
        }
    };

    /**
     * Only a chosen service is required; the work time, quote and remarks may be empty.
     */
    private boolean checkFill() {
        boolean result = true;
        if (checkedServiceRb==null) {
            ToastUtils.show(context, "请选择应聘服务");
            result = false;
        }
        return result;
    }
}
