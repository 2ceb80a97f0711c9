/*
 * Application class that sets up the app's shared services before any screen runs. When the class
 * loads, it selects the PRD environment config and installs global default header and footer
 * factories for the pull-to-refresh layout. The constructor registers social-sharing platform
 * keys. onCreate then runs, in order: the base setup, stats and bug reporting, the reflectively
 * loaded module applications, the Retrofit singleton, the Baidu map SDK, Umeng, and the video
 * recorder. getCurrentPoint reads the latest location fix first, then falls back to the city set
 * through setCurrUseCity, and otherwise returns (0,0).
 */
package com.melreno.artisan.base;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mobstat.StatService;
import com.bugtags.library.Bugtags;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.melreno.artisan.R;
import com.melreno.artisan.api.RetrofitSingleton;
import com.melreno.common_ui.bean.CityBean;
import com.melreno.common_ui.utils.BDLocationHelper;
import com.melreno.library.BaseApplication;
import com.melreno.library.EnvConfig;
import com.melreno.library.base.IComponentApplication;
import com.melreno.library.utils.SDCardUtils;

public class ArtisanApplication extends BaseApplication {

    //是否开启打印日志系统
    public static final boolean IS_LOG_DEBUG = true;

    public static final boolean IS_DEVELOPE = true;

    //用户的Token
    public static final String TOKEN = "token";

    //用户信息
    public static final String USER_INFO= "user_info";

    public static final String VERSIONS = "versions";

    static {
        //初始化工程配置
        EnvConfig.initConfig(EnvConfig.Config.PRD);

        //智能刷新控件的全局配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // SmartRefreshLayout calls this factory to build a header for any layout that does not
            // supply its own, so every such header gets this accent color.
            ClassicsHeader header = new ClassicsHeader(context);
            header.setAccentColorId(R.color.cyan_3f);
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // The footer factory works the same way, with a 20-unit icon and a white primary
            // color.
            ClassicsFooter footer = new ClassicsFooter(context).setDrawableSize(20);
            footer.setPrimaryColorId(R.color.white);
            return footer;
        });

    }

    /**
     * Fallback position source for getCurrentPoint; it stays null until setCurrUseCity is called.
     */
    private CityBean currUseCity;

    /**
     * Fully qualified class names that modulesApplicationInit creates by reflection. Each needs a
     * public no-argument constructor. A class that does not implement IComponentApplication is
     * still created, but its init is never called.
     */
    private static final String[] MODULESLIST = {
            "com.melreno.common_ui.activity.UiBaseApplication",
    };

    /**
     * Runs before onCreate, so the platform keys are registered before any module starts.
     */
    public ArtisanApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    /**
     * Casts the instance kept by BaseApplication, so callers get the app-specific methods such as
     * getCurrentPoint.
     */
    public static ArtisanApplication getInstance() {
        return (ArtisanApplication) INSTANCE;
    }

    /**
     * Example: with no fix and a city whose lat is "39.9" and lng is "116.4", this returns
     * LatLng(39.9, 116.4). With neither a fix nor a city, it returns (0,0). A city with null or
     * non-numeric coordinates makes Double.parseDouble throw.
     */
    public LatLng getCurrentPoint(){
        LatLng latLng = new LatLng(0,0);
        BDLocation bdLocation = BDLocationHelper.getLatestLocation();
        if(bdLocation!=null){
            latLng = new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude());
        }
        else{
           if(currUseCity!=null){
               latLng = new LatLng(Double.parseDouble(currUseCity.getLat()),Double.parseDouble(currUseCity.getLng()));
           }
        }
        return latLng;
    }

    public void setCurrUseCity(CityBean currUseCity) {
        this.currUseCity = currUseCity;
    }

    @Override
    public void onCreate() {
        // Runs first so the base class finishes its setup before the module and SDK initialisers
        // below use the application.
        super.onCreate();
        //bugtags用于测试
        initBugTags();
        // Modules are initialised before Retrofit and the SDKs, so a module's init cannot depend
        // on those being ready yet.
        modulesApplicationInit();
        initRetrofit();
        initBaiduLbsSdk();
        initUmeng();
        //视频录制
        JianXiCamera.setVideoCachePath(SDCardUtils.getExternalCacheDir(this).getAbsolutePath() + "/");
        // Called after the cache path is set, so the recorder starts with its output directory
        // already known.
        JianXiCamera.initialize(false, null);
    }

    private void initBugTags() {
        //百度统计sdk
        StatService.setAuthorizedState(this, true);
        StatService.autoTrace(this, true, true);
        // Starts bug reporting, passing the mode value 2 as given.
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 2);
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(true);
    }

    private void initBaiduLbsSdk() {
        // The SDK must be initialised before setCoordType. With BD09LL set, LatLng values,
        // including those from getCurrentPoint, are read in that coordinate system.
        SDKInitializer.initialize(this);
        //百度地图sdk
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void initRetrofit() {
        RetrofitSingleton.init();
    }

    /**
     * Left empty, so no database is set up at startup.
     */
    @Override
    public void initDB() {
    }

    //各组件初始化
    private void modulesApplicationInit() {
        // A failure for one class is printed and the loop moves on to the next name. Exceptions
        // not caught here, such as those thrown by a module's init, propagate out of onCreate.
        for (String appClass : ArtisanApplication.MODULESLIST) {
            try {
                Class<?> clazz = Class.forName(appClass);
                Object moduleApp = clazz.newInstance();
                if (moduleApp instanceof IComponentApplication) {
                    ((IComponentApplication) moduleApp).init(BaseApplication.getInstance());
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
}
