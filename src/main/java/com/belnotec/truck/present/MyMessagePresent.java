/*
 * Loads one page of the user's messages and passes the result list to the activity, or reports a
 * network error when the request fails. Only the page is sent: unlike the order-record request, no
 * user id or token is attached. The request runs on an I/O thread and the callbacks run on the
 * main thread.
 */
package com.belnotec.truck.present;

import android.util.Log;

import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.MyMessageInfo;
import com.belnotec.truck.ui.activity.MyMessageActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyMessagePresent extends BasePresent<MyMessageActivity> {
    public void myMessage(String currentPage) {
        // Of the two observeOn calls the later one decides where the callbacks run, so onNext,
        // onError and onCompleted all run on the Android main thread.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class)
                .myMessage(currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyMessageInfo>() {
                    @Override
                    public void onCompleted() {
                        mCurrentView.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This presenter never shows the loading indicator itself, but both
                        // terminal callbacks dismiss it, so it does not stay up after a failure.
                        mCurrentView.dismissLoading();
                        mCurrentView.showNetError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MyMessageInfo myMessageInfo) {
                        // The result is logged before the status check, so it is logged even when
                        // the server reports a failure.
                        Log.d("dbg","" + myMessageInfo.getResult());
                        if ("200".equals(myMessageInfo.getStatus())) {
                            mCurrentView.showMyMessage(myMessageInfo.getResult());
                        } else {
                            mCurrentView.showMessage("");
                        }
                    }
                }));
    }
}
