/*
 * Verification-code response that adds no data fields of its own to BaseResponse.
 */
package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

/**
 * 获取验证码。getMsg 与 getMessage 是同一条提示。
 */
public class GetVerifyResponse extends BaseResponse {

    public String getMsg() {
        return getMessage();
    }
}
