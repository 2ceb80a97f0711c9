/*
 * Collected work order for a favourites list. It carries its location as separate city, district
 * and estate names, plus the publisher's name and avatar.
 */
package com.melreno.common_ui.bean;

/**
 * 收藏的工单
 */
public class CollectWorkOrderItem {

    /**
     * Unlike the case and note items, this id is an int, so any code that compares it with a
     * string content id must convert one side first.
     */
    private int content_id;
    private int content_type;
    private String collect_user_id;
    private String collect_role_id;
    private boolean collect;
    private String name;
    private String image;
    private String city_name;
    private String district_name;
    private String estate_name;
    private String user_name;
    private String avatar;

    public int getContent_id() {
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
     * The only mutable field, so the collected state can change in place.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }
}
