/*
 * A dialog where the user picks a reason from a radio group and submits a request to dismiss the
 * member of a detail record. The record comes in through setData. onCreate fills in the context
 * and record when the system rebuilt the fragment through the no-argument constructor.
 * onCreateDialog builds the window and wires both buttons. Commit goes through checkFill before
 * requestCommit sends the chosen label with the record id. The request's Disposable is kept so
 * onDestroy can end a request that is still running.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.databinding.DialogArtisanAskDismissMemberBinding;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.response.DemandDetailsResponse;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ScreenUtils;
import com.melreno.library.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public class ArtisanAskDismissMemberDialogFragment extends AppCompatDialogFragment {
    private AppCompatDialog dialog;
    private Context context;
    private DialogArtisanAskDismissMemberBinding binding;
    private Disposable disposable;
    private DemandDetailsResponse.DataBean detailData;

    /**
     * Call this before the dialog is shown. setArguments throws once the fragment is added and its
     * state has been saved.
     */
    public void setData(DemandDetailsResponse.DataBean detailData) {
        this.detailData = detailData;
        // Also kept in the arguments, so a dialog that the system recreates still has it.
        Bundle args = new Bundle();
        args.putSerializable("detailData", detailData);
        setArguments(args);
    }

    public ArtisanAskDismissMemberDialogFragment(Context context) {
        this.context = context;
    }

    /**
     * Used when the system recreates the dialog: onCreate then takes the context and detailData.
     */
    public ArtisanAskDismissMemberDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A context passed to the constructor is used as is. Otherwise the host's context is
        // taken, which is available here because onCreate runs after attach.
        if (context == null) context = requireContext();
        if (detailData == null && getArguments() != null) {
            detailData = (DemandDetailsResponse.DataBean) getArguments().getSerializable("detailData");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposable stays null when commit was never pressed, hence the check.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // This relies on the context field that onCreate guarantees. The dialog uses the
        // dialog_theme style.
        dialog = new AppCompatDialog(context, R.style.dialog_theme);
        binding = DialogArtisanAskDismissMemberBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        int screenWidth = ScreenUtils.getScreenWidthInPx(context);
        // The width is set to ten elevenths of the screen using integer math. For example, 1080 px
        // gives 10800 / 11 = 981 px, and the height wraps the content.
        dialog.getWindow().setLayout(screenWidth * 10 / 11, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
        return dialog;
    }

    private void initView() {
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvCommit.setOnClickListener(view -> {
            if (checkFill()) {
                requestCommit();
            } else {
                ToastUtils.show(context, "请选择原因");
            }
        });
    }

    private boolean checkFill() {
        int id = binding.rgReason.getCheckedRadioButtonId();
        // RadioGroup reports -1 when no button is checked, so this is true exactly when a reason
        // has been picked.
        return id != -1;
    }

    private void requestCommit() {
        int checkId = binding.rgReason.getCheckedRadioButtonId();
        // checkFill has already ruled out -1, so the lookup finds the checked button inside the
        // group.
        AppCompatRadioButton radioButton = binding.rgReason.findViewById(checkId);
        // The button's visible label is sent as the reason, so changing a label's text changes
        // what the server receives.
        String desc = radioButton.getText().toString();
        ArtisanRetrofitApi.getInstance().askDismissMember(detailData.getId(), desc)
                .compose(RxSchedulersTool.io2Main())
                .subscribe(new LoadingDialogRespObserver<BaseResponse>(context) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The subscription is kept so onDestroy can dispose it if the dialog
                        // closes while the request is still running.
                        ArtisanAskDismissMemberDialogFragment.this.disposable = d;
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.show(ArtisanAskDismissMemberDialogFragment.this.context, "提交成功");
                        // The dialog closes only on success. After a failure it stays open, with
                        // the reason still selected, so the user can submit again.
                        ArtisanAskDismissMemberDialogFragment.this.dismiss();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        super.onFailed(code, message);
                        ToastUtils.show(ArtisanAskDismissMemberDialogFragment.this.context, "操作失败");
                    }
                });
    }
}
