/*
 * Carries no data; only its type asks the service info page to refresh.
 */
package com.melreno.artisan.bean.event;

/**
 * 自定义刷新服务信息页面的eventbus
 */
public class RefreshMyServiceInfoPageEvent {

    public RefreshMyServiceInfoPageEvent(){
        super();
    }

}
