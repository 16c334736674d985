package com.belnotec.truck.ui.activity;

import android.content.Intent;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.ui.fragment.SetFragment;
import com.belnotec.truck.utils.Utils;

/**
 * Settings for the short-haul driver: hosts SetFragment, whose back button closes this screen.
 * Returns RESULT_OK to MainActivity (request 101) when the user logged out, so that it opens login.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super hands results of requests started by SetFragment (SystemSettingActivity) to it.
        super.onActivityResult(requestCode, resultCode, data);
        // SystemSettingActivity sets no result on logout, but logout clears the saved token.
        if (Utils.isEmpty(AppContext.getContext().getUserToken())) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
