/*
 * Keeps the logged-in user and a few account values in one private preferences file. The user is
 * stored as JSON under a single key, and the presence of that key alone means logged in. Writes
 * use apply, so later reads see them at once while the disk write happens asynchronously.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixrelin.taotaoshop.bean.User;

public class SharedPreferencesUtil {
    private static final String USER = "user";
    private static final String REAL_NAME = "real_name";
    private static final String VERIFIED = "verified_user";
    private static final String KEFU_PHONE = "kefu_phone";
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("taotaoshop", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return sp.contains(USER);
    }

    public void onLoginSuccess(User.InfoBean user) {
        sp.edit().putString(USER, new Gson().toJson(user)).apply();
    }

    public User.InfoBean getUser() {
        // Returns null when no user is stored, because Gson yields null for a null string.
        return GsonUtil.GsonToBean(sp.getString(USER, null), User.InfoBean.class);
    }

    public void logout() {
        // Clears the user, the real name and the verification status but keeps the KEFU_PHONE
        // value.
        sp.edit().remove(USER).remove(REAL_NAME).remove(VERIFIED).apply();
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void verifiedUser(String status) {
        put(VERIFIED, status);
    }

    public String getVerifiedUser() {
        // Returns "-1" when no status has been saved.
        return sp.getString(VERIFIED, "-1");
    }

    public void setRealName(String realName) {
        put(REAL_NAME, realName);
    }

    public String getRealName() {
        return sp.getString(REAL_NAME, "");
    }

    public void setKefuPhone(String phone) {
        put(KEFU_PHONE, phone);
    }

    public String getKefuPhone() {
        return sp.getString(KEFU_PHONE, "");
    }
}
