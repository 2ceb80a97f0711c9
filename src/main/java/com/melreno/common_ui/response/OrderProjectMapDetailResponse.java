/*
 * Reuses ProjectOrderResponse.Data, so its demand_list is read by the same code as the order list.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 地图上一个点位的工程单，data 与列表接口同形
 */
public class OrderProjectMapDetailResponse extends BaseResponse {

    private ProjectOrderResponse.Data data;

    public ProjectOrderResponse.Data getData() {
        return data;
    }
}
