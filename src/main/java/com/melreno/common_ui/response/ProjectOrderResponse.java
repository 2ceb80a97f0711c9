/*
 * Order list reply whose Data wraps demand_list; the map-detail and search responses reuse Data,
 * so all three carry ProjectOrderItem lists.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.ProjectOrderItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 接单大厅的工程单列表（也是搜索和地图详情的数据）
 */
public class ProjectOrderResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<ProjectOrderItem> demand_list;

        public List<ProjectOrderItem> getDemand_list() {
            return demand_list;
        }
    }
}
