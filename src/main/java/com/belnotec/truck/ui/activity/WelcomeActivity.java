/*
 * Splash screen that decides where the app starts. After a fixed delay it either opens login, when
 * no token is stored, or fetches the user's profile with the stored token. The profile is stored
 * on a background thread. Then, on the main thread, the app routes to the main screen for the
 * driver's type, to login, or to one of two registration screens. This screen is finished once a
 * route is chosen, and the pending delay is cancelled in onDestroy.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.model.bean.UserInfo;
import com.belnotec.truck.model.db.DriverDao;
import com.belnotec.truck.model.db.UserDao;
import com.belnotec.truck.utils.PreferenceUtils;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends MvpActivity{

    /** Runs the splash delay; what it still holds is dropped when the screen closes. */
    private final Handler mHandler = new Handler();

    /**
     * No presenter: this screen calls the API directly in loadUserInfo.
     */
    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The delays differ: 2000 ms before the profile request when a token exists, and 3000 ms
        // before going straight to login otherwise. The runnable reads the token again when it
        // runs instead of capturing it now.
        if (!Utils.isEmpty(AppContext.getContext().getUserToken())) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUserInfo(AppContext.getContext().getUserToken());
                }
            }, 2000);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }, 3000);
        }
    }

    /**
     * 每次进行都要调用onResume方法,包括点击Home键然后再返回
     */
    protected void onResume() {
        super.onResume();
        // Keeps JPush informed each time this screen resumes or pauses.
        JPushInterface.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 根据已保存的 token 加载用户信息
     */
    private void loadUserInfo(String token) {
        LogUtils.i("WelcomeActivity loadUserInfo");
        // Clears the app-wide user state before fetching a fresh copy.
        AppContext.getContext().clear();
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .loadUserInfoByToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpBean<DriverInfo>, HttpBean<DriverInfo>>() {
                    @Override
                    public HttpBean<DriverInfo> call(HttpBean<DriverInfo> userInfoHttpBean) {
                        if ("200".equals(userInfoHttpBean.getStatus())) {
                            UserInfo userInfo = userInfoHttpBean.getResult().getTUser();
                            PreferenceUtils.getInstance(WelcomeActivity.this).saveParam("user_token", userInfo.getUserToken());
                            UserDao userDao = new UserDao(WelcomeActivity.this);
                            userDao.addOrUpdate(userInfo);
                            DriverDao driverDao = new DriverDao(WelcomeActivity.this);
                            driverDao.addOrUpdate(userInfoHttpBean.getResult());
                        }
                        return userInfoHttpBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<DriverInfo>>() {
                    // Closes the splash after onNext has started the next screen. onError does its
                    // own finish, because a failed stream never reaches onCompleted.
                    @Override
                    public void onCompleted() {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNetError();
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        finish();
                    }

                    // On status "200", a formal long-term driver goes to LongMainActivity and a
                    // formal short-term driver to MainActivity. An account in USER_STATUS_AUDIT
                    // goes back to login. Anything else counts as unfinished registration. With a
                    // positive user id and a phone number (the login name is used when mobile is
                    // empty), it opens RegisterDetail2Activity with both values; otherwise it
                    // opens RegisterDetailActivity.
                    @Override
                    public void onNext(HttpBean<DriverInfo> userInfoHttpBean) {
                        if ("200".equals(userInfoHttpBean.getStatus())) {
                            int status = AppContext.getContext().getUserInfo().getStatus();
                            LogUtils.i("WelcomeActivity loadUserInfo status: " + status);
                            if (AppContext.getContext().getUserInfo().getUsertype() == Utils.UserTypeInfo.USER_TYPE_LONG && status == DriverInfo.USER_STATUS_FORMAL) {//如果是长期司机
                                startActivity(new Intent(WelcomeActivity.this, LongMainActivity.class));
                            } else if (AppContext.getContext().getUserInfo().getUsertype() == Utils.UserTypeInfo.USER_TYPE_SHORT && status == DriverInfo.USER_STATUS_FORMAL) {//如果是短期司机
                                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                            } else if (status == DriverInfo.USER_STATUS_AUDIT) {//如果被封
                                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                            } else {
                                int userId = AppContext.getContext().getUserInfo().getUserId();
                                String phoneNo = AppContext.getContext().getUserInfo().getMobile();
                                if (Utils.isEmpty(phoneNo))
                                    phoneNo = AppContext.getContext().getUserInfo().getLoginName();
                                if (userId > 0 && !Utils.isEmpty(phoneNo)) {
                                    startActivity(new Intent(WelcomeActivity.this, RegisterDetail2Activity.class)
                                            .putExtra("phone", phoneNo)
                                            .putExtra("userId", userId));
                                } else {
                                    startActivity(new Intent(WelcomeActivity.this, RegisterDetailActivity.class));
                                }
                            }
                        } else {
                            // A non-200 reply shows the server's message and sends the user to
                            // login; onCompleted then closes this screen.
                            showMessage(userInfoHttpBean.getErrorMsg());
                            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        }
                    }
                }));
    }
}
