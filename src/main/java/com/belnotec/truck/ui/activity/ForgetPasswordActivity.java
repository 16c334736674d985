/*
 * Resets a password in two steps through ResetPasswordPresent. The code button asks the presenter
 * to send a code to the entered mobile number, and the next button passes the password, mobile and
 * code for the reset. getCodeSuccess disables the code button and starts a Handler loop that ticks
 * once a second, showing the remaining seconds until it restores the button. onDestroy removes
 * pending ticks so none run after the screen is gone.
 */
package com.belnotec.truck.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.present.ResetPasswordPresent;

public class ForgetPasswordActivity extends MvpActivity<ResetPasswordPresent> implements View.OnClickListener {
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_get_code)
    Button btnGetCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Seconds left in the countdown, set back to 60 on each getCodeSuccess.
     */
    private int mTime = 60;
    private Handler mHandler;

    @Override
    protected ResetPasswordPresent createPresenter() {
        return new ResetPasswordPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        setOnClickListener(btnNext, this);
        setOnClickListener(btnGetCode, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                presenter.getMsgCode(etMobile.getText().toString());
                break;
            case R.id.btn_next:
                presenter.resetPassword(etPassword.getText().toString(), etMobile.getText().toString(), etCode.getText().toString());
                break;
        }
    }

    public void getCodeSuccess() {
        showMessage("获取验证码成功");
        mTime = 60;
        btnGetCode.setBackgroundResource(R.drawable.code_shape);
        btnGetCode.setTextColor(getResources().getColor(R.color.dark));
        btnGetCode.setEnabled(false);
        // Kept in a field so onDestroy can remove the pending ticks.
        mHandler = new Handler();
        // Trace: the first tick, one second after success, shows 60 and lowers mTime to 59. Ticks
        // repeat until the one that shows 1 brings mTime to 0, which restores the button about 60
        // seconds after success.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ForgetPasswordActivity.this != null && !ForgetPasswordActivity.this.isFinishing()) {
                    if (btnGetCode != null) {
                        btnGetCode.setText("重新获取(" + mTime + ")");
                    }
                    mTime--;
                    // Posting this same Runnable again keeps the loop going; reaching zero ends it
                    // without a further post.
                    if (mTime != 0) {
                        mHandler.postDelayed(this, 1000);
                    } else {
                        if (btnGetCode != null) {
                            btnGetCode.setBackgroundResource(R.drawable.red_round_shape);
                            btnGetCode.setTextColor(getResources().getColor(R.color.white));
                            btnGetCode.setText("获取验证码");
                            btnGetCode.setEnabled(true);
                        }
                    }
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending tick posted to this handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
