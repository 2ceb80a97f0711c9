/*
 * Models the reply behind the stationed my-service screen as a nested Data object under
 * BaseResponse. Data holds a ServiceFreeConfig, register_status, a list of MyServiceInfoItem and
 * two update_skill counters, each with a getter and setter. setData replaces the whole payload at
 * once.
 */
package com.melreno.artisan.response;

import com.melreno.artisan.bean.MyServiceInfoItem;
import com.melreno.artisan.bean.ServiceFreeConfig;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 入驻我的服务
 */

public class StationedMyServiceResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Declared ahead of the other fields; where it sits does not matter, since it is read and
         * written only through its own getter and setter.
         */
        private ServiceFreeConfig service_free_config;

        public ServiceFreeConfig getService_free_config() {
            return service_free_config;
        }

        public void setService_free_config(ServiceFreeConfig service_free_config) {
            this.service_free_config = service_free_config;
        }

        private int register_status;
        /**
         * Reads as null rather than empty when never set, so code that loops over it needs a null
         * check first.
         */
        private List<MyServiceInfoItem> list;
        private int update_skill_num;
        /**
         * update_skill_num and update_skill_time are plain ints with no unit or range given here;
         * both read as 0 until set.
         */
        private int update_skill_time;

        public int getRegister_status() {
            return register_status;
        }

        public void setRegister_status(int register_status) {
            this.register_status = register_status;
        }

        public List<MyServiceInfoItem> getList() {
            return list;
        }

        public void setList(List<MyServiceInfoItem> list) {
            this.list = list;
        }

        public int getUpdate_skill_num() {
            return update_skill_num;
        }

        public void setUpdate_skill_num(int update_skill_num) {
            this.update_skill_num = update_skill_num;
        }

        public int getUpdate_skill_time() {
            return update_skill_time;
        }

        public void setUpdate_skill_time(int update_skill_time) {
            this.update_skill_time = update_skill_time;
        }

    }
}
