/*
 * Withdrawal screen that shows the activity_withdrawals layout under a toolbar titled with the
 * withdrawals string, with no other behaviour of its own.
 */
package com.belnotec.truck.ui.activity;

import android.os.Bundle;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;

/**
 * 提现
 */
public class WithdrawalsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(getString(R.string.withdrawals));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals;
    }
}
