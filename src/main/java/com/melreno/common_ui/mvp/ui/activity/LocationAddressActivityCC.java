/*
 * Lets the user confirm an address. onCreate starts a location request, and the first successful
 * fix fills addressBean and the region text. The header's right button then checks the estate
 * field and returns the bean. The location client is stopped after a successful fix, so the shown
 * region is the one from that fix. Confirming before a fix, or with an empty estate, shows a toast
 * and keeps the page open.
 */
package com.melreno.common_ui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.melreno.common_ui.R;
import com.melreno.common_ui.bean.LocationAddressBean;
import com.melreno.common_ui.headerbar.LBackCtRtHeaderHolder;
import com.melreno.common_ui.utils.BDLocationHelper;
import com.melreno.library.utils.ToastUtils;

/**
 * 选择地址：定位得到省市区，小区/详细地址可编辑，确定后以 Serializable extra "LocationAddressBean" 返回。
 */
public class LocationAddressActivityCC extends BaseTitleActivityCC {

    private TextView tvRegion;
    private EditText etEstate;
    private BDLocationHelper locationHelper;
    /**
     * 定位成功前为 null
     */
    private LocationAddressBean addressBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationHelper = new BDLocationHelper(this);
        getLifecycle().addObserver(locationHelper);
        locationHelper.client().registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A failed fix only shows 定位失败. The client is not stopped here, so a later
                // successful fix can still fill in the address.
                if (locationHelper.locationIsSuccess(location)) {
                    // The fix is also stored as the latest shared location, which other code can
                    // read through BDLocationHelper.
                    BDLocationHelper.setLatestLocation(location);
                    locationHelper.client().stop();
                    showLocation(location);
                } else {
                    tvRegion.setText("定位失败");
                }
            }
        });
        locationHelper.client().restart();
    }

    private void showLocation(BDLocation location) {
        // A new bean is built for each successful fix, with the estate left unset until confirm.
        addressBean = new LocationAddressBean();
        addressBean.setProvince_name(location.getProvince());
        addressBean.setCity_name(location.getCity());
        addressBean.setDistrict_name(location.getDistrict());
        // Coordinates are stored as strings by appending "" to the doubles, e.g. 31.23 becomes
        // "31.23".
        addressBean.setLatitude(location.getLatitude() + "");
        addressBean.setLongtitude(location.getLongitude() + "");
        tvRegion.setText(location.getProvince() + " " + location.getCity() + " " + location.getDistrict());
    }

    private void confirm() {
        if (addressBean == null) {
            ToastUtils.show(this, "还没有定位到地址");
            return;
        }
        // The estate is written into the bean before the empty check, trimmed, so input of only
        // spaces counts as empty.
        addressBean.setEstate_name(etEstate.getText().toString().trim());
        if (addressBean.getEstate_name().isEmpty()) {
            ToastUtils.show(this, "请填写小区/详细地址");
            return;
        }
        // The caller reads the bean back as a Serializable extra under the key
        // "LocationAddressBean".
        setResult(RESULT_OK, new Intent().putExtra("LocationAddressBean", addressBean));
        finish();
    }

    @Override
    protected View getContentView() {
        View view = inflateView(R.layout.activity_location_address_cc);
        tvRegion = view.findViewById(R.id.tv_region);
        etEstate = view.findViewById(R.id.et_estate);
        return view;
    }

    @Override
    protected LBackCtRtHeaderHolder getHeaderBarHolder() {
        LBackCtRtHeaderHolder holder = super.getHeaderBarHolder();
        holder.tvRight.setVisibility(View.VISIBLE);
        holder.tvRight.setText("确定");
        holder.tvRight.setOnClickListener(v -> confirm());
        return holder;
    }

    @Override
    protected String getTitleText() {
        return "选择地址";
    }
}
