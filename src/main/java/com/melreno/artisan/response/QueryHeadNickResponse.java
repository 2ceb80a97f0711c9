/*
 * Read-only response carrying the saved avatar, nickname and integer gender code under data; it is
 * filled only by deserialization.
 */
package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 入驻头像昵称
 */
public class QueryHeadNickResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String avatar;
        private String nickname;
        private int gender;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }
    }
}
