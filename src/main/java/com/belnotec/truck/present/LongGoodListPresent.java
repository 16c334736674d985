/*
 * Queries goods sources for a LongMainActivity, either by route and vehicle filters or by the
 * driver's followed lines, and passes each page back to the view. Both calls go through
 * RetrofitClient and APIService on the io scheduler, deliver on the Android main thread and join
 * mCompositeSubscription. A "200" status hands the GoodInfo list to the view; other statuses show
 * a fixed message instead of the server's error text, and call failures show the network error.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.LongMainActivity;
import com.belnotec.truck.utils.logutils.LogUtils;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LongGoodListPresent extends BasePresent<LongMainActivity> {


    public void findgoods_by_params_v3(int page, String goodsDepartureProvince,
                                       String goodsDepartureCity, String goodsReachedProvince,
                                       String goodsReachedCity, int wishCarType,
                                       double wishCarLength, String type, String userToken) {
        // Logs the page, route and vehicle filters before the request; userToken and the type
        // string are left out of the log line.
        LogUtils.i("findgoods_by_params_v3 Page: " + page + " , departure province: " + goodsDepartureProvince + " ," +
                "departure city: " + goodsDepartureCity + " , reached province: " + goodsReachedProvince + " ," +
                "reached city: " + goodsReachedCity + " length " + wishCarLength + " type " + wishCarType);
        // All nine arguments pass straight through to the service in the same order as this
        // method's parameters.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .findgoods_by_params_v3(page, goodsDepartureProvince, goodsDepartureCity, goodsReachedProvince, goodsReachedCity, wishCarType, wishCarLength, type, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<ArrayList<GoodInfo>>>() {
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
                    public void onNext(HttpBean<ArrayList<GoodInfo>> goodInfo) {

                        // Loading is cleared here only on success; on any other status it waits
                        // for onCompleted or onError.
                        if ("200".equals(goodInfo.getStatus())) {
                            mCurrentView.getGoodsSuccess(goodInfo.getResult());
                            mCurrentView.dismissLoading();

                        } else {


                            mCurrentView.showMessage("");

                        }
                    }
                }));
    }

    /**
     * Loads a page of goods from the lines this user follows, identified by userId and token.
     */
    public void findgoods_by_focuseline_v3(int page, int userId, String userToken) {

        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .findgoods_by_focuseline_v3(page, userId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<ArrayList<GoodInfo>>>() {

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
                    public void onNext(HttpBean<ArrayList<GoodInfo>> goodInfoHttpBean) {

                        // Unlike the filtered search, loading is dismissed before the status
                        // check, so it clears in both branches.
                        mCurrentView.dismissLoading();
                        if ("200".equals(goodInfoHttpBean.getStatus())) {
                            // Results go to getSingleGoodsSuccess, a separate view method from the
                            // filtered search's getGoodsSuccess.
                            mCurrentView.getSingleGoodsSuccess(goodInfoHttpBean.getResult());

                        } else {
                            mCurrentView.showMessage("");
                        }
                    }
                }));

    }

}
