/*
 * Option-list response in which data is the list of FilterOptionBean2 itself, not an object
 * wrapping it.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.FilterOptionBean2;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 筛选/排序选项（区县、服务类型、状态、排序）
 */
public class CommonOptionResponse2 extends BaseResponse {

    private List<FilterOptionBean2> data;

    public List<FilterOptionBean2> getData() {
        return data;
    }
}
