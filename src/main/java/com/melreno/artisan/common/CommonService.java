/*
 * Retrofit endpoints shared across the app: a file download and a token refresh that is resolved
 * against the base URL.
 */
package com.melreno.artisan.common;

import com.melreno.artisan.response.TokenResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonService {

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    //工匠刷新Token
    @GET("refresh_token")
    Observable<TokenResponse> refreshToken();
}
