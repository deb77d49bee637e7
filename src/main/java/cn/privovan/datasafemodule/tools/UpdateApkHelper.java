package cn.privovan.datasafemodule.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据应用市场ID跳转到指定应用市场APP
 *
 */

public class UpdateApkHelper {

    /**
     * Package names of app markets. Six of these fourteen constants are never consulted by
     * getAvilibleMarket.
     */
    public static final String MARKET_ANZHI = "cn.goapk.market";// 安智
    public static final String MARKET_YINGYONGBAO = "com.tencent.android.qqdownloader";// 应用宝
    public static final String MARKET_ANDROID = "com.hiapk.marketpho";// 安卓市场
    public static final String MARKET_BAIDU = "com.baidu.appsearch";// 百度助手
    public static final String MARKET_WANDOUJIA = "com.wandoujia.phoenix2";// 豌豆荚
    public static final String MARKET_360 = "com.qihoo.appstore";// 360手机助手
    public static final String MARKET_XIAOMI = "com.xiaomi.market";//小米应用商店
    public static final String MARKET_HUAWEI = "com.huawei.appmarket";//华为应用商店
    public static final String MARKET_YINGYONGHUI = "com.yingyonghui.market";
    public static final String MARKET_OPPO = "com.oppo.market";
    public static final String MARKET_VIVO = "com.bbk.appstore";
    public static final String MARKET_MEIZU = "com.meizu.mstore";
    public static final String MARKET_HONOR = "com.hihonor.appmarket";  // 荣耀
    public static final String MARKET_TAOBAO = "com.taobao.appcenter";// 淘宝


    /**
     * Exact package-name match. Returns false when the installed list is null. From Android 11 on,
     * the list holds only packages visible to this app.
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {

            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按顺序查找已安装的应用市场：
     * 应用宝、小米、华为、应用汇、OPPO、vivo、魅族、荣耀
     * 都没有则返回空字符串
     * @param context
     * @return
     */
    public static String getAvilibleMarket(Context context) {
        // 获取所有已安装程序的包信息
        PackageManager packageManager = context.getPackageManager();

        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }

        // The first match in this order wins. If both the MARKET_XIAOMI and MARKET_HUAWEI packages
        // are installed, MARKET_XIAOMI is returned.
        if (packageNames.contains(MARKET_YINGYONGBAO)) {
            return MARKET_YINGYONGBAO;
        } else if (packageNames.contains(MARKET_XIAOMI)) {
            return MARKET_XIAOMI;
        } else if (packageNames.contains(MARKET_HUAWEI)) {
            return MARKET_HUAWEI;
        } else if (packageNames.contains(MARKET_YINGYONGHUI)) {
            return MARKET_YINGYONGHUI;
        } else if (packageNames.contains(MARKET_OPPO)) {
            return MARKET_OPPO;
        } else if (packageNames.contains(MARKET_VIVO)) {
            return MARKET_VIVO;
        } else if (packageNames.contains(MARKET_MEIZU)) {
            return MARKET_MEIZU;
        } else if (packageNames.contains(MARKET_HONOR)) {
            return MARKET_HONOR;
        } else {
            return "";
        }
    }

}
