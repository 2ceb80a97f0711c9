/*
 * Response for the onboarding address, nested under data. It holds province, city and district
 * names, a street address, and a pair of coordinates. Every field has a setter, so callers can
 * change the parsed object in place and reuse it instead of building a new one.
 */
package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 入驻常用地址
 */
public class StationedAddressResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String province_name;
        private String city_name;
        private String region_name;
        private String address;
        /**
         * The coordinates are strings, so any numeric use needs parsing, which fails on null or
         * non-numeric values.
         */
        private String latitude;
        private String longitude;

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

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
