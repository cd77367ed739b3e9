package com.example.admin.blinddatedemo;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.robolectric.Shadows.shadowOf;

/**
 * AMap's location client takes its one-shot fix from AMap's network positioning, which can't be had here: this
 * stands for that fix, handing the platform's last known GPS location (set by a test, or RunApp's gps step) to the
 * listener, or a failure without one. Used with @Config(shadows = ShadowAMapLocationClient.class,
 * instrumentedPackages = "com.amap.api.location").
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    private AMapLocationListener listener;

    /** Sets the device's position: the platform's last known GPS location, which the next fix hands on. */
    public static void setPosition(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void startLocation() {
        Location fix = ((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        AMapLocation at = fix == null ? new AMapLocation("") : new AMapLocation(fix);
        at.setErrorCode(fix == null ? AMapLocation.ERROR_CODE_FAILURE_LOCATION : 0);
        new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(at));
    }
}
