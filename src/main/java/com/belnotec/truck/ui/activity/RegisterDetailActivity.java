/*
 * This is the first registration step. It checks that a mobile number is free, requests an SMS
 * code, blocks new requests during a countdown, then registers the account and passes the phone
 * and new user id to RegisterDetail2Activity. btn_get_code asks the presenter to check the number.
 * check_username_v3_success then requests the code, and getCodeSuccess stores the returned MsgCode
 * that register() later compares with the typed code. The activity finishes itself when
 * onActivityResult receives RESULT_OK.
 */
package com.belnotec.truck.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.MsgCode;
import com.belnotec.truck.present.RegisterPresent;
import com.belnotec.truck.ui.activity.person.UseAgreementActivity;
import com.belnotec.truck.utils.Utils;

public class RegisterDetailActivity extends MvpActivity<RegisterPresent> implements View.OnClickListener {
    @Bind(R.id.activity_top_bar)
    RelativeLayout mActivityTopBar;
    @Bind(R.id.divider)
    View mDivider;
    @Bind(R.id.et_mobile)
    EditText mEtMobile;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_re_pwd)
    EditText mEtRePwd;
    @Bind(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @Bind(R.id.tv_xy)
    TextView mTvXy;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.ll_register)
    LinearLayout mLlRegister;
    @Bind(R.id.et_recommend)
    EditText mEtRecommend;
    /**
     * mMsgCode holds the last code response, and register() will not proceed while it is null.
     * mTime is the countdown in seconds, read and decremented by the runnable in getCodeSuccess.
     */
    private MsgCode mMsgCode;
    private int mTime = 60;
    private Handler mHandler;

    @Override
    protected RegisterPresent createPresenter() {
        return new RegisterPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_detail;
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        setOnClickListener(mBtnNext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        initSpinner();
    }

    private void initSpinner() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Each tick shows mTime and then decrements it. Starting from 60, the label reads 60 down to
     * 2, one tick a second apart. On the sixtieth tick, about 60 seconds in, mTime reaches 0 and
     * the button is restored and re-enabled. Until then the button stays disabled, so no second
     * request can start.
     */
    public void getCodeSuccess(MsgCode msgCode) {
        mMsgCode = msgCode;
        showMessage("获取验证码成功");
        mBtnGetCode.setBackgroundResource(R.drawable.code_shape);
        mBtnGetCode.setTextColor(getResources().getColor(R.color.dark));
        mBtnGetCode.setEnabled(false);
        mTime = 60;
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the activity is finishing, the runnable does nothing and does not
                // reschedule, so the countdown chain ends.
                if (RegisterDetailActivity.this == null || isFinishing()) {

                } else {
                    if (mBtnGetCode != null) {
                        mBtnGetCode.setText("重新获取(" + mTime + ")");
                    }
                    mTime = mTime - 1;
                    // The chain stops only at exactly zero, which works because mTime is reset to
                    // 60 before each new chain and drops by one per tick.
                    if (mTime != 0) {
                        mHandler.postDelayed(this, 1000);
                    } else {
                        if (mBtnGetCode != null) {
                            mBtnGetCode.setBackgroundResource(R.drawable.red_round_shape);
                            mBtnGetCode.setTextColor(getResources().getColor(R.color.white));
                            mBtnGetCode.setText("获取验证码");
                            mBtnGetCode.setEnabled(true);
                        }
                    }
                }


            }
        }, 1000);
    }

    @Override
    @OnClick({R.id.btn_next, R.id.btn_get_code, R.id.tv_xy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                String phone1 = Utils.editTextToString(mEtMobile);
                presenter.check_username_v3(phone1);
                break;
            case R.id.btn_next:
                register();
                break;
            case R.id.tv_xy:
                // Opening the agreement text also ticks the agreement checkbox.
                mCbAgreement.setChecked(true);
                startActivity(new Intent(RegisterDetailActivity.this, UseAgreementActivity.class));
                break;
        }
    }

    public void check_username_v3_success(String result) {
        // Only the exact result "1" counts as available. Any other value, null included, is
        // reported as a number that is already registered.
        if (TextUtils.equals("1", result)) {
            String phone = Utils.editTextToString(mEtMobile);
            presenter.getMsgCode(phone);
        } else {
            showMessage("该用户名已被注册");
        }
    }

    /**
     * Checks run in this order: mobile, code and both passwords non-empty (the recommend field is
     * optional), passwords equal, agreement ticked, and the typed code equal to the one in
     * mMsgCode. The first check that fails shows its message and stops.
     */
    private void register() {
        String mobile = mEtMobile.getText().toString();
        String code = mEtCode.getText().toString();
        String pwd = mEtPwd.getText().toString();
        String rePwd = mEtRePwd.getText().toString();
        String rem = mEtRecommend.getText().toString();

        boolean aBoolean = mCbAgreement.isChecked();
        if (Utils.isNulls(mobile, code, pwd, rePwd)) {
            showMessage("请把信息填写完整");
        } else {
            if (!pwd.equals(rePwd)) {
                showMessage("两次密码不一致");
                return;
            }
            if (!aBoolean) {
                showMessage("请同意用户协议");
            } else {
                if (mMsgCode == null || !code.equals(mMsgCode.getResultCode())) {
                    showMessage("验证码不正确");
                } else {
                    presenter.register(pwd, mobile, code, rem);
                }
            }
        }
    }

    /**
     * The returned integer becomes the userId extra, which RegisterDetail2Activity requires to be
     * non-negative. The phone is taken from mMsgCode, not from the mobile field.
     */
    public void registerSuccess(Integer integer) {
        startActivity(new Intent(this, RegisterDetail2Activity.class)
                .putExtra("phone", mMsgCode.getPhoneNo())
                .putExtra("userId", integer));
    }

}
