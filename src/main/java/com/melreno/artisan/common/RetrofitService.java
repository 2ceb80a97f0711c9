/*
 * Creates a Retrofit builder for a given base URL with its own OkHttp client, Gson converter and
 * RxJava2 adapter. Callers still call build() and create(), as RetrofitSingleton does.
 */
package com.melreno.artisan.common;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitService {

    /**
     * OkHttp（超时为 Constants.DEFAULT_TIMEOUT 毫秒）+ Gson 解析 + RxJava2 适配。
     */
    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(Constants.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Constants.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(Constants.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
        // The builder is returned before build() so callers can add more settings; Retrofit's
        // baseUrl throws IllegalArgumentException if the string is not a valid HTTP URL.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
