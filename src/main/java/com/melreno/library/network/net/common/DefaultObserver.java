/*
 * Turns every outcome of a request stream into a call to onSuccess or onFailed. Unsuccessful
 * envelopes and ServerResponseException go through fail, which posts the token event for code 7.
 * Transport and parse errors are mapped to local negative codes with user-facing messages.
 * Subclasses implement onSuccess and override either onFailed or the simpler onFail.
 */
package com.melreno.library.network.net.common;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.melreno.library.entity.BaseResponse;
import com.melreno.library.entity.TokenInvalidEvent;
import com.melreno.library.network.net.exception.ServerResponseException;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 接口请求的观察者：code 为 0 时回调 onSuccess，其余情况（服务器错误码、网络错误、
 * onSuccess 中抛出的异常）回调 onFailed；code 7 时另外发出 TokenInvalidEvent。
 */
public abstract class DefaultObserver<T> implements Observer<T> {
    private static final String TAG = "DefaultObserver";

    /**
     * Local codes are negative so they differ from HTTP status codes and from the zero success
     * code.
     */
    public static final int CODE_NETWORK_ERROR = -1;
    public static final int CODE_PARSE_ERROR = -2;
    public static final int CODE_UNKNOWN_ERROR = -3;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        // Only BaseResponse bodies are checked; a body of any other type goes straight to
        // onSuccess.
        if (response instanceof BaseResponse && !((BaseResponse) response).isSuccess()) {
            fail(((BaseResponse) response).getCode(), ((BaseResponse) response).getMessage());
            return;
        }
        try {
            onSuccess(response);
        } catch (ServerResponseException e) {
            fail(e.getCode(), e.getMessage());
        } catch (RuntimeException e) {
            Log.e(TAG, "onSuccess failed", e);
            onFailed(CODE_UNKNOWN_ERROR, e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (e instanceof ServerResponseException) {
            fail(((ServerResponseException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            onFailed(((HttpException) e).code(), "服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof SocketTimeoutException) {
            onFailed(CODE_NETWORK_ERROR, "网络连接超时");
        } else if (e instanceof IOException) {
            onFailed(CODE_NETWORK_ERROR, "网络不可用，请检查网络连接");
        } else if (e instanceof JsonParseException) {
            onFailed(CODE_PARSE_ERROR, "数据解析错误");
        } else {
            onFailed(CODE_UNKNOWN_ERROR, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * The only path that posts TokenInvalidEvent; onFailed still runs afterwards.
     */
    private void fail(int code, String message) {
        if (code == TokenInvalidEvent.CODE_TOKEN_INVALID) {
            EventBus.getDefault().post(new TokenInvalidEvent(code));
        }
        onFailed(code, message);
    }

    public abstract void onSuccess(T response);

    /**
     * 失败回调，默认交给 onFail(message)。
     */
    public void onFailed(int code, String message) {
        onFail(message);
    }

    public void onFail(String errorMsg) {
        Log.w(TAG, "onFail: " + errorMsg);
    }
}
