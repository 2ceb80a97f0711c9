package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 入驻资料分页更新
 */
public class StationedUpdateDataResponse extends BaseResponse {
}
