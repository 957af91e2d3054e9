/*
 * Starts a driving route in one of three external map apps, from the user's current location to
 * the given coordinates and place name. Each open method first uses isPackageInstalled to check
 * that the app is present. It then builds that app's deep-link URI by string concatenation and
 * starts an ACTION_VIEW intent. If the app is missing, it shows a warning toast instead.
 */
package com.altanex.all.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

public class MapNavigationUtils {

    public static void openBaiduMap(Context context, Double endLat, Double endLong, String endTitle) {
        if (isPackageInstalled(context,"com.baidu.BaiduMap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Coordinates are concatenated through Double's toString, e.g. 31.2 and 121.5 give
            // "latlng:31.2,121.5".
            String pName= "origin=我的位置&destination=name:" + endTitle + "|latlng:" + endLat + "," + endLong + "&mode=driving&sy=0&index=0&target=1";
            Uri uri = Uri.parse("baidumap://map/direction?"+pName);
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            ToastUtils.showWarningToast(context,"百度地图未安装");
        }
    }

    public static void openAmap(Context context, Double endLat, Double endLong, String endTitle) {
        if (isPackageInstalled(context,"com.autonavi.minimap")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage limits the intent to that one app, while the other two methods resolve
            // the target only by URI scheme.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("androidamap://route?sourceApplication=2131755050&sname=我的位置&dlat=" + endLat + "&dlon=" + endLong + "&dname=" + endTitle + "&dev=0&m=0&t=0");
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            ToastUtils.showWarningToast(context,"高德地图未安装");
        }
    }

    public static void openTencentMap(Context context, Double endLat, Double endLong, String endTitle) {
        if (isPackageInstalled(context,"com.tencent.map")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String pName = "type=drive&from=我的位置&fromcoord=0,0&to=" + endTitle + "&tocoord=" + endLat + "," + endLong + "&policy=0&referer=myapp";
            Uri uri = Uri.parse("qqmap://map/routeplan?" + pName);
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            ToastUtils.showWarningToast(context,"腾讯地图未安装");
        }
    }

    /**
     * getPackageInfo throws when the package is not found. The exception is caught and logged,
     * packageInfo stays null and the method returns false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

}
