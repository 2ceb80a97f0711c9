/*
 * Collected case for a favourites list. Its text and image fields are read-only, the collected
 * flag can be changed, and a nested house-info object holds the case's space, area and estate.
 */
package com.melreno.common_ui.bean;

/**
 * 收藏的案例
 */
public class CollectCaseItem {

    private String content_id;
    private int content_type;
    private String collect_user_id;
    private String collect_role_id;
    private boolean collect;
    private String title;
    private String image;
    private String user_name;
    private String avatar;
    private HouseInfoBean house_info;

    public String getContent_id() {
        return content_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getCollect_user_id() {
        return collect_user_id;
    }

    public String getCollect_role_id() {
        return collect_role_id;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * This is the only writable field, so a list can toggle the collected state of an existing
     * item in place while every other field keeps its loaded value.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public HouseInfoBean getHouse_info() {
        return house_info;
    }
}
