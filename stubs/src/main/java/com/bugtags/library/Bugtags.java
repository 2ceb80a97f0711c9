/* Stand-in for the Bugtags SDK (not served by any registry): keeps the app key and invocation event;
 * no reports are collected or sent. */
package com.bugtags.library;

import android.app.Application;

public class Bugtags {

    private static String appKey;
    private static int invocationEvent;

    public static void start(String appKey, Application application, int invocationEvent) {
        Bugtags.appKey = appKey;
        Bugtags.invocationEvent = invocationEvent;
    }
}
