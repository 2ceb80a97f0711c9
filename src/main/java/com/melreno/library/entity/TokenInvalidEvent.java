/*
 * Event object that carries the server code which marked the token invalid.
 */
package com.melreno.library.entity;

/**
 * token 失效（如在别处登录）时通过 EventBus 发出的事件。
 */
public class TokenInvalidEvent {
    public static final int CODE_TOKEN_INVALID = 7;

    public int code;

    public TokenInvalidEvent(int code) {
        this.code = code;
    }
}
