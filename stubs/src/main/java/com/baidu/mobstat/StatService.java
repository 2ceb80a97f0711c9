/* Stand-in for the Baidu Mobile Statistics SDK's StatService (the release on Maven Central, mtj-sdk 4.0.7.6,
 * has no autoTrace(Context, boolean, boolean), which the app calls): keeps the settings; no statistics are
 * collected or sent. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    private static boolean authorized;
    private static boolean autoTrace;

    public static void setAuthorizedState(Context context, boolean authorizedState) {
        authorized = authorizedState;
    }

    public static void autoTrace(Context context, boolean trackWebView, boolean trackFragment) {
        autoTrace = true;
    }
}
