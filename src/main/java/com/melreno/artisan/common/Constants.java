/*
 * Shared network constants; DEFAULT_TIMEOUT is 20 * 1000 = 20000.
 */
package com.melreno.artisan.common;

public interface Constants {
    //超时时间
    int DEFAULT_TIMEOUT = 20 * 1000;

    /* API服务的host */
    String API_SERVER_URL = "http://gank.io/api/data/";
    /* 主页host */
    String HOST = "http://gank.io/";

    /*下载路径*/
    String DOWNLOAD_URL = "http://www.oitsme.com/download/oitsme.apk";

    String IP = "202.108.22.59";

}
