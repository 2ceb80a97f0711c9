/*
 * Keeps a static reference to the running Application so code without a Context can reach it. It
 * also lazily builds one shared preference store named after the package. Subclasses supply
 * database setup, which runs in onCreate after the instance is published.
 */
package com.melreno.library;

import android.app.Application;
import android.content.Context;

import com.melreno.library.utils.PreferenceHelper;

/**
 * 应用基类：保存唯一实例，提供全局 Context 和共享的偏好存储。
 */
public abstract class BaseApplication extends Application {

    protected static BaseApplication INSTANCE;

    private PreferenceHelper preference;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initDB so that database setup, and anything it triggers, can already use
        // getInstance and getPreference.
        INSTANCE = this;
        initDB();
    }

    public static BaseApplication getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same object as getInstance, typed as Context, and is null until onCreate has
     * run.
     */
    public static Context getmAppContext() {
        return INSTANCE;
    }

    /**
     * 整个应用共用的一个偏好存储（token、版本号等都存在这里）。
     */
    public PreferenceHelper getPreference() {
        if (preference == null) {
            preference = new PreferenceHelper(this, getPackageName() + "_preference");
        }
        return preference;
    }

    /**
     * 数据库初始化，在 onCreate 中调用。
     */
    public abstract void initDB();
}
