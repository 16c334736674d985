/*
 * Shows the screen that follows a completed registration. Both the OK text and the back key send
 * the user to a fresh login task, while the contact button places a call through AppUtils.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.utils.AppUtils;

public class RegisterSuccessActivity extends BaseActivity {

    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.btn_concat)
    Button btnConcat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has already begun finishing this activity, so the back
        // key always ends on the login screen.
        gotoLogin();
    }

    private void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task before LoginActivity starts, so pressing back
        // from login does not return here or to the registration screens before it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLogin();
            }
        });

        btnConcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.call(RegisterSuccessActivity.this, "4000000000");
            }
        });

    }
}
