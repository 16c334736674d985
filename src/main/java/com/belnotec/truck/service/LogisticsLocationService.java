/*
 * Each start command reuses one BaiduLocationUtils bound to mListener and calls initLocation. The
 * listener stops location on its first callback, keeps only GPS or network fixes, writes their
 * coordinates into AppContext and then uploads them. The upload reads the user and token from
 * AppContext and sends them with the stored coordinates and the current time. START_STICKY asks
 * the system to restart the service after it is killed.
 */
package com.belnotec.truck.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.belnotec.truck.AppContext;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.model.bean.UserInfo;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.belnotec.truck.utils.uncommon.BaiduLocationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes one location fix on each start, keeps it in AppContext and, when a user is logged in,
 * reports it to the server.
 */
public class LogisticsLocationService extends Service {
    private BaiduLocationUtils mBaiduLocationUtils;

    /**
     * Both outcomes only log, and a failed upload is not retried.
     */
    private Callback<HttpBean<String>> action1 = new Callback<HttpBean<String>>() {
        @Override
        public void onResponse(Call<HttpBean<String>> call, Response<HttpBean<String>> response) {
            LogUtils.i("LogisticsLocationService onResponse");
        }

        @Override
        public void onFailure(Call<HttpBean<String>> call, Throwable t) {
            LogUtils.i("LogisticsLocationService onFailure");
        }
    };

    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (mBaiduLocationUtils != null) {
                // Stopping first makes this a one-shot request, even when the fix turns out
                // unusable.
                mBaiduLocationUtils.stop();
            }
            // Any other type code, such as a failure, is ignored and leaves AppContext's earlier
            // coordinates in place.
            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                return;
            }
            AppContext.getContext().setLatitude(location.getLatitude());
            AppContext.getContext().setLongitude(location.getLongitude());
            uploadLocation();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Created once per service instance; later starts reuse it and call initLocation again.
        if (mBaiduLocationUtils == null) {
            mBaiduLocationUtils = new BaiduLocationUtils(this, mListener);
        }
        mBaiduLocationUtils.initLocation();
        return START_STICKY;
    }

    private void uploadLocation() {
        AppContext appContext = AppContext.getContext();
        UserInfo userInfo = appContext.getUserInfo();
        String userToken = appContext.getUserToken();
        // Without a user or token the fix is kept in AppContext but not sent.
        if (userInfo == null || Utils.isEmpty(userToken)) {
            return;
        }
        // Argument order matters: user id, longitude, latitude, login name, time in milliseconds,
        // then token.
        RetrofitClient.builderRetrofit().create(APIService.class)
                .recordLocationV3(userInfo.getUserId(), appContext.getLongitude(),
                        appContext.getLatitude(), userInfo.getLoginName(), System.currentTimeMillis(),
                        userToken)
                .enqueue(action1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBaiduLocationUtils != null) {
            mBaiduLocationUtils.onDestroy();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
