/* Stand-in for the Umeng Share SDK's UMMin (not served by any registry): a WeChat mini program to share;
 * url is the fallback web page. */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
