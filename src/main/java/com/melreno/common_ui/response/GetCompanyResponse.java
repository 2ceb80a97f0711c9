/*
 * Response whose data wraps company_list, the companies offered for joining; getters return stored
 * references, or null when a level was never filled.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.CompanyItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 可加入的公司列表
 */
public class GetCompanyResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<CompanyItem> company_list;

        public List<CompanyItem> getCompany_list() {
            return company_list;
        }
    }
}
