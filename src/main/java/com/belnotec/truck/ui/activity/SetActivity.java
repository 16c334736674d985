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
        // After a recreate the manager has brought SetFragment back already.
        if (getSupportFragmentManager().findFragmentById(R.id.fly_set) != null) return;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fly_set, new SetFragment())
                .commit();
    }
}
