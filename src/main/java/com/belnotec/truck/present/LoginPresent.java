/*
 * Validates a mobile number and password, logs the driver in, and stores the returned account
 * before the LoginActivity is told of success. Inputs are checked in order: empty mobile, empty
 * password, mobile format; the first failure shows its string resource and no request is sent. A
 * "200" reply is written to preferences and to UserDao and DriverDao on an io thread, then the
 * main-thread subscriber calls loginSuccess; other statuses show the server's error text, and call
 * failures show the network error.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.model.bean.UserInfo;
import com.belnotec.truck.model.db.DriverDao;
import com.belnotec.truck.model.db.UserDao;
import com.belnotec.truck.ui.activity.LoginActivity;
import com.belnotec.truck.utils.FormatCheckUtils;
import com.belnotec.truck.utils.PreferenceUtils;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @包名 com.belnotec.truck.present
 */
public class LoginPresent extends BasePresent<LoginActivity> {



    /**
     * mobileNo is final because the doOnNext callback captures it to save as the login name.
     */
    public void login(final String mobileNo, String password) {
        // Example: an empty mobile with any password only shows alert_null_mobile, since the later
        // branches are never reached.
        if (Utils.isEmpty(mobileNo)) {
            mCurrentView.showMessage(R.string.alert_null_mobile);
        } else if (Utils.isEmpty(password)) {
            mCurrentView.showMessage(R.string.alert_null_password);
        } else if (FormatCheckUtils.checkMobileNumberValid(mobileNo)) {

            // The first observeOn keeps doOnNext on the io scheduler, so the preference and
            // database writes stay off the main thread and finish before the second observeOn
            // hands the same reply to the subscriber.
            mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                    .create(APIService.class)
                    .login(mobileNo,password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(new Action1<HttpBean<DriverInfo>>() {
                        @Override
                        public void call(HttpBean<DriverInfo> userInfoHttpBean) {
                            if ("200".equals(userInfoHttpBean.getStatus())) {
                                // The token and user id come from the TUser nested in the
                                // DriverInfo result, while driver_id comes from the DriverInfo
                                // itself; all are saved under the keys user_token, login_name,
                                // user_id and driver_id.
                                UserInfo userInfo = userInfoHttpBean.getResult().getTUser();
                                // 保存 在数据文件
                                PreferenceUtils.getInstance(mCurrentView).saveParam("user_token",userInfo.getUserToken());
                                PreferenceUtils.getInstance(mCurrentView).saveParam("login_name",mobileNo);
                                PreferenceUtils.getInstance(mCurrentView).saveParam("user_id", userInfo.getUserId());
                                PreferenceUtils.getInstance(mCurrentView).saveParam("driver_id", userInfoHttpBean.getResult().getDriverId());
                                LogUtils.i("LoginPresent userInfo: " + userInfo);

                                // 保存在数据库
                                UserDao userDao = new UserDao(mCurrentView);
                                // Both DAOs are built with the activity as their context, one
                                // saving the user and the other the whole DriverInfo.
                                userDao.addOrUpdate(userInfo);

                                DriverDao driverDao = new DriverDao(mCurrentView);
                                driverDao.addOrUpdate(userInfoHttpBean.getResult());

                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpBean<DriverInfo>>() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            // Called during subscribe, so loading shows only once validation has
                            // passed and the request is about to start.
                            mCurrentView.showLoading();
                        }

                        @Override
                        public void onCompleted() {
                            mCurrentView.dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mCurrentView.dismissLoading();
                            mCurrentView.showNetError();
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(HttpBean<DriverInfo> userInfoHttpBean) {

                            if ("200".equals(userInfoHttpBean.getStatus())){

                                // For a "200" reply doOnNext has already finished saving the
                                // account, so the view can read the stored token here.
                                mCurrentView.loginSuccess();

                                mCurrentView.dismissLoading();

                            }else {
                                mCurrentView.showMessage(userInfoHttpBean.getErrorMsg());
                            }

                        }
                    }));


        } else {
            // Reached only when both fields are filled but checkMobileNumberValid returns false.
            mCurrentView.showMessage(R.string.alert_no_mobile);

        }


    }
}
