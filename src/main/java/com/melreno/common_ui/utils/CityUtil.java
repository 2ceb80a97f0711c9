/*
 * Loads the city list from the city.json asset on first use, caches it in a static field, and
 * answers lookups by id or by name with a linear scan. The user's selected city is kept
 * separately, as JSON in preferences under ConstUtils.HISTORY_CITY.
 */
package com.melreno.common_ui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.bean.CityBean;
import com.melreno.library.BaseApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * 城市列表（assets/city.json）的查询，以及用户选中城市的保存。
 */
public class CityUtil {

    private static final String CITY_FILE = "city.json";
    private static List<CityBean> cityList;

    /**
     * Synchronized so that concurrent first calls parse the file only once. A read failure throws
     * IllegalStateException and leaves the cache null, so the next call tries the file again.
     */
    public static synchronized List<CityBean> getCityList(Context context) {
        if (cityList == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(CITY_FILE), "UTF-8")) {
                cityList = new Gson().fromJson(reader, new TypeToken<List<CityBean>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + CITY_FILE, e);
            }
        }
        return cityList;
    }

    /**
     * 没有该 id 时返回 null。
     */
    public static CityBean getCityByCityId(Context context, int cityId) {
        // If ids repeat, the first match in file order wins.
        for (CityBean city : getCityList(context)) {
            if (city.getId() == cityId) {
                return city;
            }
        }
        return null;
    }

    /**
     * 按全称（如“天津市”）或简称（如“天津”）查找，没有时返回 null。
     */
    public static CityBean getCityByCityName(Context context, String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        for (CityBean city : getCityList(context)) {
            // Exact comparison against both the full name and the short name, with no trimming or
            // case folding.
            if (cityName.equals(city.getName()) || cityName.equals(city.getShortname())) {
                return city;
            }
        }
        return null;
    }

    /**
     * 上次选中的城市，没有时返回 null。
     */
    public static CityBean getSelectedCity() {
        // The default is an empty string, which means nothing has been saved yet and yields null.
        String json = BaseApplication.getInstance().getPreference().getString(ConstUtils.HISTORY_CITY, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CityBean.class);
    }

    public static void saveSelectedCity(CityBean city) {
        // Overwrites the previous choice under the same key that getSelectedCity reads.
        BaseApplication.getInstance().getPreference().setString(ConstUtils.HISTORY_CITY, new Gson().toJson(city));
    }
}
