/*
 * Lazily created singleton wrapping a Retrofit service for the share-config endpoint.
 * getConfigInfo turns a ShareContentBean into query parameters: it always puts type and adds the
 * other three only when they are non-null. It uses Retrofit's default client, without the custom
 * timeouts that RetrofitService sets.
 */
package com.melreno.common_ui.api;

import com.melreno.common_ui.bean.ShareContentBean;
import com.melreno.common_ui.response.ConfigInfoResponse;
import com.melreno.library.EnvConfig;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * common_ui 模块自己的接口：分享配置。
 */
public class RetrofitApi {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed object to
     * other threads.
     */
    private static volatile RetrofitApi instance;

    private final ApiService apiService;

    public static RetrofitApi getInstance() {
        if (instance == null) {
            synchronized (RetrofitApi.class) {
                if (instance == null) {
                    instance = new RetrofitApi();
                }
            }
        }
        return instance;
    }

    private RetrofitApi() {
        apiService = new Retrofit.Builder()
                .baseUrl(EnvConfig.getConfig().getApiHost())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * 分享配置：type 为分享类型，其余为要分享的内容（为空的不发）。
     */
    public Observable<ConfigInfoResponse> getConfigInfo(ShareContentBean bean) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", bean.getShareType());
        putNotNull(params, "client_type", bean.getClient_type());
        putNotNull(params, "content_id", bean.getContent_id());
        putNotNull(params, "content_type", bean.getContent_type());
        return apiService.getConfigInfo(params);
    }

    private static void putNotNull(Map<String, Object> params, String key, String value) {
        // Example: a bean with only client_type set sends two query parameters, type and
        // client_type.
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * Package-private, so only code in this package can call the endpoint directly.
     */
    interface ApiService {
        @GET("Info/v1/getConfigInfo")
        Observable<ConfigInfoResponse> getConfigInfo(@QueryMap Map<String, Object> params);
    }
}
