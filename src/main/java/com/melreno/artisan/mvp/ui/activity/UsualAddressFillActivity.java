/*
 * Drives step 3 of 5 of the sign-up flow, where the user sets a usual address. On create it
 * queries the saved address and shows it. Tapping the address frame checks location permission,
 * asking for it if needed, and then opens a map picker whose result is copied into addressData.
 * The next button sends addressData to updateUsualAddress and, on success, starts the real-name
 * step. addressData is null until either the query or the picker supplies one, and next refuses to
 * continue while it is null.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreno.artisan.R;
import com.melreno.artisan.api.ArtisanRetrofitApi;
import com.melreno.artisan.response.StationedAddressResponse;
import com.melreno.artisan.response.StationedUpdateDataResponse;
import com.melreno.common_ui.bean.LocationAddressBean;
import com.melreno.common_ui.loading.LoadingDialogRespObserver;
import com.melreno.common_ui.loading.LoadingViewRespObserver;
import com.melreno.common_ui.mvp.ui.activity.LocationAddressActivityCC;
import com.melreno.library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UsualAddressFillActivity extends BaseStationedCourseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_filled_address)
    TextView tvFilledAddress;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    private StationedAddressResponse.Data addressData;

    // 地图获取地址代码
    private final int REQ_CODE_MAP_SELECT_ADDR = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvStepNum(3, 5);
        tvTitle.setText("常住地址");
        tvTip.setText("用于就近工单推荐");
        // Skip is hidden on this page, unlike the charge and real-name steps, so an address is
        // required to move on.
        headerHolder.setSkipBtnVisibility(false);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected View getContentView() {
        return inflateView(R.layout.activity_usual_address_fill);
    }

    @OnClick({R.id.cl_address_frame, R.id.tv_next, R.id.tv_set_usual_address})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.cl_address_frame:
                reqPermissionThenGotoSelectAddress();
                break;
            case R.id.tv_next:
                if (addressData != null) {
                    saveDataToNext();
                } else {
                    ToastUtils.show(this, "请选择地址");
                }
                break;
        }
    }

    /**
     * Fine and coarse location are checked and requested together, with a single rationale
     * message.
     */
    private final String[] PERMS = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private void jumpToSelectAddressPage(){
        Intent intent = new Intent(this, LocationAddressActivityCC.class);

        this.startActivityForResult(intent, REQ_CODE_MAP_SELECT_ADDR);
    }

    /**
     * 获取定位权限后跳转选择地址
     */
    private void reqPermissionThenGotoSelectAddress() {
        // When permission is missing, the outcome arrives through the PermissionCallbacks methods
        // below rather than here.
        if (EasyPermissions.hasPermissions(this, PERMS)){
            // Have permission, do the thing!
            jumpToSelectAddressPage();
        }else{
            // Request location permissions
            EasyPermissions.requestPermissions(this, "请开启定位,否则会影响使用",
                    REQ_CODE_MAP_SELECT_ADDR, PERMS);
        }
    }

    /**
     * requestCode is not checked because the only permission request here uses
     * REQ_CODE_MAP_SELECT_ADDR.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        jumpToSelectAddressPage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Do nothing.
    }

    /**
     * Starts step 4 without finishing this page, so pressing back returns here.
     */
    private void jumpToNextPage() {
        Intent intent = new Intent(this, StationedRealNameAuthActivity.class);
        startActivity(intent);
    }

    private void saveDataToNext() {
        // Latitude and longitude are sent as strings built by concatenation, e.g. 31.2 becomes
        // "31.2". bindToLifecycle ends the request with the activity. A reply with isSuccess false
        // stays on this page and shows the server message.
        ArtisanRetrofitApi.getInstance().updateUsualAddress(addressData.getProvince_name(),
                addressData.getCity_name(),
                addressData.getRegion_name(),
                addressData.getAddress(),
                "" +addressData.getLatitude(),
                "" +addressData.getLongitude()
                ).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogRespObserver<StationedUpdateDataResponse>(this) {
                    @Override
                    public void onSuccess(StationedUpdateDataResponse response) {
                        if (response.isSuccess()) {
                            jumpToNextPage();
                        } else {
                            ToastUtils.show(UsualAddressFillActivity.this, response.getMessage());
                        }
                    }
                });
    }

    /**
     * 加载数据,显示
     */
    private void loadData() {
        // Shows a loading view over contentView, and retry calls loadData again. A successful
        // reply with null data leaves addressData null, so the page stays blank and next asks for
        // an address. A failed reply shows the failure view.
        ArtisanRetrofitApi.getInstance().queryUsualAddress()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingViewRespObserver<StationedAddressResponse>(this,contentView) {
                    @Override
                    protected void onRetryClick() {
                        loadData();
                    }

                    @Override
                    public void onSuccess(StationedAddressResponse response) {
                        if (response.isSuccess()) {
                            cancelLoadingView();
                            addressData = response.getData();
                            if (addressData != null) {
                                showData(addressData);
                            }
                        } else {
                            showLoadingFailView();
                        }
                    }
                });
    }


    /**
     * Joins city, region and address with spaces. When all three are empty, removing the spaces
     * leaves an empty string and the text is left unchanged. Province is kept in addressData but
     * not shown.
     */
    private void showData(StationedAddressResponse.Data data) {
        StringBuilder currentLocationBuilder = new StringBuilder();
        currentLocationBuilder.append(data.getCity_name()).append(" ")
                .append(data.getRegion_name()).append(" ")
                .append(data.getAddress());

        if (!TextUtils.isEmpty(currentLocationBuilder.toString().replace(" ",""))) {
            tvFilledAddress.setText(currentLocationBuilder.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_MAP_SELECT_ADDR) {   // 从地图选中地址
            performResultMapSelectAddr(resultCode, data);
        }
    }

    private void performResultMapSelectAddr(int resultCode, Intent data){
        // Any other result code, such as a cancelled picker, leaves addressData and the view as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            LocationAddressBean addressBean = (LocationAddressBean) data.getSerializableExtra("LocationAddressBean");
            // Picked values are copied into addressData (made here when none was loaded). District
            // maps to region and estate name maps to address.
            if (addressBean != null) {  // 设置地址
                if (addressData == null) addressData = new StationedAddressResponse.Data();
                addressData.setProvince_name(addressBean.getProvince_name());
                addressData.setCity_name(addressBean.getCity_name());
                addressData.setRegion_name(addressBean.getDistrict_name());
                addressData.setAddress(addressBean.getEstate_name());
                addressData.setLatitude(addressBean.getLatitude());
                addressData.setLongitude(addressBean.getLongtitude());

                showData(addressData);
            }
        }
    }
}
