package com.melreno.common_ui.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 检查版本更新
 */
public class UpdateAppResponseCC extends BaseResponse {
}
