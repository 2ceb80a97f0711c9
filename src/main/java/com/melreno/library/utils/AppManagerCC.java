/*
 * Process-wide registry of open activities, with a method that finishes them all.
 */
package com.melreno.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的 Activity（BaseActivity 创建时加入，销毁时移除）。
 */
public class AppManagerCC {

    private static final AppManagerCC INSTANCE = new AppManagerCC();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManagerCC getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy so that removeActivity calls during the loop cannot break the
        // iteration; activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so later removeActivity calls from onDestroy find nothing to remove.
        activities.clear();
    }
}
