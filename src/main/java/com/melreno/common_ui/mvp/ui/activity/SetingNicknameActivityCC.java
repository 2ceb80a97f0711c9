package com.melreno.common_ui.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.melreno.common_ui.bean.event.UpdateNicknameEventCC;
import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置昵称：保存后以 UpdateNicknameEventCC 发出新昵称。
 */
public class SetingNicknameActivityCC extends BaseEditActivityCC {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etContent.setSingleLine();
        etContent.setHint("请输入昵称");
        etContent.setText(UserBeanUtilsCC.getUserInfo().getNickname());
    }

    @Override
    protected String getTitleText() {
        return "设置昵称";
    }

    @Override
    protected void onSave(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(this, "请输入昵称");
            return;
        }
        EventBus.getDefault().post(new UpdateNicknameEventCC(text));
        finish();
    }
}
