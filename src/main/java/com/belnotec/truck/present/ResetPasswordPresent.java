/*
 * Runs the password-reset screen in two steps. First, getMsgCode checks the phone number, asks the
 * backend for an SMS code and keeps the returned MsgCode. Then resetPassword checks the phone,
 * code and password and posts them together with that MsgCode's sequence number. Both calls run on
 * RxJava's io scheduler, deliver results on the Android main thread and add their subscription to
 * the inherited mCompositeSubscription. A reply counts as success only when its status string
 * equals "200". Any other status shows the server's error message, and a transport failure shows
 * the view's network error.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.model.bean.MsgCode;
import com.belnotec.truck.ui.activity.ForgetPasswordActivity;
import com.belnotec.truck.utils.FormatCheckUtils;
import com.belnotec.truck.utils.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordPresent extends BasePresent<ForgetPasswordActivity> {

    /**
     * Set only by a successful getMsgCode. Its sequence number is sent along with the typed code
     * in resetPassword; before that none is sent, and the backend refuses the code.
     */
    private MsgCode mMsgCode;

    /**
     * Checks the fields in a fixed order and stops at the first problem. An empty phone is
     * reported before an empty code or password, and the phone format is checked only once all
     * three are non-empty. For example, an empty phone with a valid code shows the null-mobile
     * alert and sends nothing.
     */
    public void resetPassword(String password, String phone, String code) {
        if (Utils.isEmpty(phone)) {
            mCurrentView.showMessage(R.string.alert_null_mobile);
        } else if (Utils.isEmpty(code)) {
            mCurrentView.showMessage("请输短息验证码。");
        } else if (Utils.isEmpty(password)) {
            mCurrentView.showMessage("请输入密码。");
        } else if (!FormatCheckUtils.checkMobileNumberValid(phone)) {
            mCurrentView.showMessage(R.string.alert_no_mobile);
        } else {
            // The request goes out even when no MsgCode is held, with null in the sequence-number
            // position.
            mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class).resetPassword(phone, password, mMsgCode == null ? null : mMsgCode.getSequenceNo(), code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpBean<Integer>>() {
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
                    // On success the view is finished, which closes the screen; otherwise the
                    // screen stays open and shows the server's message.
                    if ("200".equals(msgCodeHttpBean.getStatus())) {
                        mCurrentView.showMessage("密码重置成功。");
                        mCurrentView.finish();
                    } else {
                        mCurrentView.showMessage(msgCodeHttpBean.getErrorMsg());
                    }
                }
            }));
        }

    }

    /**
     * Checks the phone the same way resetPassword does, without the code and password checks.
     */
    public void getMsgCode(String phone) {
        if (Utils.isEmpty(phone)) {
            mCurrentView.showMessage(R.string.alert_null_mobile);
        } else if (!FormatCheckUtils.checkMobileNumberValid(phone)) {
            mCurrentView.showMessage(R.string.alert_no_mobile);
        } else {
            // The phone number fills both of the last two parameters.
            mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class).sendSms(APIService.MSG_TYPE_SET_PASSWORD, phone, phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpBean<MsgCode>>() {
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
                        // Each successful request overwrites the previous MsgCode, so
                        // resetPassword always sends the newest sequence number.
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
