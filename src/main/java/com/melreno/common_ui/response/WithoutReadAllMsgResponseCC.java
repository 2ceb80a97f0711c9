/*
 * Carries the unread-message total as data.count. A payload without data leaves getData null, so
 * callers must check it before reading count.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 未读消息数
 */
public class WithoutReadAllMsgResponseCC extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;

        public int getCount() {
            return count;
        }
    }
}
