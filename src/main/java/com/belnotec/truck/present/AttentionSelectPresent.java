/*
 * Loads and cancels a user's focus lines for AttentionSelectActivity through Retrofit, running
 * requests on the io scheduler and callbacks on the main thread, with each subscription added to
 * mCompositeSubscription. Success is a status of "200", after which the result goes to the
 * matching *_result method on the view; any other status shows the server's error message.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.AttentionInfo;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.AttentionSelectActivity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttentionSelectPresent extends BasePresent<AttentionSelectActivity> {
    /**
     * The subscriber has no onStart, so this method never shows a loading indicator itself; its
     * callbacks only dismiss one.
     */
    public void load_focuse_line_v3(int userId, String userToken) {
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .load_focuse_line_v3(userId, userToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpBean<ArrayList<AttentionInfo>>>() {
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
                            public void onNext(HttpBean<ArrayList<AttentionInfo>> result) {
                                // A null status fails the "200" check, so the list is passed to
                                // the view only on an explicit "200".
                                if ("200".equals(result.getStatus())) {
                                    mCurrentView.load_focuse_line_v3_result(result.getResult());
                                    mCurrentView.dismissLoading();
                                } else {
                                    mCurrentView.showMessage(result.getErrorMsg());
                                }

                            }
                        })
        );
    }

    /**
     * Cancels one focus line by its own id; unlike the load, this call shows loading in onStart
     * before the request goes out.
     */
    public void cancel_focuse_line_v3(int id, String userToken) {
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .cancel_focuse_line_v3(id, userToken)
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

                            @Override
                            public void onError(Throwable e) {
                                mCurrentView.dismissLoading();
                                mCurrentView.showNetError();
                                e.printStackTrace();
                            }

                            // The Integer result is forwarded unchanged to
                            // cancel_focuse_line_v3_result; loading is dismissed here on success
                            // and by onCompleted otherwise.
                            @Override
                            public void onNext(HttpBean<Integer> integerHttpBean) {
                                if ("200".equals(integerHttpBean.getStatus())) {
                                    mCurrentView.cancel_focuse_line_v3_result(integerHttpBean.getResult());
                                    mCurrentView.dismissLoading();
                                } else {
                                    mCurrentView.showMessage(integerHttpBean.getErrorMsg());
                                }

                            }
                        })
        );
    }
}
