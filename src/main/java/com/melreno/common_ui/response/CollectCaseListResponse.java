/*
 * Response whose data wraps case_list, the collected case items; each getter returns the stored
 * object directly, or null when that field was never filled.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.CollectCaseItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 收藏的案例列表
 */
public class CollectCaseListResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<CollectCaseItem> case_list;

        public List<CollectCaseItem> getCase_list() {
            return case_list;
        }
    }
}
