/*
 * Lets a logged-in user send free-text feedback. initView wires the commit button to
 * feedBackCommit, which checks the stored token, the user id and the typed text. It then posts
 * them through the API service off the main thread and handles the reply on the main thread. The
 * screen closes when the server reports success.
 */
package com.belnotec.truck.ui.activity.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.editText_feedback_input)
    EditText editText_feedback_input;
    @Bind(R.id.btn_feedback_commit)
    Button btn_feedback_commit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.string.feedback);

        btn_feedback_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBackCommit();
            }
        });
    }

    /**
     * Each early return shows a message and sends nothing. The request needs a non-empty token, a
     * user id of zero or more, and non-empty text.
     */
    private void feedBackCommit() {
        String token = AppContext.getContext().getUserToken();
        int userId = AppContext.getContext().getUserInfo().getUserId();
        String title = "";
        String desc = editText_feedback_input.getText().toString();

        if (Utils.isEmpty(token) || userId < 0) {
            showMessage("尚未登录，请重新登录！");
            return;
        }
        if (Utils.isEmpty(desc)) {
            showMessage("请输入BUG或建议！");
            return;
        }

        // Adding the subscription to mCompositeSubscription keeps this request with the activity's
        // other subscriptions instead of leaving it untracked.
        mCompositeSubscription.add(RetrofitClient.builderRetrofit()
                .create(APIService.class)
                .bug_collection_v3(userId, title, desc, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError: " + e.getMessage());
                        showNetError();
                    }

                    @Override
                    public void onNext(HttpBean<String> result) {
                        LogUtils.i("result : " + result.getResult());
                        // Only a result of exactly "1" counts as success. A result of "0", any
                        // other text or a null result falls through to the failure message, and
                        // the screen stays open for another try.
                        if (TextUtils.equals("1", result.getResult())) {
                            showMessage("提交成功！");
                            finish();
                        } else {
                            showMessage("提交失败，请重试！");
                        }
                    }
                })
        );
    }
}
