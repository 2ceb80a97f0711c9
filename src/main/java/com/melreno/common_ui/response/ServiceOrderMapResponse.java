package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 地图上的服务单
 */
public class ServiceOrderMapResponse extends BaseResponse {
}
