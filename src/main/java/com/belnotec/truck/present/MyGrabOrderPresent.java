/*
 * Fetches one page of the signed-in user's order records and hands them to the activity. The
 * request carries the user id and token read from AppContext and runs on an I/O thread. Its
 * callbacks run on the Android main thread, so they can touch the view. The subscription joins the
 * inherited mCompositeSubscription with the presenter's other requests.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.MyGrabOrderActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyGrabOrderPresent extends BasePresent<MyGrabOrderActivity> {
    /**
     * currentPage is sent as text, so page 3 goes out as "3". Nothing here shows the loading
     * indicator; the callbacks only dismiss it.
     */
    public void myGrabOrder(int currentPage) {
        mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class)
                .getOrderRecord(AppContext.getContext().getUserInfo().getUserId(),
                        AppContext.getContext().getUserToken(), currentPage+"")
                .subscribeOn(Schedulers.io())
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
                        // Calling equals on the literal means a null status falls into the else
                        // branch instead of throwing.
                        if ("200".equals(formManageInfo.getStatus())) {
                            mCurrentView.showGrabOder(formManageInfo.getResult());
                            mCurrentView.dismissLoading();
                        } else {
                            mCurrentView.showMessage("");
                        }
                    }
                }));
    }
}
