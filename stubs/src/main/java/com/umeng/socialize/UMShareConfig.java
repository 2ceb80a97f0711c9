/* Stand-in for the Umeng Share SDK's UMShareConfig (not served by any registry). */
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    /** true: every getPlatformInfo authorizes again (the stand-in has no authorization screen to show). */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
    }
}
