/*
 * Reuses the stationed my-service screen to adjust services that are already set up. It hides the
 * step counter and labels the save button with how many adjustments remain. On a successful save
 * it closes itself and posts an event so the service info page reloads.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.view.View;

import com.melreno.artisan.bean.event.RefreshMyServiceInfoPageEvent;
import com.melreno.artisan.mvp.ui.holder.headerbar.StationedCourseHeaderHolder;
import com.melreno.artisan.response.StationedMyServiceResponse;
import com.melreno.library.entity.TokenInvalidEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 调整我的服务
 */
public class AdjustMyServiceActivity extends StationedMyServiceActivity{

    @Override
    protected void initView(){
        super.initView();
        // INVISIBLE rather than GONE keeps the counter's space, so the top part's layout does not
        // shift.
        binding.includeTopPart.tvStepNum.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSaveDataSuccess(){
        finish();
        // finish() only schedules the close, so posting right after it still reaches subscribers
        // such as the info page underneath.
        EventBus.getDefault().post(new RefreshMyServiceInfoPageEvent());
    }

    @Override
    protected StationedCourseHeaderHolder getHeaderBarHolder(){
        // The header holder is built without a skip-click listener.
        headerHolder = new StationedCourseHeaderHolder(this);
        return headerHolder;
    }

    @Override
    public void onLoadDataSuccess(StationedMyServiceResponse.Data data){
        int update_skill_num = data.getUpdate_skill_num();
        // For example, update_skill_num 3 gives "保存(剩余3次)" and an enabled button, while 0 shows
        // "剩余0次" and disables saving.
        String tvNextText = "保存(剩余" + update_skill_num + "次)";
        binding.tvNext.setText(tvNextText);
        binding.tvNext.setEnabled(update_skill_num > 0);
        binding.tvAdjustCountTip.setVisibility(View.VISIBLE);
    }

    @Override
    public int getSourceTag(){
        return 1;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenInvalid(TokenInvalidEvent event){

    }

    @Override
    public void onBackPressed(){
        finish();
    }
}
