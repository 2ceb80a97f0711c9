/*
 * Map reply in which data is the list of ProjectOrderMapItem points itself, with no wrapper
 * object.
 */
package com.melreno.common_ui.response;

import com.melreno.common_ui.bean.ProjectOrderMapItem;
import com.melreno.library.entity.BaseResponse;

import java.util.List;

/**
 * 地图上的工程单聚合点
 */
public class ProjectOrderMapResponse extends BaseResponse {

    private List<ProjectOrderMapItem> data;

    public List<ProjectOrderMapItem> getData() {
        return data;
    }
}
