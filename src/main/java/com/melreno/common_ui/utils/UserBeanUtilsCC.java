/*
 * Stores the signed-in user in the application's single preference store: the token under its own
 * key, and the whole login response as JSON. Every read parses the JSON again, so each getter
 * returns a new object, and changes to it take effect only after updateUserInfo writes it back.
 * The phone and avatar setters follow that read, modify and write order, and do nothing when no
 * user is saved.
 */
package com.melreno.common_ui.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melreno.common_ui.api.ConstUtils;
import com.melreno.common_ui.response.RegisterResponseCC;
import com.melreno.library.BaseApplication;
import com.melreno.library.utils.PreferenceHelper;

/**
 * 当前登录用户的本地存储：token 存在 "token"，用户信息（登录接口的整个返回）以 JSON 存在 "user_info"，
 * 都在 BaseApplication 的同一个偏好存储里。
 */
public class UserBeanUtilsCC {

    private static final String TOKEN = "token";
    private static final String USER_INFO = "user_info";

    private static final Gson GSON = new Gson();

    private static PreferenceHelper preference() {
        return BaseApplication.getInstance().getPreference();
    }

    public static String getToken() {
        // Returns an empty string when no token has been saved.
        return preference().getString(TOKEN, "");
    }

    public static void setToken(String token) {
        preference().setString(TOKEN, token);
    }

    /**
     * 未登录（没有保存过用户）时为 null
     */
    public static RegisterResponseCC getUserInfoWithWrapper() {
        String json = preference().getString(USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Parsed on every call with no in-memory cache, so a write made elsewhere is seen at once.
        return GSON.fromJson(json, RegisterResponseCC.class);
    }

    /**
     * 未登录时为 null
     */
    public static RegisterResponseCC.DataBean getUserInfo() {
        RegisterResponseCC wrapper = getUserInfoWithWrapper();
        // Returns null both when nothing is stored and when the stored response has no data.
        return wrapper == null ? null : wrapper.getData();
    }

    public static void updateUserInfo(RegisterResponseCC userInfo) {
        // Replaces the whole stored record. A null argument is stored as the JSON text null, which
        // reads back as null.
        preference().setString(USER_INFO, GSON.toJson(userInfo));
    }

    public static String getUserPhone() {
        RegisterResponseCC.DataBean userInfo = getUserInfo();
        return userInfo == null ? null : userInfo.getPhone_number();
    }

    public static void setUserPhone(String phone) {
        RegisterResponseCC wrapper = getUserInfoWithWrapper();
        // With no stored user there is nothing to patch, so the call changes nothing.
        if (wrapper != null && wrapper.getData() != null) {
            wrapper.getData().setPhone_number(phone);
            updateUserInfo(wrapper);
        }
    }

    public static void setAvatar(String avatar) {
        RegisterResponseCC wrapper = getUserInfoWithWrapper();
        if (wrapper != null && wrapper.getData() != null) {
            wrapper.getData().setAvatar(avatar);
            updateUserInfo(wrapper);
        }
    }

    /**
     * 是否已同意隐私政策：0 未同意，1 已同意
     */
    public static int getPrivacyPolicy() {
        // The default of 0 makes a fresh install count as not agreed.
        return preference().getInt(ConstUtils.PRIVCY_POLICY, 0);
    }

    public static void setPrivacyPolicy(int agreed) {
        preference().setInt(ConstUtils.PRIVCY_POLICY, agreed);
    }
}
