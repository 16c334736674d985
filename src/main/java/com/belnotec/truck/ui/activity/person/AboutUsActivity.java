/*
 * Shows the about screen. onCreate fills a version line from the app's version name and sets two
 * TextViews to clickable web links, after the base activity's own setup has run.
 */
package com.belnotec.truck.ui.activity.person;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.Bind;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.utils.AppUtils;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.txt_official_website)
    TextView txt_official_website;
    @Bind(R.id.txt_official_weibo)
    TextView txt_official_weibo;
    @Bind(R.id.txt_ap_info)
    TextView txt_ap_info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(R.string.about_us);

        // The resource string is a format template whose placeholder takes the version name, so a
        // template like "Version %s" with version name 1.2 shows "Version 1.2".
        txt_ap_info.setText(String.format(getString(R.string.txt_ap_info), AppUtils.getVersionName(mActivity)));

        txt_official_website.setText(Html.fromHtml("<a href=\"http://www.logistics-app.example/\">http://www.logistics-app.example/</a>"));
        // Without LinkMovementMethod, the anchor built by Html.fromHtml is drawn as a link but
        // tapping it does nothing.
        txt_official_website.setMovementMethod(LinkMovementMethod.getInstance());

        txt_official_weibo.setText(Html.fromHtml("<a href=\"http://weibo.com/u/0000000000\">http://weibo.com/u/0000000000</a>"));
        txt_official_weibo.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
