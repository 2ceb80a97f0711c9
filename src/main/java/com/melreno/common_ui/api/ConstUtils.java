/*
 * App-wide constants: storage keys, the page size, room-layout labels, customer-service URLs,
 * content-type codes and video-type codes. Two values are computed at call time instead of being
 * fixed. getImageUrlHost reads the image host from the active EnvConfig. getCustomerServicerUrl
 * picks a URL from the stored user's role, so it depends on UserBeanUtilsCC already holding user
 * info. Everything else is a compile-time constant that callers read directly.
 */
package com.melreno.common_ui.api;

import androidx.annotation.IntDef;

import com.melreno.common_ui.utils.UserBeanUtilsCC;
import com.melreno.library.EnvConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConstUtils {
    public static final String HISTORY_CITY = "history_city";
    public static final String CONFIG_INFO = "config_info";
    public static final String HISTORY_MAIN_SEARCH = "history_main_search";
    public static final int PAGE_SIZE = 10;
    public static final String PRIVCY_POLICY = "privacy_policy";
    public static final String CONTENT_ID = "content_id";
    public static final String LOCAL_URI_SCHEME = "file:///";

    public static final boolean IS_DEVELOPE = true;
    public static final String IMAGE_HEAD_URL = "https://image.service.example/";


    /**
     * Looked up on every call, so the result follows whatever environment EnvConfig currently
     * returns, unlike the hard-coded IMAGE_HEAD_URL above.
     */
    public static String getImageUrlHost() {
        return EnvConfig.getConfig().getImgUrlHost();
    }

    public static final int IMAGE_PROPORTION = 1400;

    /**
     * Room labels start at one, so index i means i+1 rooms (index 0 is "1室"). The living-room and
     * toilet arrays start at zero, so there index i means i. A picker position therefore maps to a
     * count differently for rooms.
     */
    public static final String[] ROOM_NUM = {"1室", "2室", "3室", "4室", "5室", "6室", "7室", "8室", "9室", "10室"};
    public static final String[] LIVING_ROOM_NUM = {"0厅", "1厅", "2厅", "3厅", "4厅", "5厅", "6厅", "7厅", "8厅", "9厅", "10厅"};
    public static final String[] TOILET_NUM = {"0卫", "1卫", "2卫", "3卫", "4卫", "5卫", "6卫", "7卫", "8卫", "9卫", "10卫"};

    public static final String CLIENT_CUSTOMER_SERVICER_URL = "https://wx.service.example/app/index.php?i=3&c=entry&id=20&do=groupchatzd&m=cy163_customerservice";
    public static final String ARTISAN_CUSTOMER_SERVICR_URL = "https://wx.service.example/app/index.php?i=3&c=entry&toopenid=OPENID_PLACEHOLDER&do=chat&m=cy163_customerservice";


    /**
     * Branches on role_type: 1 returns the client URL and 2 the artisan URL. Any other value, such
     * as 0 or 3, leaves the result null, so callers must handle null.
     */
    public static String getCustomerServicerUrl() {
        String customerServicerUrl = null;
        int role_type = UserBeanUtilsCC.getUserInfo().getRole_type();
        if (role_type == 1) {//客户
            customerServicerUrl = ConstUtils.CLIENT_CUSTOMER_SERVICER_URL;
        } else if (role_type == 2) {//工匠
            customerServicerUrl = ConstUtils.ARTISAN_CUSTOMER_SERVICR_URL;
        }
        return customerServicerUrl;
    }

    public static final int CASE = 1;
    public static final int NOTE = 2;
    public static final int DEMAND = 3;
    public static final int ESTATE = 4;
    public static final int CLIENT = 5;
    public static final int ARTISAN = 6;
    public static final int COMPANY = 7;
    public static final int TOPIC = 8;
    public static final int DOWNLOAD = 9;


    @IntDef(value = {
            VideoType.FIND,
            VideoType.DYNAMIC,
            VideoType.FOLLOW,
            VideoType.HOME_PAGE,
            VideoType.THEME,
            VideoType.COLLECTION,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoType {
        int FIND = 1;//发现
        int DYNAMIC = 2;//动态
        int FOLLOW = 3;//关注
        int HOME_PAGE = 4;//主页
        // THEME is 6 while COLLECTION, declared after it, is 5, so the numbers do not follow
        // declaration order; compare against the named constants rather than by position.
        int THEME = 6;//主题
        int COLLECTION = 5;//作品分类
    }

    /**
     * 分享类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }
}
