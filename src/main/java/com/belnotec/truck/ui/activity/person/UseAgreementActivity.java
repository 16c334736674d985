package com.belnotec.truck.ui.activity.person;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;

/**
 * 物流帮帮运营协议: the agreement text is in the layout (string use_agreement_text).
 */
public class UseAgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_agreement;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.string.use_agreement);
    }
}
