package com.belnotec.truck.ui.activity;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.ui.fragment.SetFragment;

/**
 * Settings for the short-haul driver: hosts SetFragment, whose back button closes this screen.
 */
public class SetActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        super.initView();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fly_set, new SetFragment())
                .commit();
    }
}
