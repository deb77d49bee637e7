/*
 * Holds process-wide static state for the signed-in session and app settings, plus helpers that
 * read it. The in-memory user supplies the access token, refresh token and user id, with
 * empty-string or -1 fallbacks when nobody is signed in. putUser and loginOut store or remove the
 * user through CacheDataBase's user DAO, while other fields such as wallet, coupon, location and
 * locale flags are assigned directly by callers.
 */
package com.js.lib_cache.config;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.js.lib_cache.dao.UserDao;
import com.js.lib_cache.datebase.CacheDataBase;
import com.js.lib_cache.model.User;
import com.js.lib_cache.util.AppGlobals;

import java.util.Locale;

public class CommonData {

    public static int bankCardNum;
    public static User user;
    public static boolean isIMLoginSuccess;
    public static double walletMoney;
    /**
     * Starts true and is changed only by isCN(Context) when the SIM reports a country; an empty
     * SIM country leaves it unchanged.
     */
    public static boolean isCN = true;

    public static long couponId;
    public static String imToken;
    public static double lat;
    public static double lng;
    public static int appType;

    public static String countryCode = "423";
    public static String phoneCountry = "502";

    public static String wxState;
    public static String wxCode;
    public static String registID;

    public static String HOST;

    public static String fileVersion = "pub-china-1.0";
    public static int videoCoverWidth;
    public static int fileVersionCode = 10;

    public static String acceptLanguage = "es";

    public static String filePub = "pub";

    public final static int TYPE_APP_LAIBU_YING = 0;

    public static String fileArea = "china";

    public static int videoCoverHeight;

    public static User thirdTempUser;

    public static String time_difference;

    /**
     * Only type 0 sets HOST and Constants.ENVIR_TYPE; any other type leaves both as they were, so
     * HOST stays null if this is never called with 0.
     */
    public static void setCommonHost(int type) {
        if (type == TYPE_APP_LAIBU_YING) {
            HOST = "https://api.example/admin-api/";
            Constants.ENVIR_TYPE = 101;
        }
    }

    /**
     * Returns an empty string when no user is loaded; with a user it returns whatever
     * getAccessToken yields.
     */
    public static String getToken() {
        if (user != null) {
            return user.getAccessToken();
        }
        return "";
    }

    public static boolean isTokenEmpty() {
        return TextUtils.isEmpty(getToken());
    }

    /**
     * -1 marks that no user is loaded.
     */
    public static long getUid() {
        if (user != null) {
            return user.getUserId();
        }
        return -1L;
    }


    /**
     * Zero means no pending coupon, so setNewCouponId(0) clears it; for example, id 57 makes this
     * true.
     */
    public static boolean isHaveNewCoupon() {
        return couponId != 0L;
    }

    public static void setNewCouponId(long couponId) {
        CommonData.couponId = couponId;
    }

    /**
     * Empty string when no user is loaded, matching getToken.
     */
    public static String getRefreshToken() {
        if (user != null) {
            return user.refreshToken;
        }
        return "";
    }

    /**
     * Ignored when no user is loaded; only the in-memory User changes, and the stored database row
     * is not touched here.
     */
    public static void setToken(String token) {
        if (user != null) {
            user.setAccessToken(token);
        }
    }

    public static boolean isCheckToken() {
        return false;
    }

    /**
     * 是否游客
     */
    public static boolean isVisitor() {
        // Visitor means no usable token, so a loaded user whose token is empty still counts as a
        // visitor.
        if (isTokenEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 用户是否是简体中文用户
     */
    public static boolean isCN(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //国家名称
        String countryCode = tm.getSimCountryIso();
        // result reports only this call: it is false when the SIM country is empty, even though
        // the isCN field then keeps its previous value.
        boolean result = false;
        if (!TextUtils.isEmpty(countryCode)) {
            String upperCountryCode = countryCode.toUpperCase(Locale.US);
            // contains rather than equals, so any code holding CN matches; "cn" becomes "CN" and
            // matches, while "us" becomes "US" and clears isCN.
            if (upperCountryCode.contains("CN")) {
                isCN = true;
                result = true;
            } else {
                isCN = false;
            }
        }
        XLog.tag("isCN").i("isCN:" + isCN);
        return result;
    }

    public static boolean isHongKongTaiwan() {

        Locale locale;

        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = AppGlobals.getApplication().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = AppGlobals.getApplication().getResources().getConfiguration().locale;
        }

        // Only Chinese-language locales qualify, and either the country or the variant may carry
        // HK, TW or MO: zh-TW gives true, zh-CN or en-HK give false.
        if ("zh".equals(locale.getLanguage())) {
            if (("HK".equals(locale.getCountry()) || "TW".equals(locale.getCountry()) || "MO".equals(locale.getCountry())) ||
                    ("HK".equals(locale.getVariant()) || "TW".equals(locale.getVariant()) || "MO".equals(locale.getVariant()))) {
                return true;
            }
        }

        return false;
    }

    /**
     * 用户资料
     */
    public static void putUser(User user) {
        // Writes to the database only; the static user field is not set here.
        CacheDataBase.getDataBase().userDao().insertAll(user);
    }

    /**
     * Deletes the stored row before clearing the field, since once user is null there is nothing
     * left to delete; wxCode and wxState are cleared as well.
     */
    public static void loginOut() {
        UserDao userDao = CacheDataBase.getDataBase().userDao();
        if (user != null) {
            userDao.delete(user);
        }
        user = null;
        wxCode = null;
        wxState = null;
    }

    /**
     * Strictly greater: with walletMoney 50, a money of 50 is enough and 50.01 is not.
     */
    public static boolean isWalletNotEnough(double money) {
        return money > walletMoney;
    }

    /**
     * Exact double comparison, so only a balance equal to 0.0 counts; -0.0 also compares equal
     * under ==.
     */
    public static boolean isWalletZero() {
        return walletMoney == 0d;
    }
}
