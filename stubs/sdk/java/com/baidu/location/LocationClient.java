// Stand-in for the Baidu location SDK: the client of the location device. Each start() or
// requestLocation() posts one fix (the device's current position) to the registered listeners
// on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static double deviceLat = 39.915119;
    private static double deviceLng = 116.403963;
    private static String deviceAddrStr = "北京市东城区东长安街";
    private static String deviceProvince = "北京市";
    private static String deviceCity = "北京市";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Moves the stand-in device: later fixes report this bd09ll position and address. */
    public static synchronized void setDeviceFix(double lat, double lng, String addrStr, String province, String city) {
        deviceLat = lat;
        deviceLng = lng;
        deviceAddrStr = addrStr;
        deviceProvince = province;
        deviceCity = city;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    /** Asks a started client for one more fix; a stopped client gives none. */
    public void requestLocation() {
        if (!started) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation fix = currentFix();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation currentFix() {
        BDLocation fix = new BDLocation();
        synchronized (LocationClient.class) {
            fix.latitude = deviceLat;
            fix.longitude = deviceLng;
            if (option.isNeedAddress) {
                fix.addrStr = deviceAddrStr;
                fix.province = deviceProvince;
                fix.city = deviceCity;
            }
            if (option.isNeedLocationDescribe && deviceAddrStr != null) {
                fix.locationDescribe = "在" + deviceAddrStr + "附近";
            }
        }
        // Every fix here is a network fix with a fixed 40 m radius, whatever the option's mode or
        // GPS setting. The real SDK reports the source and accuracy it actually used.
        fix.locType = BDLocation.TypeNetWorkLocation;
        fix.radius = 40f;
        fix.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The POI list this stub gives is always empty, whereas the real SDK fills it with places
        // near the fix.
        if (option.isNeedLocationPoiList) {
            fix.poiList = new ArrayList<Poi>();
        }
        return fix;
    }
}
