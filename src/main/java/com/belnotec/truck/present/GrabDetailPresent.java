/*
 * Loads the detail of one order for a GrabDetailActivity and lets the driver grab it, handing each
 * reply back to the view. Each call is built from APIService via RetrofitClient, runs on the io
 * scheduler, delivers on the Android main thread and is added to mCompositeSubscription. A status
 * of "200" means success; other statuses show the server's error text, and network failures show
 * the view's network error.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.GrabDetailActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabDetailPresent extends BasePresent<GrabDetailActivity> {


    public void formManageDetai(String orderId) {
        // The token comes from AppContext at call time, so orderId is the only input; with no
        // onStart, this request dismisses loading but never shows it.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .formManageDetail(orderId ,AppContext.getContext().getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<GrabOrder>>(){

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
                    public void onNext(HttpBean<GrabOrder> formDetaiInfo) {
                        // Any status other than "200", including null, takes the else branch: the
                        // server's message shows and formManageDetail is not called.
                        if ("200".equals(formDetaiInfo.getStatus())) {

                            // The GrabOrder result reaches formManageDetail before loading is
                            // dismissed; dismissLoading runs again in onCompleted.
                            mCurrentView.formManageDetail(formDetaiInfo.getResult());
                            mCurrentView.dismissLoading();

                        } else {


                            mCurrentView.showMessage(formDetaiInfo.getErrorMsg());

                        }
                    }
                }));
    }

    public void grabOrder(int sourceGoodsId, int userId, String userToken) {
        // The caller supplies goods id, user id and token; only the reply's status decides the
        // outcome, and its Integer result is never read.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .scrambleOrder(sourceGoodsId,userId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<Integer>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Called during subscribe, before the request starts, so loading covers
                        // the whole round trip until onCompleted or onError clears it.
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
                            // Constant-first equals sends a null status to the else branch; on
                            // success the view is told first, then the fixed confirmation text
                            // shows.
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
