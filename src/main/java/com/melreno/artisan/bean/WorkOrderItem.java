/*
 * Read-only bean for one work order in a list, filled only by deserialization because it has no
 * setters or constructor. It groups the order's own title and image, where the job is, who posted
 * it, and three integer status fields that callers compare against codes defined elsewhere.
 */
package com.melreno.artisan.bean;

/**
 * 我的工单列表的一项
 */
public class WorkOrderItem {

    private int id;
    private String name;
    private String image;
    private String server_name;
    private String city;
    private String district;
    private String estate_name;
    private String nickname;
    private String avatar;
    private int user_id;
    private int role_id;
    /**
     * 施工状态
     */
    private int work_status;
    /**
     * 1: 雇主直接派单
     */
    private int send_flag;
    /**
     * 应聘状态
     */
    private int app_status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getRole_id() {
        return role_id;
    }

    /**
     * Status values come back as raw ints exactly as received and are not translated here.
     */
    public int getWork_status() {
        return work_status;
    }

    public int getSend_flag() {
        return send_flag;
    }

    public int getApp_status() {
        return app_status;
    }
}
