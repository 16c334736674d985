/*
 * Fetches pages of pending goods orders near a position and submits grab requests for a
 * GrabListActivity, routing each server reply back to that view. Both methods build an APIService
 * call through RetrofitClient, run it on the RxJava io scheduler, deliver results on the Android
 * main thread and add the subscription to the shared mCompositeSubscription. Only a status of
 * exactly "200" counts as success; other statuses show the server's error text, and failures of
 * the call itself show the view's network error.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.GrabListActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @包名 com.belnotec.truck.present
 */
public class GoodListPresent extends BasePresent<GrabListActivity> {



    /**
     * 获取货源列表
     * @param page
     * @param currentLati
     * @param currentlongi
     * @param userToken
     */
    public void getGoodList(int page, double currentLati, double currentlongi, String userToken) {
        // Arguments are reordered to the service's latitude, longitude, page order, and the user
        // id is read from AppContext when the call is built rather than passed in. This subscriber
        // has no onStart, so it dismisses the loading indicator but never shows it.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .pendingOrder(currentLati,currentlongi, page,userToken,AppContext.getContext().getUserInfo().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<ArrayList<GrabOrder>>>(){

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
                    public void onNext(HttpBean<ArrayList<GrabOrder>> grabOrderHttpBean) {

                        // Constant-first equals sends a null status to the else branch, where
                        // loading stays until onCompleted or onError clears it.
                        if ("200".equals(grabOrderHttpBean.getStatus())){
                            mCurrentView.getOrderSuccess(grabOrderHttpBean.getResult());
                            mCurrentView.dismissLoading();
                        }else {
                            mCurrentView.showMessage(grabOrderHttpBean.getErrorMsg());
                        }

                    }
                }));
    }

    /**
     * Sends one grab request with the caller's user id and token; only the reply's status is read,
     * never its Integer result.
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
                        // onStart runs inside subscribe, before the io work begins, so loading
                        // covers the whole round trip.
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
                            mCurrentView.grabOderSuccess();
                            // On success the view is notified first, then the fixed confirmation
                            // text shows; dismissLoading runs again in onCompleted.
                            mCurrentView.showMessage("抢单成功,请等待客户的选择。");
                            mCurrentView.dismissLoading();
                        } else {
                            mCurrentView.showMessage(integerHttpBean.getErrorMsg());

                        }
                    }
                }));
    }



}
