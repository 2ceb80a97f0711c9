package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 小区列表
 */
public class EstateListResponse extends BaseResponse {
}
