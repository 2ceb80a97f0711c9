/*
 * ID card recognition result with name, integer gender and ID number under data;
 * RealNameAuthSuccessEvent carries the same three values, so they copy across one field at a time.
 */
package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 实名认证（身份证识别）结果
 */
public class RealNameAuthResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String name;
        private int gender;
        private String idcard_number;

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        public String getIdcard_number() {
            return idcard_number;
        }
    }
}
