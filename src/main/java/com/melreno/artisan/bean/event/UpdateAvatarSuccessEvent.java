/*
 * Immutable notification whose new avatar URL is fixed at construction, since there is no setter.
 */
package com.melreno.artisan.bean.event;

/**
 * 头像修改成功通知
 */
public class UpdateAvatarSuccessEvent {

    private String avatarUrl;

    public UpdateAvatarSuccessEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
