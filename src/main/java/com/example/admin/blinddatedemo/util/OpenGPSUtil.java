package com.example.admin.blinddatedemo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

/**
 * 调起百度地图 / 高德地图导航
 */
public class OpenGPSUtil {

    private final Context context;

    public OpenGPSUtil(Context context) {
        this.context = context;
    }

    /**
     * 是否安装了该包名的应用
     */
    public boolean isAvilible(String packageName) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 高德（GCJ-02）坐标转百度（BD-09）坐标，返回 {lat, lng}
     */
    public static double[] gaoDeToBaidu(double lat, double lng) {
        double x = lng, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /**
     * 百度地图导航，from 为 null 时从当前位置出发
     */
    public void startNavi(LatLng from, LatLng to) {
        String origin = from == null ? "" : "origin=" + from.latitude + "," + from.longitude + "&";
        start("baidumap://map/direction?" + origin + "destination=" + to.latitude + "," + to.longitude + "&mode=driving", "com.baidu.BaiduMap");
    }

    /**
     * 高德地图导航，from 为 null 时从当前位置出发
     */
    public void startNaviGao(LatLng from, LatLng to) {
        String origin = from == null ? "" : "slat=" + from.latitude + "&slon=" + from.longitude + "&";
        start("amapuri://route/plan/?sourceApplication=" + context.getPackageName() + "&" + origin
                + "dlat=" + to.latitude + "&dlon=" + to.longitude + "&dev=0&t=0", "com.autonavi.minimap");
    }

    private void start(String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
