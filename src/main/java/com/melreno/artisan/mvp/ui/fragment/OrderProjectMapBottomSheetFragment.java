/*
 * Bottom sheet that shows the project orders at one map point, loading them before it appears.
 * show is overridden to store the FragmentManager and tag and start loadProjectMapDetail. The real
 * show happens in the success callback, after the orders are saved in data and in the arguments.
 * onCreateDialog then builds the dialog at half the screen height and initRv hands data to the
 * adapter. setMapItemData must be called before show, and the one-argument constructor must get a
 * BaseActivity because the request is bound to it. On failure the sheet is never shown.
 */
package com.melreno.artisan.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.databinding.OrderProjectMapBottomSheetBinding;
import com.melreno.artisan.mvp.ui.adapter.OrderProjectListAdapter;
import com.melreno.common_ui.bean.ProjectOrderItem;
import com.melreno.common_ui.bean.ProjectOrderMapItem;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.response.OrderProjectMapDetailResponse;
import com.melreno.common_ui.utils.CommonListCardItemDecoration;
import com.melreno.library.BaseActivity;
import com.melreno.library.utils.RxSchedulersTool;
import com.melreno.library.utils.ScreenUtils;
import com.melreno.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderProjectMapBottomSheetFragment extends BottomSheetDialogFragment {

    private BottomSheetDialog dialog;
    private OrderProjectMapBottomSheetBinding binding;
    private ProjectOrderMapItem mapItemData;
    private List<ProjectOrderItem> data;
    /**
     * Set through setOnCancelListener and called from onDestroy with the dialog.
     */
    private DialogInterface.OnCancelListener listener;
    private FragmentManager fm;
    private String tag;
    private Context context;


    public OrderProjectMapBottomSheetFragment(Context context) {
        this.context = context;
    }

    /**
     * Used when the system recreates the sheet: onCreate then takes the loaded orders back.
     */
    public OrderProjectMapBottomSheetFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (data == null && getArguments() != null) {
            // Restores the orders saved in the arguments after a system recreation.
            data = (List<ProjectOrderItem>) getArguments().getSerializable("data");
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener){
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cancel listener is called on every destroy. A sheet that the system recreated has none.
        if (listener != null) listener.onCancel(dialog);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new BottomSheetDialog(getContext(), R.style.bottom_sheet_dialog);
        binding = OrderProjectMapBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        // The peek height is half the screen height in pixels: a 1920 px screen gives 960.
        dialog.getBehavior().setPeekHeight(ScreenUtils.getScreenHeightInPx(getContext())/2);
        initRv();
        return dialog;
    }

    // 先加载数据，加载成功后再真正显示
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        this.fm = manager;
        this.tag = tag;
        loadProjectMapDetail();
    }

    public void setMapItemData(ProjectOrderMapItem mapItemData) {
        this.mapItemData = mapItemData;
    }

    private OrderProjectListAdapter adapter;

    private void initRv() {
        CommonListCardItemDecoration itemDecoration = new CommonListCardItemDecoration(getContext());
        binding.rv.addItemDecoration(itemDecoration);
        adapter = new OrderProjectListAdapter(getContext());
        // data is already filled here, because super.show runs only after the load succeeds.
        adapter.setData(data);
        binding.rv.setAdapter(adapter);
    }

    private void loadProjectMapDetail() {
        // The map item's latitude, longitude and id are sent as strings; the numeric arguments are
        // passed as they stand.
        ArtisanRetrofitApi.getInstance().getOrderMapDetail(mapItemData.getLat() + "",
                mapItemData.getLng() + "", mapItemData.getId() + "", 1, 500,
                mapItemData.getWhere(), mapItemData.getDemand_id(), 1)
                .compose(RxSchedulersTool.io2Main())
                // The sheet is not added while it loads, so the request follows the host screen.
                .compose(((BaseActivity) context).<OrderProjectMapDetailResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new LoadingDialogRespObserver<OrderProjectMapDetailResponse>(context) {
                    @Override
                    public void onSuccess(OrderProjectMapDetailResponse response) {
                        data = response.getData().getDemand_list();
                        // Also kept in the arguments, so a sheet that the system recreates still has them.
                        Bundle args = new Bundle();
                        // The orders are copied into an ArrayList so they fit into the Bundle as a
                        // Serializable; a null list stays null.
                        args.putSerializable("data", data == null ? null : new ArrayList<>(data));
                        setArguments(args);
                        // Calls the base show with the stored manager and tag, because calling
                        // this class's show would start the load again.
                        OrderProjectMapBottomSheetFragment.super.show(fm, tag);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg) {
                        super.onFailed(errCode, errMsg);
                        ToastUtils.show(context, "加载失败");
                    }
                });
    }
}
