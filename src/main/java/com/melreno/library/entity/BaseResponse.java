/*
 * Common reply envelope that carries the code and message; isSuccess compares the code with zero.
 */
package com.melreno.library.entity;

/**
 * 接口返回的公共外层：{"code":0,"message":"...","data":...}，code 为 0 表示成功。
 */
public class BaseResponse {
    public static final int CODE_SUCCESS = 0;

    private int code;
    private String message;

    public boolean isSuccess() {
        // A reply without a code field keeps the int default of 0 and therefore counts as success.
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
