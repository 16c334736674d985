/*
 * Loads the details of one goods item by its id for GoodDetailActivity, sending the token from
 * AppContext. The Retrofit call runs on the io scheduler, the reply is handled on the main thread,
 * and only a "200" status passes the GoodInfo to the view.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.GoodDetailActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodDetailPresent extends BasePresent<GoodDetailActivity> {
    /**
     * No loading indicator is shown here; the callbacks only dismiss one, on completion, error or
     * success.
     */
    public void get_goods_detail_v3(String nGoodsId) {
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .get_goods_detail_v3(nGoodsId, AppContext.getContext().getUserToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpBean<GoodInfo>>() {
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
                            public void onNext(HttpBean<GoodInfo> goodInfo) {
                                // A null status fails this check, so it is handled like any other
                                // non-"200" reply.
                                if("200".equals(goodInfo.getStatus())){
                                    mCurrentView.get_goods_detail_v3_result(goodInfo.getResult());
                                    mCurrentView.dismissLoading();
                                }else{
                                    // A non-"200" status shows the server's error text, and no
                                    // GoodInfo reaches the view.
                                    mCurrentView.showMessage(goodInfo.getErrorMsg());
                                }

                            }
                        })
        );
    }
}
