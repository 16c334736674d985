/*
 * Fetches one page of the current user's orders filtered by an order status for
 * FormManageActivity, using the user id and token from AppContext. The request runs on the io
 * scheduler and the result is delivered on the main thread to the view, together with the status
 * that was requested.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.FormManageActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FormManagePresent extends BasePresent<FormManageActivity> {
    /**
     * Both parameters are final so the subscriber can use orderStatus when handing the list back.
     */
    public void formManageList(final int currentPage, final int orderStatus) {
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .formManageList(AppContext.getContext().getUserInfo().getUserId(), AppContext.getContext().getUserToken(), orderStatus, currentPage + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpBean<ArrayList<GrabOrder>>>() {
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
                            public void onNext(HttpBean<ArrayList<GrabOrder>> formManageInfo) {
                                if ("200".equals(formManageInfo.getStatus())) {
                                    // orderStatus is passed back next to the list, so the view
                                    // receives which status this page was requested for.
                                    mCurrentView.formManageList(orderStatus, formManageInfo.getResult());
                                    mCurrentView.dismissLoading();
                                } else {
                                    // A non-"200" status shows the server's message, and no list
                                    // is delivered.
                                    mCurrentView.showMessage(formManageInfo.getErrorMsg());
                                }

                            }
                        })
        );
    }
}
