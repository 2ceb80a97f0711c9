/*
 * Response whose data.value is the list of MainTitleValueBean entry configs; getters hand back
 * stored references, or null when never filled.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.MainTitleValueBean;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 发现页顶部入口图标配置
 */
public class MainTitleResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MainTitleValueBean> value;

        public List<MainTitleValueBean> getValue() {
            return value;
        }
    }
}
