/*
 * Models the reply used when applying to be stationed as a nested Data object under BaseResponse.
 * Data holds adept_list of ServiceChargeBean, unit_list of strings and register_status, each with
 * a getter and setter.
 */
package com.melreno.artisan.response;

import com.melreno.artisan.bean.ServiceChargeBean;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 申请入驻获取服务类型
 */

public class StationedServiceChargeResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private List<ServiceChargeBean> adept_list;
        private int register_status;

        /**
         * Plain strings; nothing here ties its entries to adept_list items, so any pairing between
         * the two lists is left to the caller.
         */
        private List<String> unit_list;

        public List<String> getUnit_list() {
            return unit_list;
        }

        public void setUnit_list(List<String> unit_list) {
            this.unit_list = unit_list;
        }

        public List<ServiceChargeBean> getAdept_list() {
            return adept_list;
        }

        public void setAdept_list(List<ServiceChargeBean> adept_list) {
            this.adept_list = adept_list;
        }

        public int getRegister_status() {
            return register_status;
        }

        public void setRegister_status(int register_status) {
            this.register_status = register_status;
        }

    }
}
