package com.dorrelix.location.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lk.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder; all members are static and take the Context to launch from.
 */
public class NaviUtils {

    /**
     * 调起高德地图导航功能，没安装高德地图时提示并打开应用市场下载页面
     */
    public static void gaoDeNavi(Context context, double latitude, double longitude, String destination) {
        // The app check runs before any URI is built, so a missing app never reaches the deep
        // link.
        if (isAvilible(context, "com.autonavi.minimap")) {
            try {
                // Coordinates go in as Java's default double text, e.g. latitude 39.9 gives
                // "dlat=39.9". The destination name is percent-encoded with Uri.encode so spaces,
                // '&' or non-ASCII text cannot break the query string.
                String amapUri = "amapuri://route/plan/?dlat=" +
                        latitude +
                        "&dlon=" +
                        longitude +
                        "&dname=" +
                        Uri.encode(destination) +
                        "&dev=0&t=0";
                // Wrapped in a catch of any Exception, so a failed launch is only logged and the
                // caller sees no error.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(amapUri)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//手机没有安装高德地图
            // Fallback path: tell the user, then try the store listing for the missing package.
            ToastUtil.toastShort(context, "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(it);
            } catch (ActivityNotFoundException e) {//手机也没有应用市场
                e.printStackTrace();
            }
        }

    }

    /**
     * 启动腾讯地图进行导航
     */
    public static void tencentNavi(Context context, String address, String latitude, String longitude) {
        if (isAvilible(context, "com.tencent.map")) {
            double mDesLatitude;
            double mDesLongitude;
            // An empty or null string becomes 0. A non-numeric string makes Double.parseDouble
            // throw NumberFormatException to the caller.
            if (!TextUtils.isEmpty(latitude)) {
                mDesLatitude = Double.parseDouble(latitude);
            } else
                mDesLatitude = 0;
            if (!TextUtils.isEmpty(longitude)) {
                mDesLongitude = Double.parseDouble(longitude);
            } else
                mDesLongitude = 0;
            StringBuilder loca = new StringBuilder();
            // Example: latitude "22.5", longitude "113.9" gives "&tocoord=22.5,113.9". from and
            // fromcoord are left empty, and the address is percent-encoded.
            loca.append("qqmap://map/routeplan?type=drive").append("&from=").append("")
                    .append("&fromcoord=").append("").append("&to=").append(Uri.encode(address))
                    .append("&tocoord=").append(mDesLatitude).append(",").append(mDesLongitude)
                    .append("&policy=0").append("&referer=appName");
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(loca.toString()));
            // Not wrapped in a try, so an ActivityNotFoundException here propagates to the caller,
            // unlike the launch in gaoDeNavi.
            context.startActivity(intent);
        } else {
            ToastUtil.toastShort(context, "您尚未安装腾讯地图");
            Uri uri = Uri.parse("market://details?id=com.tencent.map");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(it);
            } catch (ActivityNotFoundException e) {//手机也没有应用市场
                e.printStackTrace();
            }
        }
    }

    /**
     * 百度地图导航
     */

    public static void baiduNavi(Context context, String address, String latitude, String longitude) {
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            double mDesLatitude;
            double mDesLongitude;
            if (!TextUtils.isEmpty(latitude)) {
                mDesLatitude = Double.parseDouble(latitude);
            } else
                mDesLatitude = 0;
            if (!TextUtils.isEmpty(longitude)) {
                mDesLongitude = Double.parseDouble(longitude);
            } else
                mDesLongitude = 0;

            StringBuilder loca = new StringBuilder();
            // Origin is a literal text value, and only the encoded address is passed as
            // destination. The "#Intent;...;end" tail names the scheme and the target package.
            loca.append("baidumap://map/direction?").append("origin=")
                    .append("我的位置").append("&destination=").append(Uri.encode(address))
                    .append("&mode=driving").append("&src=")
                    .append("yourCompanyName|yourAppName").append("#Intent;")
                    .append("scheme=bdapp;").append("package=com.baidu.BaiduMap;")
                    .append("end");
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(loca.toString()));
            context.startActivity(intent);

        } else {
            ToastUtil.toastShort(context, "您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                context.startActivity(it);
            } catch (ActivityNotFoundException e) {//手机也没有应用市场
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Fetches the full installed-package list on every call with flags 0, so no extra package
        // details are requested.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // Exact, case-sensitive match of the whole package name.
        return packageNames.contains(packageName);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }
}
