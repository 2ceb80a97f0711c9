/*
 * Keeps one static API service that init() builds from the current environment's API host.
 * apiService stays null until init() runs, and each later call replaces it.
 */
package com.melreno.artisan.api;

import com.melreno.artisan.common.RetrofitService;
import com.melreno.library.EnvConfig;

/**
 * 持有唯一的接口服务，init() 在 Application 启动时按当前环境的 API 域名创建它。
 */
public class RetrofitSingleton {

    protected static ArtisanApiInterface apiService;

    public static void init() {
        apiService = RetrofitService.getRetrofitBuilder(EnvConfig.getConfig().getApiHost())
                .build()
                .create(ArtisanApiInterface.class);
    }
}
