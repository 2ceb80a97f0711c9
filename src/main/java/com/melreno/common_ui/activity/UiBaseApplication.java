/*
 * Module startup hook; init() creates the common_ui RetrofitApi singleton so it already exists
 * before its first real use.
 */
package com.melreno.common_ui.activity;

import com.melreno.common_ui.api.RetrofitApi;
import com.melreno.library.BaseApplication;
import com.melreno.library.base.IComponentApplication;

/**
 * common_ui 模块的初始化，由宿主 Application 按类名加载：创建本模块的接口客户端。
 */
public class UiBaseApplication implements IComponentApplication {

    @Override
    public void init(BaseApplication application) {
        RetrofitApi.getInstance();
    }
}
