package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 服务单列表
 */
public class ServiceOrderResponse extends BaseResponse {
}
