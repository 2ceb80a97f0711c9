/* Stand-in for the Umeng common SDK's UMConfigure: the served jar (com.umeng.umsdk:common) is built for
 * Android's runtime only and fails the JVM's bytecode verifier, so it can't run here. Keeps the settings;
 * no statistics are collected or sent. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
