/*
 * Holds a lazily created instance and a service interface that IdeaApi builds once, at class load,
 * for a fixed base URL. getInstance locks on ArtisanRetrofitApi's class object.
 */
package com.melreno.artisan.api;

import com.melreno.artisan.common.IdeaApi;

public class RetrofitHelper {
    private static RetrofitHelper mInstance;
    private static ArtisanApiInterface mApiService = new IdeaApi().getApiService(ArtisanApiInterface.class, "https://wxapptest.artisan-app.example/");

    public static RetrofitHelper getInstance() {
        if (mInstance == null) {
            synchronized (ArtisanRetrofitApi.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitHelper();
                }
            }
        }

        return mInstance;
    }
}
