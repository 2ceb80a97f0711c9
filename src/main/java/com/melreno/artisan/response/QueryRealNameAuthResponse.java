/*
 * Holds a real-name query reply as a nested Data object under BaseResponse: idcard_image, gender,
 * register_status, idcard_number and real_name, each with its own getter and setter. setData can
 * also swap the whole payload at once.
 */
package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

public class QueryRealNameAuthResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * The string fields read as null, not empty, until they are set, so callers should check
         * before using them.
         */
        private String idcard_image;
        /**
         * gender and register_status are bare int codes: nothing here defines which values are
         * valid, and a value never set reads as 0.
         */
        private int gender;
        private int register_status;
        private String idcard_number;
        private String real_name;

        public String getIdcard_image() {
            return idcard_image;
        }

        public void setIdcard_image(String idcard_image) {
            this.idcard_image = idcard_image;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getRegister_status() {
            return register_status;
        }

        public void setRegister_status(int register_status) {
            this.register_status = register_status;
        }

        public String getIdcard_number() {
            return idcard_number;
        }

        public void setIdcard_number(String idcard_number) {
            this.idcard_number = idcard_number;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
