/*
 * Read-only house details for a case; area is a string, so any arithmetic on it needs parsing
 * first.
 */
package com.melreno.common_ui.bean;

/**
 * 案例的房屋信息：空间、面积、小区
 */
public class HouseInfoBean {

    private String space_name;
    private String area;
    private String estate_name;

    public String getSpace_name() {
        return space_name;
    }

    public String getArea() {
        return area;
    }

    public String getEstate_name() {
        return estate_name;
    }
}
