/*
 * Sends one user's pn settings (three int switches, a begin and an end time, and the user token)
 * to the backend through config_for_pn_v3. On a "200" status the returned string goes to the view.
 * The request runs on the io scheduler, the callbacks run on the main thread, and the subscription
 * joins the inherited mCompositeSubscription.
 */
package com.belnotec.truck.present;

import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.SetSingleSelectActivity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetSingleSelectPresent extends BasePresent<SetSingleSelectActivity> {

    /**
     * All arguments are passed to the API unchanged and in the same order; no values are checked
     * here.
     */
    public void config_for_pn_v3(int pnUserUserId, int pnUserPnSwitch, double pnUserPnBeginTime, double pnUserPnEndTime, int pnUserPnSwitchFullVehicle, int pnUserPnSwitchLessCarLoad, String userToken) {

        mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class).config_for_pn_v3(pnUserUserId, pnUserPnSwitch, pnUserPnBeginTime, pnUserPnEndTime, pnUserPnSwitchFullVehicle, pnUserPnSwitchLessCarLoad, userToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HttpBean<String>>() {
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
            public void onNext(HttpBean<String> result) {
                // Loading is dismissed here and again in onCompleted. A non-200 status shows the
                // server message and does not call config_for_pn_v3_result.
                if ("200".equals(result.getStatus())) {
                    mCurrentView.config_for_pn_v3_result(result.getResult());
                    mCurrentView.dismissLoading();
                } else {
                    mCurrentView.showMessage(result.getErrorMsg());
                }
            }
        }));
    }
}
