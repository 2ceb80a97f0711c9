/*
 * Response for the user's service info. data holds company and location details, the list of
 * service quotes and the list of allowed unit names. ServiceListBean is Serializable so one quote
 * can travel in an Intent, while DataBean is not. The city, district and address setters let
 * callers change the location in place.
 */
package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务信息
 */
public class MyServiceInfoResponse extends BaseResponse {

    /**
     * Stays null when the JSON has no data field, because Gson sets only the fields it finds.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String company_name;
        private String health_prove;
        private String city;
        private String district;
        private String address;
        private List<ServiceListBean> service_list;
        /**
         * Declared as ArrayList rather than List, so it can be passed straight to APIs that
         * require an ArrayList, such as Intent string-list extras.
         */
        private ArrayList<String> unit_list;

        public String getCompany_name() {
            return company_name;
        }

        public String getHealth_prove() {
            return health_prove;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        public ArrayList<String> getUnit_list() {
            return unit_list;
        }

        /**
         * 一项服务报价，作为 Intent 参数传给报价编辑页
         */
        public static class ServiceListBean implements Serializable {

            private int id;
            private String name;
            /**
             * Seniority and price values stay strings exactly as received and are not parsed into
             * numbers here.
             */
            private String year;
            private String min_cost;
            private String max_cost;
            private String unit_type;
            private String remark;
            private String pursue_year;
            private String pursue_month;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getYear() {
                return year;
            }

            public String getMin_cost() {
                return min_cost;
            }

            public String getMax_cost() {
                return max_cost;
            }

            public String getUnit_type() {
                return unit_type;
            }

            public String getRemark() {
                return remark;
            }

            public String getPursue_year() {
                return pursue_year;
            }

            public String getPursue_month() {
                return pursue_month;
            }
        }
    }
}
