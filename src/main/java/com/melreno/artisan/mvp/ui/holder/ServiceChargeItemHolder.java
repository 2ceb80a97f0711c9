/*
 * Builds and manages one editable price-range row for a skill. The constructor inflates the row,
 * binds its views and attaches one shared watcher to both amount fields; setData then fills the
 * row from a ServiceChargeBean and a unit list, and addToContainer places it in a vertical
 * container. The check methods read the two fields directly, while obtainSubmitData copies their
 * text back into the bean from setData, so setData must come first. A tap on the unit bar is
 * forwarded to the Callback with this row's index.
 */
package com.melreno.artisan.mvp.ui.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melreno.artisan.R;
import com.melreno.artisan.bean.ServiceChargeBean;
import com.melreno.library.utils.ScreenUtils;

import java.util.List;

public class ServiceChargeItemHolder {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_charge_start)
    public EditText etChargeStart;

    @BindView(R.id.et_charge_end)
    public EditText etChargeEnd;

    @BindView(R.id.tv_charge_unit)
    public TextView tvChargeUnit;
    @BindView(R.id.cl_unit_menu_click_stub)
    public View vUnitMenuClickStub;

    private View itemView;
    /**
     * Gap above every row except the first. It starts as 30dp in pixels and can be replaced by
     * setTopMargin.
     */
    private float topMarginPx;
    private List<String> unitList;

    private ServiceChargeBean bean;

    private Context context;
    private Callback callback;
    /**
     * Row position. It must be set before addToContainer or a unit-bar tap, because both of them
     * read it.
     */
    private Integer index;


    public ServiceChargeItemHolder(Context context) {
        itemView = LayoutInflater.from(context).inflate(R.layout.item_service_charge, null);
        this.context = context;
        topMarginPx = ScreenUtils.dpToPx(context, 30f);
        ButterKnife.bind(this, itemView);
        initView();
    }

    private void initView() {
        etChargeStart.addTextChangedListener(chargeEtTextWatcher);
        etChargeEnd.addTextChangedListener(chargeEtTextWatcher);
    }

    public void addToContainer(LinearLayout container) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only the row with index 0 is added without a top margin, so stacked rows have gaps
        // between them but none above the first.
        if (!index.equals(0)) {
            layoutParams.topMargin = (int) topMarginPx;
        }
        container.addView(itemView, layoutParams);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only later addToContainer calls see the new value, because the margin is read when the row
     * is added.
     */
    public void setTopMargin(float dp) {
        topMarginPx = ScreenUtils.dpToPx(context, dp);
    }

    private TextWatcher chargeEtTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that starts with 0 is wiped entirely. Typing "0" or pasting "05" both leave the
            // field empty, so an amount can never begin with a zero.
            if (s.toString().startsWith("0")) {
                s.clear();
            }
        }
    };

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public ServiceChargeBean getBean() {
        return bean;
    }


    /**
     * Writes the raw field text into the same bean given to setData and returns it. Either cost
     * may be an empty string.
     */
    public ServiceChargeBean obtainSubmitData() {
        bean.setMin_cost(etChargeStart.getText().toString());
        bean.setMax_cost(etChargeEnd.getText().toString());
        return bean;
    }

    public void setData(ServiceChargeBean bean, List<String> unitList) {
        this.unitList = unitList;
        this.bean = bean;
        bindData();
    }

    private void bindData() {
        //标题
        tvTitle.setText(bean.getSkill_name());

        //范围金额
        bindChargeNum(etChargeStart, bean.getMin_cost());
        bindChargeNum(etChargeEnd, bean.getMax_cost());

        vUnitMenuClickStub.setOnClickListener(unitSelectBarClickListener);

        //单位
        String defaultUnitTypeStr = bean.getUnit_type();
        // A stored unit is kept only if unitList contains it. Otherwise the row shows the list's
        // second entry and writes it into the bean, so unitList needs at least two entries.
        if (!TextUtils.isEmpty(defaultUnitTypeStr) && unitList.contains(defaultUnitTypeStr)) {
            tvChargeUnit.setText(defaultUnitTypeStr);
        } else {
            tvChargeUnit.setText(unitList.get(1));
            bean.setUnit_type(unitList.get(1));
        }
    }

    /**
     * Shows only positive whole amounts: "12.8" becomes 12, while "0" and "0.5" (which truncates
     * to 0) leave the field unchanged.
     */
    private void bindChargeNum(EditText et, String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        int value = (int) Double.parseDouble(content);
        if (value <= 0) {
            return;
        }
        et.setText(String.valueOf(value));
    }

    /**
     * A row with one filled field and one empty field is neither complete here nor empty in
     * checkFillIsEmpty.
     */
    public boolean fillIsComplete() {
        String minStr = etChargeStart.getText().toString();
        String maxStr = etChargeEnd.getText().toString();
        return !TextUtils.isEmpty(minStr) && !TextUtils.isEmpty(maxStr);
    }

    /**
     * 检查该选项是否为空
     */
    public boolean checkFillIsEmpty() {
        String minStr = etChargeStart.getText().toString();
        String maxStr = etChargeEnd.getText().toString();
        return TextUtils.isEmpty(minStr) && (TextUtils.isEmpty(maxStr));
    }

    /**
     * @return 为空则输入正确, 否则为错误信息
     */
    public String checkFillIsCorrect() {
        // A row with both fields empty passes, so untouched rows are accepted. A row with only one
        // bound, or with min above max (e.g. 50 and 20), returns the error text.
        if (checkFillIsEmpty()) {
            return null;
        }

        String minStr = etChargeStart.getText().toString();
        String maxStr = etChargeEnd.getText().toString();
        if (TextUtils.isEmpty(minStr) || TextUtils.isEmpty(maxStr)) {
            return "金额范围输入有误";
        }
        if (Integer.parseInt(minStr) > Integer.parseInt(maxStr)) {
            return "金额范围输入有误";
        }
        return null;
    }


    //单位选择条的点击事件
    private View.OnClickListener unitSelectBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the row's index so the owner can tell which row's unit bar was tapped.
            callback.onUnitBarOnClick(index);
        }
    };

    public interface Callback {
        void onUnitBarOnClick(int index);
    }

}
