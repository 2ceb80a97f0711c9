/* Stand-in for the Umeng Share SDK's UMShareAPI (not served by any registry): getPlatformInfo answers, on the
 * main thread like the SDK, with the WeChat/QQ account that the system properties umeng.uid and umeng.name
 * give ({uid, openid (= uid), name, iconurl, gender}; no avatar or gender), or with onError when they are not
 * set. No platform screen is opened, so no activity result needs routing. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mainHandler.post(() -> {
            listener.onStart(platform);
            String uid = System.getProperty("umeng.uid");
            String name = System.getProperty("umeng.name");
            if (uid == null || name == null) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new IllegalStateException("no " + platform + " account signed in"));
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("uid", uid);
            data.put("openid", uid);
            data.put("name", name);
            data.put("iconurl", "");
            data.put("gender", "");
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Answers are posted directly by getPlatformInfo and ShareAction.share; no platform screen returns here.
    }
}
