/*
 * Wraps a list of WorkOrderItem entries, named application_list, in a nested Data object under
 * BaseResponse, with no paging field.
 */
package com.melreno.artisan.response;

import com.melreno.artisan.bean.WorkOrderItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 工单
 */

public class WorkOrderListResponse extends BaseResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {


        private List<WorkOrderItem> application_list;

        public List<WorkOrderItem> getApplication_list() {
            return application_list;
        }
    }
}
