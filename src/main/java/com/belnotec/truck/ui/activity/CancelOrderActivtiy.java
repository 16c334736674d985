/*
 * Lets a user pick one of seven cancellation reasons for an order and sends the cancellation to
 * the server. The order comes from the launching intent in initData. The boxes act as a
 * single-choice group: all are cleared before the tapped one is checked and its code stored in
 * reason. Confirm is refused until a reason is set; then cancel() sends the order id, the user's
 * id and token, the code, and the typed text for the last reason only. On a "200" status the order
 * is posted on RxBus, RESULT_OK is set and the screen closes.
 */
package com.belnotec.truck.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.utils.AppUtils;
import com.belnotec.truck.utils.RxBus;
import com.belnotec.truck.utils.ToastHelper;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelOrderActivtiy extends BaseActivity {
    @Bind(R.id.btn_contact)
    TextView btnContact;
    @Bind(R.id.cb_1)
    CheckBox cb1;
    @Bind(R.id.cb_2)
    CheckBox cb2;
    @Bind(R.id.cb_3)
    CheckBox cb3;
    @Bind(R.id.cb_4)
    CheckBox cb4;
    @Bind(R.id.cb_5)
    CheckBox cb5;
    @Bind(R.id.cb_6)
    CheckBox cb6;
    @Bind(R.id.cb_7)
    CheckBox cb7;
    @Bind(R.id.et_reason)
    EditText etReason;

    /**
     * Stays 0 until a box is tapped, and 0 is what the confirm check rejects. After a tap it holds
     * 101 to 107 for boxes one to seven.
     */
    private int reason;
    /**
     * Read from the "grabOrder" extra. cancel() dereferences it, so the launching intent must
     * carry that extra.
     */
    private GrabOrder grabOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancle_order;
    }

    /**
     * Resets the whole group and hides the free-text field, so every box handler calls this first.
     * Without it, several boxes could stay checked while reason holds only the last code tapped.
     */
    private void cancelCheck() {
        cb1.setChecked(false);
        cb2.setChecked(false);
        cb3.setChecked(false);
        cb4.setChecked(false);
        cb5.setChecked(false);
        cb6.setChecked(false);
        cb7.setChecked(false);
        etReason.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        grabOrder = (GrabOrder) getIntent().getSerializableExtra("grabOrder");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_contact, R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5,
            R.id.cb_6, R.id.cb_7, R.id.btn_confirm})
    public void onClick(View view) {
        // A CheckBox toggles itself before this runs. Tapping an already checked cb3 unchecks it,
        // but cancelCheck followed by setChecked(true) checks it again, so the box shown matches
        // reason 103.
        switch (view.getId()) {
            case R.id.btn_contact:
                AppUtils.call(mActivity, "4000000000");
                break;
            case R.id.cb_1:
                cancelCheck();
                cb1.setChecked(true);
                reason = 101;
                break;
            case R.id.cb_2:
                cancelCheck();
                cb2.setChecked(true);
                reason = 102;
                break;
            case R.id.cb_3:
                cancelCheck();
                cb3.setChecked(true);
                reason = 103;
                break;
            case R.id.cb_4:
                cancelCheck();
                cb4.setChecked(true);
                reason = 104;
                break;
            case R.id.cb_5:
                cancelCheck();
                cb5.setChecked(true);
                reason = 105;
                break;
            case R.id.cb_6:
                cancelCheck();
                cb6.setChecked(true);
                reason = 106;
                break;
            case R.id.cb_7:
                cancelCheck();
                cb7.setChecked(true);
                // Hiding the field later does not clear it; cancel() sends its text only with this
                // reason.
                etReason.setVisibility(View.VISIBLE);
                reason = 107;
                break;
            case R.id.btn_confirm:
                // reason is never set back to 0, so once any box has been tapped this check always
                // passes.
                if (reason <= 0) {
                    ToastHelper.getInstance().showShortMsg("请选择取消原因！");
                    return;
                } else {
                    cancel();
                }
                break;
        }
    }

    public void cancel() {
        // The loading indicator is dismissed in both onCompleted and onError, the two ways the
        // stream can end.
        showLoading();
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // subscriber can touch views and finish the activity.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit().create(APIService.class)
                .cancelOrder(grabOrder.getScrOrderId(), AppContext.getContext().getUserInfo().getUserId(),
                        AppContext.getContext().getUserToken(), reason, reason == 107 ? etReason.getText().toString() : "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showNetError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(HttpBean response) {
                        // The status is compared as a string. Any value other than "200" shows the
                        // server's error message and keeps the screen open.
                        if ("200".equals(response.getStatus())) {
                            // Posting the cancelled order lets RxBus subscribers react to it
                            // before finish() closes this screen.
                            RxBus.getInstance().send(grabOrder);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showMessage(response.getErrorMsg());
                        }
                    }
                }));
    }
}
