/*
 * Carries no data; only its type tells receivers that a work log was deleted.
 */
package com.melreno.artisan.bean.event;

/**
 * 当删除工作日志之后重新刷新接口
 **/

public class DeleteWorkLogSuccessEvent {

    public DeleteWorkLogSuccessEvent() {

    }
}
