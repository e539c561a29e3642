/*
 * Stores login data through PreferencesUtil under fixed keys. Phone and password use the
 * ...Premanent methods, while time, person type, login flag and token use the ...ByTemp methods.
 * getLoginData() copies the temp values into the static fields of CommonData, so call it after
 * saving if in-memory code should see the new values. removeData() calls clearTempData and then
 * resets CommonData; it calls nothing for the Premanent keys.
 */
package com.example.common.uitls;

import com.example.common.base.CommonData;

public class DataPreferences {

    private static final String TIME_MILLIS = "timeMillis";
    private static final String PHONE = "phone";
    private static final String PASSWORD = "password";
    private static final String PER_TYPE = "per_type";
    private static final String IS_LOGIN = "isLogin";
    private static final String TOKEN = "token";

    public static void saveTimeMillis(long time) {
        PreferencesUtil.saveLongByTemp(TIME_MILLIS, time);
    }

    public static long getTimeMills() {
        // Returns -1 when no time has been saved.
        return PreferencesUtil.getLongByTemp(TIME_MILLIS, -1L);
    }

    public static void savePhone(String phone) {
        PreferencesUtil.saveStringByPremanent(PHONE, phone);
    }

    public static String getPhone() {
        return PreferencesUtil.getStringByPremanent(PHONE);
    }

    public static void savePassword(String password) {
        PreferencesUtil.saveStringByPremanent(PASSWORD, password);
    }

    public static String getPassword() {
        return PreferencesUtil.getStringByPremanent(PASSWORD);
    }

    public static void savePerType(int type) {
        PreferencesUtil.saveIntByTemp(PER_TYPE, type);
    }

    public static int getPerType() {
        // Returns -1 when no type has been saved; callers must treat -1 as "unset".
        return PreferencesUtil.getIntByTemp(PER_TYPE, -1);
    }

    public static void saveLoginStatus(boolean isLogin) {
        PreferencesUtil.saveBooleanByTemp(IS_LOGIN, isLogin);
    }

    /**
     * Returns a boxed Boolean taken straight from getBooleanByTemp.
     */
    public static Boolean getLoginStatus() {
        return PreferencesUtil.getBooleanByTemp(IS_LOGIN);
    }

    public static void saveToken(String token) {
        PreferencesUtil.saveStringByTemp(TOKEN, token);
    }

    public static String getToken() {
        return PreferencesUtil.getStringByTemp(TOKEN);
    }

    /**
     * Returns nothing; it loads the stored token, person type and login flag into CommonData.
     */
    public static void getLoginData() {
        CommonData.TOKEN = getToken();
        CommonData.PER_TYPE = getPerType();
        CommonData.LOGIN_STATUS = getLoginStatus();
    }

    /**
     * Stored temp data is cleared first, then the in-memory copies, so a later getLoginData()
     * cannot restore the old values.
     */
    public static void removeData() {
        PreferencesUtil.clearTempData();
        CommonData.clearData();
    }


}
