/*
 * Application subclass that holds process-wide state. It keeps a static handle to itself, which
 * onCreate sets. It mirrors the last known coordinates into preferences. It lazily caches the
 * logged-in user and driver records from their DAOs. onCreate must run before anything calls
 * getContext, because that method returns the static field, and the location-service check inside
 * onCreate already depends on it. Static helpers build the route and region labels shown by list
 * adapters.
 */
package com.belnotec.truck;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.UserInfo;
import com.belnotec.truck.model.db.DriverDao;
import com.belnotec.truck.model.db.UserDao;
import com.belnotec.truck.service.LogisticsLocationService;
import com.belnotec.truck.utils.PreferenceUtils;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;

import java.util.List;

public class AppContext extends Application {

    public static interface GoodsType {
        String VEHICLE = "1"; //整车
        String LCL = "2"; //零担
    }

    /**
     * Picks the car-type label by position in the car_type_item string array; checkId must be a
     * valid index or the array access throws.
     */
    public static String getCarType(Context context, int checkId){
        //车辆类型
        return context.getResources().getStringArray(R.array.car_type_item)[checkId];
    }


    /**
     * Joins departure province and city, then " - ", then destination province and city, skipping
     * empty parts. The separator is added only when some departure text exists. So ("", "", "湖南",
     * "长沙") gives "湖南长沙", and ("广东", "广州", "", "") gives "广东广州 - ".
     */
    public static String getAddress(String departureProvince,String departureCity, String reachedProvince, String reachedCity){
        StringBuffer strBuf = new StringBuffer();
        if (!Utils.isEmpty(departureProvince)) {
            strBuf.append(departureProvince);
        }
        if (!Utils.isEmpty(departureCity)) {
            strBuf.append(departureCity);
        }

        if (!Utils.isEmpty(strBuf.toString())) {
            strBuf.append(" - ");
        }

        if (!Utils.isEmpty(reachedProvince)) {
            strBuf.append(reachedProvince);
        }

        if (!Utils.isEmpty(reachedCity)) {
            strBuf.append(reachedCity);
        }
        return strBuf.toString();
    }

    /**
     * Builds a hyphen-joined region label with administrative characters dropped: ("广东省", "广州市",
     * "天河区") becomes "广东-广州-天河"; an empty province leaves a leading hyphen.
     */
    public static String getAddress( String province, String city , String country){
        StringBuffer strBuf = new StringBuffer();
        if (!Utils.isEmpty(province)) {
            strBuf.append(province.replace("省",""));
        }

        if (!Utils.isEmpty(city)) {
            // Names of two characters or fewer keep "市" so a short name is not cut to one
            // character; replace removes every occurrence, not only a trailing one.
            String cityToAppend = city.length() > 2 ? city.replace("市","") : city;
            strBuf.append("-").append(cityToAppend);
        }

        if (!Utils.isEmpty(country)) {
            String countryToAppend = country.length() > 2 ? country.replace("区","").replace("县","").replace("市","") : country;
            strBuf.append("-").append(countryToAppend);
        }
        return strBuf.toString();
    }
    private double latitude;
    private double longitude;

    public double getLatitude() {
        // A cached value of exactly 0.0 counts as unset and falls back to the float saved by
        // setLatitude, which itself defaults to 0.0.
        if (latitude == 0.0) {
            return PreferenceUtils.getInstance(this).getFloatParam("latitude", 0.0f);
        } else {
            return latitude;
        }
    }

    public void setLatitude(double latitude) {
        // Stored as a float, so the persisted value carries less precision than the double field
        // it mirrors.
        PreferenceUtils.getInstance(this).saveParam("latitude", (float) latitude);
        this.latitude = latitude;
    }

    public double getLongitude() {
        if (longitude == 0.0) {
            return PreferenceUtils.getInstance(this).getFloatParam("longitude", 0.0f);
        } else {
            return longitude;
        }
    }

    public void setLongitude(double longitude) {
        PreferenceUtils.getInstance(this).saveParam("longitude", (float) longitude);
        this.longitude = longitude;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.configAllowLog = false;
        JPushInterface.setDebugMode(true);
        // Must be assigned before the next lines call getContext() to check for and start the
        // location service, or they would run on null.
        mAppcontext= this;
        if (!isServiceRun(getContext(), LogisticsLocationService.class.getName())){
            Intent locationIntent = new Intent(getContext(), LogisticsLocationService.class);
            getContext().startService(locationIntent);
        }
        JPushInterface.init(this);
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
    }
    /**
     *  判断服务是否开启
     */
    public boolean isServiceRun(Context context, String ServiceName) {
        // Scans at most 30 running services, comparing full class names; a match beyond that limit
        // is reported as not running.
        boolean isRun = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        for (ActivityManager.RunningServiceInfo service : serviceList) {
            String serviceClassName = service.service.getClassName();
            if (TextUtils.equals(ServiceName,serviceClassName)) {
                isRun = true;
                break;
            }
        }
        return isRun;
    }
    private static AppContext mAppcontext;
    public static AppContext getContext(){
        return mAppcontext;
    }

    public String getUserToken() {
        return PreferenceUtils.getInstance(this).getStringParam("user_token");
    }

    private UserInfo   mUserInfo;
    private DriverInfo mDriverInfo;
    public UserInfo  getUserInfo() {
        // Loaded from UserDao by the saved user_id and cached until clear or logout; if the lookup
        // returns null, it is repeated on the next call.
        if (mUserInfo == null) {
            int userId = PreferenceUtils.getInstance(this).getIntParam("user_id");
            UserDao userDao = new UserDao(this);
            mUserInfo= userDao.getUser(userId);
        }
        return mUserInfo;
    }

    public DriverInfo getDriverInfo() {
        // Same lazy pattern as getUserInfo, keyed by the saved driver_id.
        if (mDriverInfo==null){
            int driverID = PreferenceUtils.getInstance(this).getIntParam("driver_id");
            DriverDao driverDao = new DriverDao(this);
            mDriverInfo = driverDao.getUser(driverID);
        }
        return mDriverInfo;
    }

    public void clear(){
        mUserInfo = null;
        mDriverInfo = null;
    }
    /**
     * Unlike clear, also overwrites the stored token, so getUserToken no longer returns the old
     * one.
     */
    public void logout(){
        mUserInfo = null;
        mDriverInfo = null;
        PreferenceUtils.getInstance(this).saveParam("user_token","");
    }
}
