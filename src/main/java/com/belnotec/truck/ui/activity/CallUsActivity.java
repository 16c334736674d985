/*
 * Shows a toolbar titled with the call string over a layout with one tappable TextView, and on tap
 * dials a number taken from that TextView's own text.
 */
package com.belnotec.truck.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.utils.AppUtils;

public class CallUsActivity extends BaseActivity {
    @Bind(R.id.callUs)
    TextView callUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.string.call);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_us;
    }

    @OnClick(R.id.callUs)
    void callUs() {
        String phone = callUs.getText().toString();
        // Drops the first three characters of the shown text, so the text must be a
        // three-character prefix followed by the number. For example "abc123" dials "123", and
        // text shorter than three characters makes substring throw.
        phone = phone.substring(3, phone.length());
        AppUtils.call(mActivity, phone);
    }
}
