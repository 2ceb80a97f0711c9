/*
 * Four private string conditions, with no accessors in the class itself.
 */
package com.melreno.common_ui.bean;

/**
 * 地图点位的查询条件，由服务端随点位给出，查看点位详情时作为 condition 原样提交
 */
public class OrderMapWhereBean {

    private String city;
    private String district;
    private String skill_id;
    private String status;
}
