/*
 * Wraps a service-order list response. The orders arrive as decorate_list inside data, and Gson
 * leaves either level null if the payload omits it.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.ServiceOrderItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 服务单列表
 */
public class ServiceOrderResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<ServiceOrderItem> decorate_list;

        public List<ServiceOrderItem> getDecorate_list() {
            return decorate_list;
        }
    }
}
