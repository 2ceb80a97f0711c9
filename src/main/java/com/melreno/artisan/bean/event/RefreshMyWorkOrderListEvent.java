/*
 * Carries no data; only its type asks the work order list to reload.
 */
package com.melreno.artisan.bean.event;

/**
 * 我的工单发布或者修改后通知列表刷新的接口
 */
public class RefreshMyWorkOrderListEvent {

    public RefreshMyWorkOrderListEvent(){
        super();
    }
}
