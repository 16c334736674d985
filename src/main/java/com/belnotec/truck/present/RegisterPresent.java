/*
 * Drives the registration detail screen with three server calls. check_username_v3 checks a mobile
 * number as a login name, getMsgCode requests a registration SMS code and keeps the returned
 * MsgCode, and register submits the account using that code's sequence number. Each call validates
 * its input first and shows a message instead of contacting the server when validation fails.
 * Requests run on an I/O thread and callbacks on the main thread; each shows loading on start and
 * dismisses it on completion or error. A "200" status routes the result to the matching success
 * method on the activity, and any other status shows the server's error message.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.model.bean.MsgCode;
import com.belnotec.truck.ui.activity.RegisterDetailActivity;
import com.belnotec.truck.utils.FormatCheckUtils;
import com.belnotec.truck.utils.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册的Present层
 */
public class RegisterPresent extends BasePresent<RegisterDetailActivity> {

    /**
     * Written only by a successful getMsgCode and read by register. It is null until a code has
     * been received, so register must follow getMsgCode for a sequence number to be sent.
     */
    private MsgCode mMsgCode;

    /**
     * 注册
     *
     * @param loginName    登陆名（一般为电话号码）
     * @param recommendNum 推荐码
     */
    public void register(String password, String loginName, String messageCode,
                         String recommendNum) {
        // Validation order decides the message the user sees: empty login name, empty SMS code,
        // empty password, then mobile format. Only the first failure is reported, and no request
        // is made.
        if (Utils.isEmpty(loginName)) {
            mCurrentView.showMessage(R.string.alert_null_mobile);
        } else if (Utils.isEmpty(messageCode)) {
            mCurrentView.showMessage("请输短息验证码。");
        } else if (Utils.isEmpty(password)) {
            mCurrentView.showMessage("请输入密码。");
        } else if (!FormatCheckUtils.checkMobileNumberValid(loginName)) {
            mCurrentView.showMessage(R.string.alert_no_mobile);
        } else {
            // Without a stored MsgCode the sequence number is sent as null rather than the call
            // failing locally.
            mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class)
                    .register(loginName,
                            password,
                            mMsgCode == null ? null : mMsgCode.getSequenceNo(),
                            messageCode,
                            recommendNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpBean<Integer>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // onStart runs when subscribe is called, before the request goes out,
                            // so loading appears at once.
                            mCurrentView.showLoading();
                        }

                        @Override
                        public void onCompleted() {
                            mCurrentView.dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mCurrentView.dismissLoading();
                            // Transport and conversion failures end here; the view shows a generic
                            // network error, because no server error message is available on this
                            // path.
                            mCurrentView.showNetError();
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(HttpBean<Integer> msgCodeHttpBean) {
                            if ("200".equals(msgCodeHttpBean.getStatus())) {
                                // The Integer result from the server is passed to the view as is.
                                mCurrentView.registerSuccess(msgCodeHttpBean.getResult());
                            } else {
                                mCurrentView.showMessage(msgCodeHttpBean.getErrorMsg());
                            }
                        }
                    }));
        }
    }

    /**
     * 获取验证码
     *
     * @param loginName 登陆名
     */
    public void getMsgCode(String loginName) {
        // Unlike in register, the format is checked before the code request, so an invalid number
        // never triggers an SMS.
        if (Utils.isEmpty(loginName)) {
            mCurrentView.showMessage(R.string.alert_null_mobile);
        } else if (!FormatCheckUtils.checkMobileNumberValid(loginName)) {
            mCurrentView.showMessage(R.string.alert_no_mobile);
        } else {
            mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class)
                    .sendSms(APIService.MSG_TYPE_REGISTER, loginName, loginName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpBean<MsgCode>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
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
                        public void onNext(HttpBean<MsgCode> msgCodeHttpBean) {
                            if ("200".equals(msgCodeHttpBean.getStatus())) {
                                // Stored before the view is notified, so getCodeSuccess and
                                // anything it triggers see the same MsgCode that register will
                                // use.
                                mMsgCode = msgCodeHttpBean.getResult();
                                mCurrentView.getCodeSuccess(mMsgCode);
                            } else {
                                mCurrentView.showMessage(msgCodeHttpBean.getErrorMsg());
                            }
                        }
                    }));
        }
    }

    /**
     * Same empty and format checks as getMsgCode, so only a well-formed mobile number reaches the
     * server.
     */
    public void check_username_v3(String username) {
        if (Utils.isEmpty(username)) {
            mCurrentView.showMessage(R.string.alert_null_mobile);
        } else if (!FormatCheckUtils.checkMobileNumberValid(username)) {
            mCurrentView.showMessage(R.string.alert_no_mobile);
        } else {
            mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class)
                    .check_username_v3(username)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HttpBean<String>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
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
                        public void onNext(HttpBean<String> httpBean) {
                            if ("200".equals(httpBean.getStatus())) {
                                // The String result is handed to the view unchanged; the activity
                                // decides what it means.
                                mCurrentView.check_username_v3_success(httpBean.getResult());
                            } else {
                                mCurrentView.showMessage(httpBean.getErrorMsg());
                            }
                        }
                    }));
        }
    }
}
