/*
 * Binds AboutUsActivity's three TextView fields to views found by id in the given source, and
 * clears them again on unbind. bind must run before the activity reads these fields, and after
 * unbind the fields are null.
 */
package com.belnotec.truck.ui.activity.person;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description if the layout lacks this id, so a
        // missing view is reported at bind time rather than when the field is first used.
        View view = finder.findRequiredView(source, R.id.txt_ap_info, "field 'txt_ap_info'");
        target.txt_ap_info = finder.castView(view, R.id.txt_ap_info, "field 'txt_ap_info'");
        view = finder.findRequiredView(source, R.id.txt_official_weibo, "field 'txt_official_weibo'");
        target.txt_official_weibo = finder.castView(view, R.id.txt_official_weibo,
                "field 'txt_official_weibo'");
        view = finder.findRequiredView(source, R.id.txt_official_website, "field 'txt_official_website'");
        target.txt_official_website = finder.castView(view, R.id.txt_official_website,
                "field 'txt_official_website'");
    }

    @Override
    public void unbind(T target) {
        target.txt_ap_info = null;
        target.txt_official_weibo = null;
        target.txt_official_website = null;
    }
}
