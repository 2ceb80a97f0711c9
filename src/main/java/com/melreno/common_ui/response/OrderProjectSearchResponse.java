/*
 * Shares ProjectOrderResponse.Data, so search results reach the same demand_list reading code as
 * the order list.
 */
package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 工程单全文搜索，data 与列表接口同形
 */
public class OrderProjectSearchResponse extends BaseResponse {

    private ProjectOrderResponse.Data data;

    public ProjectOrderResponse.Data getData() {
        return data;
    }
}
