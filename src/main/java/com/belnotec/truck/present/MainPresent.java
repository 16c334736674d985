/*
 * Backs a MainActivity with three server calls: the scrolling notice, switching the driver's work
 * status, and grabbing an order. Each builds an APIService call via RetrofitClient, subscribes on
 * the io scheduler, delivers on the Android main thread and adds the subscription to
 * mCompositeSubscription. Success means a status of exactly "200". The scroll notice fails
 * silently, while the two user actions show loading, then the server's error text or the network
 * error.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.MainActivity;
import com.belnotec.truck.utils.PreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @包名 com.belnotec.truck.present
 * 描述：        抢单，  滚动消息，工作状态
 */
public class MainPresent extends BasePresent<MainActivity> {


    /**
     *    获取滚动消息
     */
    public void getScrollMsg() {
        // No loading indicator and no user-facing error: a failure is only printed and a non-"200"
        // reply is dropped, leaving the view as it was.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .loadScrollMsg()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HttpBean<String> httpBean) {
                        if ("200".equals(httpBean.getStatus())) {
                            // The notice is saved under "scroll_msg" before the view shows it, so
                            // the stored copy is the one last displayed.
                            PreferenceUtils.getInstance(mCurrentView).saveParam("scroll_msg", httpBean.getResult());
                            mCurrentView.showScrollMsg(httpBean.getResult());
                        }
                    }
                }));
    }

    /**
     * 切换司机状态
     * @param id
     * @param status
     * @param token
     */
    public void switchWork(int id , final int status , String token) {
        // status is final so onNext can pass the requested value back to the view; the Integer
        // result from the server is never read.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .switchDriverStatus(id,status, token)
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

                    // Loading is cleared and the network error shown; this handler does not print
                    // the stack trace.
                    @Override
                    public void onError(Throwable e) {
                        mCurrentView.dismissLoading();
                        mCurrentView.showNetError();
                    }

                    @Override
                    public void onNext(HttpBean<Integer> httpBean) {
                        if ("200".equals(httpBean.getStatus())) {
                             // Example: a switch to status 1 answered with "200" calls
                             // switchWorkSuccess(1); loading is then cleared by onCompleted, since
                             // onNext does not dismiss it.
                             mCurrentView.switchWorkSuccess(status);
                        } else {
                            mCurrentView.showMessage(httpBean.getErrorMsg());

                        }
                    }
                }));
    }


    /**
     * Sends the grab request with the caller's goods id, user id and token; only the reply's
     * status matters.
     */
    public void grabOrder(int sourceGoodsId, int userId, String userToken) {
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .scrambleOrder(sourceGoodsId,userId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<Integer>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Called within subscribe, before the io work begins, so loading shows for
                        // the whole request.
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
                    public void onNext(HttpBean<Integer> integerHttpBean) {
                        if ("200".equals(integerHttpBean.getStatus())) {
                            // On success the view is notified, the fixed confirmation shows, then
                            // loading is dismissed; onCompleted dismisses it again.
                            mCurrentView.grabOderSuccess();
                            mCurrentView.showMessage("抢单成功,请等待客户的选择。");
                            mCurrentView.dismissLoading();
                        } else {
                            mCurrentView.showMessage(integerHttpBean.getErrorMsg());

                        }
                    }
                }));
    }
}
