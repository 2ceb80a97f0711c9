/*
 * Carries one page of AppointOrderItem entries and a total page count inside a nested Data object,
 * on top of the shared BaseResponse fields.
 */
package com.melreno.artisan.response;

import com.melreno.artisan.bean.AppointOrderItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

public class  AppointOrderListResponse extends BaseResponse {
    private Data data;

    /**
     * Nothing in this class assigns data, so this returns null until it is filled from outside.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        
        private List<AppointOrderItem> send_order_list;

        private int total_page;

        public List<AppointOrderItem> getSend_order_list() {
            return send_order_list;
        }

        public int getTotal_page() {
            return total_page;
        }
    }
}
