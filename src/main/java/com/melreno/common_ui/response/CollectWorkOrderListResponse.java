/*
 * Response for collected work orders; the list sits under the demand_list key like the order-hall
 * list, but it holds CollectWorkOrderItem elements.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.CollectWorkOrderItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 收藏的工单列表
 */
public class CollectWorkOrderListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CollectWorkOrderItem> demand_list;

        public List<CollectWorkOrderItem> getDemand_list() {
            return demand_list;
        }
    }
}
