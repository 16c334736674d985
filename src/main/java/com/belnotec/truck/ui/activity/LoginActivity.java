package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.UserInfo;
import com.belnotec.truck.present.LoginPresent;
import com.belnotec.truck.utils.PreferenceUtils;
import com.belnotec.truck.utils.Utils;

/**
 * Login by mobile number and password. After a successful login the account is routed as the
 * splash screen routes it; the screen also leads to registration and to password reset.
 */
public class LoginActivity extends MvpActivity<LoginPresent> {

    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @Override
    protected LoginPresent createPresenter() {
        return new LoginPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The number saved by the last login or registration.
        etMobile.setText(PreferenceUtils.getInstance(mActivity).getStringParam("login_name"));
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The presenter checks for an empty number, an empty password and the number's
                // format before anything is sent.
                presenter.login(etMobile.getText().toString(), etPassword.getText().toString());
                break;
            case R.id.tv_register:
                startActivity(new Intent(mActivity, RegisterDetailActivity.class));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * Called by LoginPresent once the token, ids, user and driver have been saved. Routes as
     * WelcomeActivity does after loading the user by token.
     */
    public void loginSuccess() {
        // AppContext caches the user and driver of the previous login; drop them so the rows just
        // saved are read.
        AppContext.getContext().clear();
        UserInfo userInfo = AppContext.getContext().getUserInfo();
        int status = userInfo.getStatus();
        if (userInfo.getUsertype() == Utils.UserTypeInfo.USER_TYPE_LONG && status == DriverInfo.USER_STATUS_FORMAL) {//长途司机
            startActivity(new Intent(mActivity, LongMainActivity.class));
        } else if (userInfo.getUsertype() == Utils.UserTypeInfo.USER_TYPE_SHORT && status == DriverInfo.USER_STATUS_FORMAL) {//短途司机
            startActivity(new Intent(mActivity, MainActivity.class));
        } else if (status == DriverInfo.USER_STATUS_AUDIT) {//资料审核中
            // The splash screen sends this account to login, so stay here and say why.
            showMessage("你的资料正在审核中,审核通过后我们会即时通知你。");
            return;
        } else {
            int userId = userInfo.getUserId();
            String phoneNo = userInfo.getMobile();
            if (Utils.isEmpty(phoneNo))
                phoneNo = userInfo.getLoginName();
            if (userId > 0 && !Utils.isEmpty(phoneNo)) {
                startActivity(new Intent(mActivity, RegisterDetail2Activity.class)
                        .putExtra("phone", phoneNo)
                        .putExtra("userId", userId));
            } else {
                startActivity(new Intent(mActivity, RegisterDetailActivity.class));
            }
        }
        finish();
    }
}
