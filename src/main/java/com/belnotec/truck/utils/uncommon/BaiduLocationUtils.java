package com.belnotec.truck.utils.uncommon;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Wraps the Baidu LocationClient for one listener. Each initLocation gives at least one fix
 * (bd09ll, with address, location description and nearby POIs) on the main thread, also after
 * stop.
 */
public class BaiduLocationUtils {
    private LocationClient mLocationClient;
    private BDLocationListener mListener;

    public BaiduLocationUtils(Context context, BDLocationListener listener) {
        mListener = listener;
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.setLocOption(getOption());
        mLocationClient.registerLocationListener(listener);
    }

    private LocationClientOption getOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // 0: one fix per request
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        return option;
    }

    /** Starts the client, or asks a started one for a new fix. */
    public void initLocation() {
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    public void stop() {
        mLocationClient.stop();
    }

    public void onDestroy() {
        mLocationClient.unRegisterLocationListener(mListener);
        mLocationClient.stop();
    }
}
