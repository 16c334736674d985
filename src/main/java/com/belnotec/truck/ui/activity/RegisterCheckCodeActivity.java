/*
 * Drives the phone-registration step: requesting an SMS code for the typed number and checking the
 * agreement box before continuing. The presenter reports back through getCodeSuccess, which locks
 * the code button and runs a one-second Handler countdown until it can be pressed again, and
 * through checkSuccess, which closes the screen. Pending countdown ticks are cleared in onDestroy.
 */
package com.belnotec.truck.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;

import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.present.RegisterCheckCodePresent;

public class RegisterCheckCodeActivity extends MvpActivity<RegisterCheckCodePresent> implements View.OnClickListener {

    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_get_code)
    Button btnGetCode;
    @Bind(R.id.cb_agreement)
    CheckBox cbAgreement;
    @Bind(R.id.btn_next)
    Button btnNext;
    private Handler mHandler;
    /**
     * Seconds left in the resend countdown. It starts at 60 and is put back to 60 when the button
     * unlocks, so the next request counts from the full value again.
     */
    private int mTime = 60;

    @Override
    protected RegisterCheckCodePresent createPresenter() {
        return new RegisterCheckCodePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_check_phone;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both buttons share this activity as their click handler, and onClick tells them apart by
        // view id.
        setOnClickListener(btnNext, this);
        setOnClickListener(btnGetCode, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                // Sends the mobile text exactly as typed. Checking the number is left to the
                // presenter.
                presenter.getMsgCode(etMobile.getText().toString());
                break;
            case R.id.btn_next:
                if (!cbAgreement.isChecked()) {
                    showMessage("请同意物流帮帮运营协议。");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Greys out and disables the code button, then schedules the first countdown tick one second
     * later.
     */
    public void getCodeSuccess() {
        showMessage("获取验证码成功");
        btnGetCode.setBackgroundResource(R.drawable.code_shape);
        btnGetCode.setTextColor(getResources().getColor(R.color.dark));
        btnGetCode.setEnabled(false);
        //倒计时结束后才能重新获取验证码

        mHandler = new Handler();
        // Each tick shows the current value and then decrements it. The label reads 60 at the
        // first second and 1 at the sixtieth. At that point mTime reaches 0, and the button gets
        // its colours, text and enabled state back instead of scheduling another tick.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnGetCode.setText("重新获取(" + mTime + ")");
                mTime--;
                if (mTime == 0) {
                    btnGetCode.setBackgroundResource(R.drawable.red_round_shape);
                    btnGetCode.setTextColor(getResources().getColor(R.color.white));
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setEnabled(true);
                    mTime = 60;
                } else {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }


    /**
     * Removing every pending callback stops the countdown from updating views after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Called once the presenter reports a completed registration. It shows a confirmation and
     * finishes the activity.
     */
    public void checkSuccess() {
        showMessage("注册成功。");
        finish();
    }
}
