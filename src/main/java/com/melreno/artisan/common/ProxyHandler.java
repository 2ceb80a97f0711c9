/*
 * Dynamic-proxy handler that forwards each interface call to the wrapped Retrofit service by
 * reflection. For calls that return an RxJava Observable it adds a check on every emitted item. A
 * BaseResponse whose code equals the token-invalid code triggers globalManager.exitLogin() before
 * the item continues downstream; other results pass through unchanged.
 */
package com.melreno.artisan.common;

import com.melreno.library.entity.BaseResponse;
import com.melreno.library.entity.TokenInvalidEvent;
import com.melreno.library.network.net.token.IGlobalManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import io.reactivex.Observable;

/**
 * 把调用转给真正的 Retrofit 服务；返回的响应表示 token 失效时通知 IGlobalManager 退出登录。
 */
public class ProxyHandler implements InvocationHandler {

    private final Object service;
    private final IGlobalManager globalManager;

    public ProxyHandler(Object service, IGlobalManager globalManager) {
        this.service = service;
        this.globalManager = globalManager;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object result;
        try {
            result = method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the service's own exception rather
            // than InvocationTargetException.
            throw e.getCause();
        }
        if (result instanceof Observable) {
            return ((Observable<?>) result).doOnNext(response -> {
                if (response instanceof BaseResponse
                        && ((BaseResponse) response).getCode() == TokenInvalidEvent.CODE_TOKEN_INVALID) {
                    globalManager.exitLogin();
                }
            });
        }
        return result;
    }
}
