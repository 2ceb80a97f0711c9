/*
 * Adds an Authorization header made of the stored token type, a space, then the access token to
 * each request passing through the OkHttp chain.
 */
package com.melreno.artisan.interceptor;

import android.text.TextUtils;

import com.melreno.library.BaseApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求增加令牌
 */
public class HttpHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String access_token = BaseApplication.getInstance().getPreference().getString("access_token", "");
        String token_type = BaseApplication.getInstance().getPreference().getString("token_type", "");
        Request request = chain.request();
        // Both values must be non-empty; if either is missing the request goes out unchanged
        // rather than with a half-formed header.
        if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(token_type)) {
            // header() replaces any existing Authorization value instead of adding a second one.
            request = chain.request().newBuilder().header("Authorization", token_type + " " + access_token).build();
        }
        return chain.proceed(request);
    }
}
