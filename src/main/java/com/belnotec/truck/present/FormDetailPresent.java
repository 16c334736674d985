/*
 * Drives FormDetailActivity for a single order: it loads the order, then confirms shipment,
 * confirms arrival or removes it. Each call shows loading at once, runs its Retrofit request on
 * the io scheduler, handles the reply on the main thread, and treats only a "200" status as
 * success. The user id and token come from AppContext, so a user must be logged in before these
 * are called. After confirm or arrival, the order's status is changed locally and the same
 * GrabOrder is redrawn, so no fresh load is made.
 */
package com.belnotec.truck.present;

import android.app.Activity;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.FormDetailActivity;
import com.belnotec.truck.utils.RxBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FormDetailPresent extends BasePresent<FormDetailActivity> {
    /**
     * Loading is shown before subscribing rather than in onStart; onCompleted or onError then
     * clears it.
     */
    public void formManageDetai(String orderId) {
        mCurrentView.showLoading();
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .formManageDetail(orderId, AppContext.getContext().getUserToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpBean<GrabOrder>>() {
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
                                // On "200" the fetched GrabOrder is rendered through
                                // formManageDetail, the same method the later actions use to
                                // redraw.
                                if ("200".equals(formDetaiInfo.getStatus())) {
                                    mCurrentView.formManageDetail(formDetaiInfo.getResult());
                                    mCurrentView.dismissLoading();
                                } else {
                                    // The non-"200" branch passes an empty string, not the
                                    // server's error message as the other methods here do.
                                    mCurrentView.showMessage("");
                                }

                            }
                        })
        );
    }

    /**
     * The parameter is final so the anonymous subscriber can capture it and update that same
     * object on success.
     */
    public void confirm(final GrabOrder grabOrder) {
        mCurrentView.showLoading();
        // The request sends the order's scrOrderId plus the current user's id and token read from
        // AppContext.
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .confirmShipment(grabOrder.getScrOrderId(), AppContext.getContext().getUserInfo().getUserId(), AppContext.getContext().getUserToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpBean>() {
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
                            public void onNext(HttpBean formDetaiInfo) {
                                if ("200".equals(formDetaiInfo.getStatus())) {
                                    // After a "200" reply the local copy is set to status 3 and
                                    // redrawn; for example an order in any earlier status shows as
                                    // 3 without a reload.
                                    grabOrder.setOrderStatus(3);
                                    mCurrentView.formManageDetail(grabOrder);
                                    mCurrentView.dismissLoading();
                                } else {
                                    mCurrentView.showMessage(formDetaiInfo.getErrorMsg());
                                }

                            }
                        })
        );
    }

    /**
     * On success the activity is closed instead of redrawn, so any later callbacks from this
     * stream reach a finishing activity.
     */
    public void delete(final GrabOrder grabOrder) {
        mCurrentView.showLoading();
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .removeOrderById(grabOrder.getScrOrderId(), AppContext.getContext().getUserInfo().getUserId(), AppContext.getContext().getUserToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpBean>() {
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
                            public void onNext(HttpBean formDetaiInfo) {
                                if ("200".equals(formDetaiInfo.getStatus())) {
                                    // The removed order is posted on RxBus before finishing, so
                                    // whatever subscribes to the bus can react to the removal;
                                    // RESULT_OK is also set for the activity that started this
                                    // one.
                                    RxBus.getInstance().send(grabOrder);
                                    mCurrentView.setResult(Activity.RESULT_OK);
                                    mCurrentView.finish();
                                    mCurrentView.dismissLoading();
                                } else {
                                    mCurrentView.showMessage(formDetaiInfo.getErrorMsg());
                                }

                            }
                        })
        );
    }

    /**
     * Confirms arrival for the order; this follows the same steps as confirm but calls
     * confirmArrival.
     */
    public void sendSuccess(final GrabOrder grabOrder) {
        mCurrentView.showLoading();
        mCompositeSubscription.add(
                RetrofitClient.builderRetrofit().create(APIService.class)
                        .confirmArrival(grabOrder.getScrOrderId(), AppContext.getContext().getUserInfo().getUserId(), AppContext.getContext().getUserToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<HttpBean>() {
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
                            public void onNext(HttpBean formDetaiInfo) {
                                if ("200".equals(formDetaiInfo.getStatus())) {
                                    // A successful arrival sets the local status to 4 and redraws,
                                    // mirroring the 3 set in confirm.
                                    grabOrder.setOrderStatus(4);
                                    mCurrentView.formManageDetail(grabOrder);
                                    mCurrentView.dismissLoading();
                                } else {
                                    mCurrentView.showMessage(formDetaiInfo.getErrorMsg());
                                }

                            }
                        })
        );
    }
}
