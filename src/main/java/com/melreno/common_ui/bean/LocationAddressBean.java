/*
 * Mutable, serializable address picked on a map. Every part, including both coordinates, is stored
 * as a string and can be changed one field at a time through its setter.
 */
package com.melreno.common_ui.bean;

import java.io.Serializable;

/**
 * 地图选点得到的地址（经纬度字段名沿用接口的 longtitude）
 */
public class LocationAddressBean implements Serializable {

    private String province_name;
    private String city_name;
    private String district_name;
    private String estate_name;
    /**
     * Both coordinates are strings, so an empty or malformed value only shows up when a caller
     * parses it.
     */
    private String latitude;
    private String longtitude;

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public void setEstate_name(String estate_name) {
        this.estate_name = estate_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitude() {
        return longtitude;
    }

    /**
     * The setter keeps the same spelling, so callers must use setLongtitude.
     */
    public void setLongtitude(String longtitude) {
        this.longtitude = longtitude;
    }
}
