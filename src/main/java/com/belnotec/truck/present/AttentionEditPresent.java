/*
 * Sends a new or edited "focus line" between two province/city pairs to the server for the
 * AttentionEditActivity view. Both methods build a Retrofit APIService call, run it on the io
 * scheduler, deliver results on the Android main thread, and add the subscription to
 * mCompositeSubscription. A response counts as success only when its status string is "200"; then
 * the Integer result is handed to the view, otherwise the server's error message is shown.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.AttentionEditActivity;
import com.belnotec.truck.utils.logutils.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttentionEditPresent extends BasePresent<AttentionEditActivity> {
    /**
     * Logs every argument except userToken, then posts the route for this user; the view receives
     * the server's Integer result through add_my_focusline_v3_result.
     */
    public void add_my_focusline_v3(int userId, String provinceA, String cityA, String provinceB, String cityB, String userToken) {
        LogUtils.i("add_my_focusline_v3 userId : " + userId + " , provinceA : " + provinceA + " , cityA : " + cityA +
                " , provinceB : " + provinceB + " , cityB : " + cityB);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread) is
        // needed because every callback below touches the activity.
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .add_my_focusline_v3(userId, provinceA, cityA, provinceB, cityB, userToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpBean<Integer>>() {
                            // onStart runs before the request is sent, so the loading indicator is
                            // up for the whole call.
                            @Override
                            public void onStart() {
                                super.onStart();
                                mCurrentView.showLoading();
                            }

                            @Override
                            public void onCompleted() {
                                mCurrentView.dismissLoading();
                            }

                            // Network or parsing failures end here: loading is dismissed first,
                            // then the network-error view is shown.
                            @Override
                            public void onError(Throwable e) {
                                mCurrentView.dismissLoading();
                                mCurrentView.showNetError();
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(HttpBean<Integer> integerHttpBean) {
                                // Comparing from the literal side means a null status falls into
                                // the else branch instead of throwing.
                                if ("200".equals(integerHttpBean.getStatus())) {
                                    mCurrentView.add_my_focusline_v3_result(integerHttpBean.getResult());
                                    mCurrentView.dismissLoading();
                                } else {
                                    mCurrentView.showMessage(integerHttpBean.getErrorMsg());
                                }

                            }
                        })
        );
    }

    /**
     * Takes the id of an existing focus line rather than a user id, with the same loading, error
     * and "200" handling as add_my_focusline_v3.
     */
    public void edit_focuse_line_v3(int id, String provinceA, String cityA, String privinceB, String cityB, String userToken) {
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .edit_focuse_line_v3(id, provinceA, cityA, privinceB, cityB, userToken)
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

                            @Override
                            public void onNext(HttpBean<Integer> integerHttpBean) {
                                if ("200".equals(integerHttpBean.getStatus())) {
                                    mCurrentView.edit_focuse_line_v3_result(integerHttpBean.getResult());
                                    mCurrentView.dismissLoading();
                                } else {
                                    mCurrentView.showMessage(integerHttpBean.getErrorMsg());
                                }

                            }
                        })
        );
    }
}
