/*
 * Response carrying a single token string under data; getData() returns null when the body has no
 * data object.
 */
package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 获取/刷新 token
 */
public class TokenResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
