/*
 * Profile reply whose DataBean pairs getters with setters for seven fields, so those parsed values
 * can be overwritten in place; name, gender and idcard_number have getters only and stay as
 * parsed.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 个人资料
 */
public class PersonalInfoResponseCC extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        /**
         * Stored as an int, not a boolean, and an unfilled value reads 0.
         */
        private int is_certified;
        private String name;
        /**
         * 1: 男  2: 女
         */
        private int gender;
        private String idcard_number;
        private String phone_number;
        /**
         * wx_nickname and qq_nickname each have their own setter, so one linked account's name can
         * change without touching the other.
         */
        private String wx_nickname;
        private String qq_nickname;
        /**
         * introduce is settable like the nickname, so the bean can hold an edited introduction.
         */
        private String introduce;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIs_certified() {
            return is_certified;
        }

        public void setIs_certified(int is_certified) {
            this.is_certified = is_certified;
        }

        public String getName() {
            return name;
        }

        public int getGender() {
            return gender;
        }

        public String getIdcard_number() {
            return idcard_number;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public String getWx_nickname() {
            return wx_nickname;
        }

        public void setWx_nickname(String wx_nickname) {
            this.wx_nickname = wx_nickname;
        }

        public String getQq_nickname() {
            return qq_nickname;
        }

        public void setQq_nickname(String qq_nickname) {
            this.qq_nickname = qq_nickname;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
