/*
 * Read-only user homepage reply carrying just nickname and introduce under data; each getter
 * returns null when its field was never filled.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 用户主页信息
 */
public class RefreshUserInfoResponseCC extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String introduce;

        public String getNickname() {
            return nickname;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
