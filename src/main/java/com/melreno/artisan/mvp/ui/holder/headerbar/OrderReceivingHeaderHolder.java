/*
 * Drives the order-receiving header bar: a city label, a search label and a two-sided switch. The
 * layout's switch container is wired to onBtnClick, which calls toggleSwitch. Toggling moves the
 * selection to the other half, restyles both halves through setSwitchBtnStatus and tells the
 * SwitchBtnListener which side is now active. setSwitchDefaultSelectedSide must run before the
 * first toggle.
 */
package com.melreno.artisan.mvp.ui.holder.headerbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melreno.artisan.R;
import com.melreno.library.widget.headerbar.BaseHeaderBarHolder;

public class OrderReceivingHeaderHolder extends BaseHeaderBarHolder {


    @BindView(R.id.tv_location_city)
    public TextView tvLocationCity;

    @BindView(R.id.tv_switch_left)
    TextView tvSwitchLeft;
    @BindView(R.id.tv_switch_right)
    TextView tvSwitchRight;

    @BindView(R.id.tv_search)
    public TextView tvSearch;

    private SwitchBtnListener switchListener;

    /**
     * Id of the currently selected half. It is -1 until setSwitchDefaultSelectedSide runs, and
     * that default selection does not notify the listener.
     */
    private int currentSelectedSwitchId = -1;

    public OrderReceivingHeaderHolder(Context context) {
        super(R.layout.header_bar_order_receiving, context);
        ButterKnife.bind(this, getView());
    }

    public void setSwitchListener(SwitchBtnListener switchListener) {
        this.switchListener = switchListener;
    }

    public void setSwitchDefaultSelectedSide(boolean selectLeftSide) {
        setSwitchBtnStatus(tvSwitchLeft, selectLeftSide);
        setSwitchBtnStatus(tvSwitchRight, !selectLeftSide);
        currentSelectedSwitchId = selectLeftSide ? R.id.tv_switch_left : R.id.tv_switch_right;
    }

    @OnClick({R.id.cl_switch_mode})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.cl_switch_mode:
                toggleSwitch();
                break;
        }
    }

    /**
     * Both halves are first set to unselected, then only the opposite half is selected again. From
     * the unset id -1 neither branch matches, so both halves stay unselected and no callback
     * fires.
     */
    public void toggleSwitch() {
        setSwitchBtnStatus(tvSwitchLeft, false);
        setSwitchBtnStatus(tvSwitchRight, false);

        //右边
        if (currentSelectedSwitchId == R.id.tv_switch_left){
            setSwitchBtnStatus(tvSwitchRight, true);
            currentSelectedSwitchId = R.id.tv_switch_right;
            if (switchListener != null) {
                // false tells the listener that the right side is now active, matching its
                // leftMode flag.
                switchListener.onSwitchChanged(false);
            }
        }
        //左边
        else if (currentSelectedSwitchId == R.id.tv_switch_right){
            currentSelectedSwitchId = R.id.tv_switch_left;
            setSwitchBtnStatus(tvSwitchLeft, true);
            if (switchListener != null) {
                switchListener.onSwitchChanged(true);
            }
        }

    }

    /**
     * The background drawable depends on which half is passed, while the text colour follows one
     * rule: white when selected and cyan_3f otherwise. A view that is neither half only has its
     * text colour changed.
     */
    private void setSwitchBtnStatus(TextView textView, boolean selected) {
        if (textView == tvSwitchLeft) {
            if (selected) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_switch_btn_left_selected));
            } else {
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_switch_btn_left_unselected));
            }
        } else if (textView == tvSwitchRight) {
            if (selected) {
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_switch_btn_right_selected));
            } else {
                textView.setBackground(context.getResources().getDrawable(R.drawable.bg_switch_btn_right_unselected));
            }
        }
        if (selected) {
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.cyan_3f));
        }
    }

    public interface SwitchBtnListener {
        void onSwitchChanged(boolean leftMode);
    }


}
