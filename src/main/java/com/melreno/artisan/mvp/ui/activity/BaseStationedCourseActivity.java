/*
 * Base class for the stationed-course step screens. It binds the title, step and tip views, and
 * receives EventBus events only between onStart and onStop. A token-invalid event sends the user
 * back to login. The header's skip button calls onSkipClicked, which subclasses override.
 */
package com.melreno.artisan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.melreno.artisan.R;
import com.melreno.artisan.mvp.ui.holder.headerbar.StationedCourseHeaderHolder;
import com.melreno.common_ui.activity.BaseUiActivity;
import com.melreno.common_ui.utils.ImmersionBarUtil;
import com.melreno.common_ui.utils.SpanColorTextUtil;
import com.melreno.library.entity.TokenInvalidEvent;
import com.melreno.library.utils.AppManagerCC;
import com.melreno.library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseStationedCourseActivity extends BaseUiActivity {
    protected StationedCourseHeaderHolder headerHolder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_step_num)
    TextView tvStepNum;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBarUtil.activityStatusBarWhite(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep the pairs balanced, because
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenInvalid(TokenInvalidEvent event) {
        // Other event codes are ignored.
        if (event.code == TokenInvalidEvent.CODE_TOKEN_INVALID) {
            ToastUtils.show(this, R.string.multi_login_tip);
            Intent intent = new Intent(this, LoginActivity.class);
            // All open activities are finished before login starts, so back cannot return to a
            // screen from the invalid session.
            AppManagerCC.getAppManager().finishAllActivity();
            startActivity(intent);
        }
    }

    protected void setTvStepNum(int currentTabIndex, int tabCount) {
        String info = currentTabIndex + "/" + tabCount;
        // For example, 2 and 5 give "2/5" with the span 0 to 1 coloring only the first character.
        // That is the whole index only when it is a single digit.
        SpanColorTextUtil.setColorStringToTv(tvStepNum, info, getResources().getColor(R.color.cyan_3f), 0, 1);
    }

    @Override
    protected StationedCourseHeaderHolder getHeaderBarHolder() {
        headerHolder = new StationedCourseHeaderHolder(this);
        headerHolder.setSkipBtnClickListener(v -> onSkipClicked());
        return headerHolder;
    }

    /**
     * Does nothing by default, so skip clicks are ignored unless a subclass overrides this.
     */
    protected void onSkipClicked() {

    }
}
