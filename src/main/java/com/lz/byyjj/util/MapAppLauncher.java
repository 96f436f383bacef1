/*
 * Checks whether the AMap, Baidu or Tencent map apps are installed and hands a driving route to
 * one of them. Each install check goes through isPackageInstalled, which scans the full
 * installed-package list. Baidu routing goes through its SDK, starting from
 * MyApplication.currentLocation. AMap and Tencent are opened by an ACTION_VIEW intent with their
 * own URI scheme, and that URI carries only the destination.
 */
package com.lz.byyjj.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.lz.byyjj.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MapAppLauncher {

    /**
     * 高德地图
     */
    public static boolean isAmapInstalled(Context context) {
        return isPackageInstalled(context, "com.autonavi.minimap");
    }


    /**
     * Collects every installed package name and tests membership. A null package list leaves the
     * name list empty, so the result is false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pkginfoList = pm.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<>();// 用于存储所有已安装程序的包名
        if (pkginfoList != null) { // 从pkgInfo中循环取出包名然后添加到pName
            for (int i = 0; i < pkginfoList.size(); i++) {
                String pn = pkginfoList.get(i).packageName;
                pName.add(pn);
            }
        }
        // 判断packageName是否存在于系统
        if (!pName.contains(packageName)) {
            return false;
        } else {
            return true;// 表示已经安装
        }
    }

    /**
     * 百度地图
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isPackageInstalled(context, "com.baidu.BaiduMap");
    }

    /**
     * 腾讯地图
     */
    public static boolean isTencentMapInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.map");
    }

    /**
     * 打开百度驾车
     */
    public static void openBaiduDrivingRoute(Context context, LatLng endPoint, String endName) {
        // The start point reads MyApplication.currentLocation directly, so it must be set before
        // this call, otherwise a NullPointerException is thrown outside the try block.
        RouteParaOption paraOption = new RouteParaOption()
                .startPoint(new LatLng(MyApplication.currentLocation.getLatitude(), MyApplication.currentLocation.getLongitude()))
                .endName(endName)
                .endPoint(
                        endPoint);

        try {
            // A launch failure, for example when Baidu Map is not installed, is caught and shown
            // as a short toast rather than propagated.
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(paraOption, context);
        } catch (Exception e) {
            Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * 打开高德驾车
     */
    public static void openAmapRoute(Context context, LatLng endPoint, String endName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // dlat and dlon come straight from the LatLng, and endName is inserted as given. dev and t
        // are passed as fixed values.
        Uri uri = Uri.parse("androidamap://route?sourceApplication=amap&dlat=" + endPoint.latitude + "&dlon=" + endPoint.longitude + "&dname=" + endName + "&dev=0&t=0");
        intent.setData(uri);
        // This method has no try block, unlike the Tencent one, so startActivity throws
        // ActivityNotFoundException when no app handles the androidamap scheme.
        context.startActivity(intent);
    }

    /**
     * 打开腾讯驾车
     */
    public static void openTencentRoute(Context context, LatLng endPoint, String endName) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // tocoord carries the destination as "latitude,longitude", so LatLng(39.9, 116.4)
            // becomes tocoord=39.9,116.4.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地" + "&tocoord=" + endPoint.latitude + "," + endPoint.longitude);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
        }
    }
}
