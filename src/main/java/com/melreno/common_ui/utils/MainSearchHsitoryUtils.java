/*
 * Keeps a separate JSON list of search keywords for each phone number in preferences. Adding a
 * keyword reads the list, moves the keyword to the front, trims the list to ten entries and writes
 * it back. Clearing stores an empty string, which reads back as an empty list.
 */
package com.melreno.common_ui.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.library.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，按手机号分别保存在偏好设置里：最新的在前，不重复，最多 MAX_COUNT 条。
 */
public class MainSearchHsitoryUtils {

    private static final int MAX_COUNT = 10;

    public static List<String> getMainSearchString(String phone) {
        String json = BaseApplication.getInstance().getPreference().getString(key(phone), "");
        List<String> list = TextUtils.isEmpty(json) ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // Never returns null, and the list can be modified, which addMainSearchString relies on.
        return list == null ? new ArrayList<>() : list;
    }

    public static void addMainSearchString(String keyword, String phone) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> list = getMainSearchString(phone);
        // remove(Object) drops any earlier copy so the keyword appears once; for example, adding a
        // to [b, a] gives [a, b].
        list.remove(keyword);
        list.add(0, keyword);
        // Trims from the end, so the oldest entries are dropped first.
        while (list.size() > MAX_COUNT) {
            list.remove(list.size() - 1);
        }
        BaseApplication.getInstance().getPreference().setString(key(phone), new Gson().toJson(list));
    }

    public static void cleanMainSearchString(String phone) {
        BaseApplication.getInstance().getPreference().setString(key(phone), "");
    }

    private static String key(String phone) {
        // A null phone gives the suffix _null, which all such calls share.
        return ConstUtils.HISTORY_MAIN_SEARCH + "_" + phone;
    }
}
