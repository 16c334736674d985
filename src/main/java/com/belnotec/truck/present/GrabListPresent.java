/*
 * Feeds a GrabListActivity with pages of pending orders around the driver's position and sends
 * grab requests for chosen orders. Requests are created through RetrofitClient and APIService,
 * subscribed on the io scheduler and observed on the Android main thread, with every subscription
 * kept in mCompositeSubscription. Replies succeed only when the status string is "200"; other
 * statuses surface the server's error message, and failures of the call itself show the network
 * error.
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
 * 描述： 抢单列表
 */
public class GrabListPresent extends BasePresent<GrabListActivity> {



    /**
     * 获取订单列表
     * @param page
     * @param currentLati
     * @param currentlongi
     * @param userToken
     */
    public void getOrderList(int page, double currentLati, double currentlongi, String userToken) {
        // pendingOrder receives latitude, longitude, page and token in that order, plus the user
        // id read from AppContext's stored user info when this line runs. No onStart is defined,
        // so loading is only ever dismissed by this request, never shown.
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

                        // A null status fails the constant-first equals and lands in the else
                        // branch, where loading stays until onCompleted or onError clears it.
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
     * Grabs one order for the given user; the returned Integer is ignored and only the status
     * decides the outcome.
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
                        // onStart fires inside subscribe, ahead of the io work, so loading is up
                        // before the request leaves.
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
                            // Success path runs grabOderSuccess, then the fixed confirmation text,
                            // then dismissLoading, which onCompleted calls again.
                            mCurrentView.showMessage("抢单成功,请等待客户的选择。");
                            mCurrentView.dismissLoading();
                        } else {
                            mCurrentView.showMessage(integerHttpBean.getErrorMsg());

                        }
                    }
                }));
    }


}
