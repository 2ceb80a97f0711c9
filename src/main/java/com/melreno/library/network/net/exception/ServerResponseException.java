package com.melreno.library.network.net.exception;

/**
 * 服务器返回非成功 code 时抛出，DefaultObserver 将其 code 和 message 交给 onFailed。
 */
public class ServerResponseException extends RuntimeException {
    private final int code;

    public ServerResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
