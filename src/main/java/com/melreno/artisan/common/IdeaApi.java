/*
 * Builds API services whose every call passes through a ProxyHandler. The handler receives both
 * the real Retrofit service and this IGlobalManager, whose exitLogin callback does nothing here.
 */
package com.melreno.artisan.common;

import com.melreno.library.network.net.token.IGlobalManager;

import java.lang.reflect.Proxy;

public class IdeaApi implements IGlobalManager {

    public <T> T getApiService(Class<T> tClass, String baseUrl) {
        T service = RetrofitService.getRetrofitBuilder(baseUrl).build().create(tClass);
        // tClass must be an interface, as both Retrofit create and Proxy require. The cast holds
        // because the proxy implements exactly tClass.
        return (T) Proxy.newProxyInstance(
                tClass.getClassLoader(),
                new Class<?>[]{tClass},
                new ProxyHandler(service, this)
        );
    }

    @Override
    public void exitLogin() {

    }
}
