// Stand-in for the Baidu location SDK: one location fix, built and filled by LocationClient.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    double latitude;
    double longitude;
    float radius;
    String time;
    String addrStr;
    String province;
    String city;
    String locationDescribe;
    List<Poi> poiList;

    BDLocation() {
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public String getTime() {
        return time;
    }

    public float getRadius() {
        return radius;
    }

    /** No speed is measured by the stand-in device. */
    public float getSpeed() {
        return 0f;
    }

    /**
     * getSatelliteNumber, getAltitude, getDirection and getOperators always return 0 in this stub,
     * whereas the real SDK takes them from the fix.
     */
    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0d;
    }

    public float getDirection() {
        return 0f;
    }

    public int getOperators() {
        return 0;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
