/*
 * Carries no data; only its type signals that a work log was published.
 */
package com.melreno.artisan.bean.event;

/**
 * 发布工作日志成功通知
 **/

public class PublishWorkLogSuccessEvent {

    public PublishWorkLogSuccessEvent(){

    }
}
