/*
 * Holds the user record returned by login, registration or profile calls. UserBeanUtilsCC writes
 * the whole object to preferences as JSON with a default Gson and reads it back the same way, so
 * each field name is also a stored JSON key, and renaming one loses that value from records
 * already saved. Only is_certified, phone_number and avatar have setters; UserBeanUtilsCC uses the
 * phone and avatar setters to patch the saved copy and then rewrite it.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 登录/注册/获取用户信息的结果；data 即本地保存的当前用户
 */
public class RegisterResponseCC extends BaseResponse {

    /**
     * Null when the payload has no data object; UserBeanUtilsCC.getUserInfo passes that null on to
     * its callers.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String role_id;
        /**
         * 1: 客户  2: 工匠
         */
        private int role_type;
        private String token;
        /**
         * 1: 入驻资料已填完
         */
        private int register_status;
        private int is_certified;
        private String phone_number;
        private int resident_city;
        private String avatar;
        private String nickname;
        private int is_payment;
        private String company_name;

        public String getId() {
            return id;
        }

        public String getRole_id() {
            return role_id;
        }

        public int getRole_type() {
            return role_type;
        }

        public String getToken() {
            return token;
        }

        public int getRegister_status() {
            return register_status;
        }

        public int getIs_certified() {
            return is_certified;
        }

        /**
         * Changes only this in-memory copy; the stored record changes only after
         * UserBeanUtilsCC.updateUserInfo writes the whole response again.
         */
        public void setIs_certified(int is_certified) {
            this.is_certified = is_certified;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public int getResident_city() {
            return resident_city;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIs_payment() {
            return is_payment;
        }

        public String getCompany_name() {
            return company_name;
        }
    }
}
