/*
 * Registers a new account from the check-code screen in two steps. getMsgCode asks the server to
 * send an SMS code and stores the returned MsgCode. next then submits the login name, password,
 * typed code and recommend code along with that stored sequence number. Both requests show loading
 * when they start, dismiss it on completion or error, and run their callbacks on the main thread.
 * A reply with status "200" goes to the view's success callbacks; any other reply shows the
 * server's error message.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.model.bean.MsgCode;
import com.belnotec.truck.ui.activity.RegisterCheckCodeActivity;
import com.belnotec.truck.utils.FormatCheckUtils;
import com.belnotec.truck.utils.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterCheckCodePresent extends BasePresent<RegisterCheckCodeActivity> {

    /**
     * Set only by a successful getMsgCode and read by next to send the code's sequence number. It
     * stays null until the first code arrives, and each later successful request replaces it.
     */
    private MsgCode mMsgCode;

    /**
     * 注册
     *
     * @param loginName    登陆名（一般为电话号码）
     * @param recommendNum 推荐码
     */
    public void next(String password, String loginName, String messageCode,
                     String recommendNum) {
        // Checks run in this order and only the first failure is shown: empty login name, empty
        // SMS code, empty password, then invalid mobile format. For example, an empty code with an
        // empty password reports only the missing code, and no request is made.
        if (Utils.isEmpty(loginName)) {
            mCurrentView.showMessage(R.string.alert_null_mobile);
        } else if (Utils.isEmpty(messageCode)) {
            mCurrentView.showMessage("请输短息验证码。");
        } else if (Utils.isEmpty(password)) {
            mCurrentView.showMessage("请输入密码。");
        } else if (!FormatCheckUtils.checkMobileNumberValid(loginName)) {
            mCurrentView.showMessage(R.string.alert_no_mobile);
        } else {
            // If next runs before any code was received, mMsgCode is null and a null sequence
            // number is sent, leaving the outcome to the server.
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
                        public void onNext(HttpBean<Integer> msgCodeHttpBean) {
                            // Only status "200" counts as success; the Integer result is not
                            // passed on, and the view is only told that the check passed.
                            if ("200".equals(msgCodeHttpBean.getStatus())) {
                                mCurrentView.checkSuccess();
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
        // Only emptiness is checked here; the mobile format is checked later, in next.
        if (Utils.isEmpty(loginName)) {
            mCurrentView.showMessage(R.string.alert_null_mobile);
        } else {
            mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class)
                    .sendSms(2, loginName, loginName)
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
                                // The code is stored before the view is notified, so a next call
                                // triggered from getCodeSuccess already sees the new sequence
                                // number.
                                mMsgCode = msgCodeHttpBean.getResult();
                                mCurrentView.getCodeSuccess();
                            } else {
                                mCurrentView.showMessage(msgCodeHttpBean.getErrorMsg());
                            }
                        }
                    }));
        }
    }
}
