/*
 * Serializable share payload in which shareType decides which of the other id fields matter. Only
 * the first four fields have setters, so the user, role, estate, theme and user-info fields can
 * only be filled by code that writes the private fields directly.
 */
package com.melreno.common_ui.bean;

import java.io.Serializable;

/**
 * 分享的内容。shareType：1-3 内容，4 小区，5-7 用户，8 主题，9 邀请
 */
public class ShareContentBean implements Serializable {

    /**
     * A plain int that the class never checks against the listed ranges, so any value is stored as
     * given.
     */
    private int shareType;
    private String client_type;
    private String content_id;
    /**
     * A string here, unlike the int content type on the collect items, so comparing the two needs
     * a conversion.
     */
    private String content_type;
    private String user_id;
    private String role_id;
    private String role_type;
    private String estate_id;
    private String theme_id;
    private String theme_data;
    private String user_info;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_type() {
        return role_type;
    }

    public String getEstate_id() {
        return estate_id;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public String getTheme_data() {
        return theme_data;
    }

    public String getUser_info() {
        return user_info;
    }
}
