package com.belnotec.truck.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.txt_check_version,
                "field 'txt_check_version' and method 'onClick'");
        target.txt_check_version = (TextView) finder.castView(view, R.id.txt_check_version, "field 'txt_check_version'");
        // DebouncingOnClickListener merges rapid repeated taps into one onClick call, so a double
        // tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view1 = (View) finder.findRequiredView(source, R.id.txt_feedback,
                "field 'txt_feedback' and method 'onClick'");
        target.txt_feedback = (TextView) finder.castView(view1, R.id.txt_feedback, "field 'txt_feedback'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.txt_logout, "field 'txt_logout' and method 'onClick'");
        target.txt_logout = (TextView) finder.castView(view2, R.id.txt_logout, "field 'txt_logout'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.txt_share, "field 'txt_share' and method 'onClick'");
        target.txt_share = (TextView) finder.castView(view3, R.id.txt_share, "field 'txt_share'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.txt_use_agreement,
                "field 'txt_use_agreement' and method 'onClick'");
        target.txt_use_agreement = (TextView) finder.castView(view4, R.id.txt_use_agreement,
                "field 'txt_use_agreement'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners stay on the views and still hold target.
     */
    @Override
    public void unbind(T target) {
        target.txt_check_version = null;
        target.txt_feedback = null;
        target.txt_logout = null;
        target.txt_share = null;
        target.txt_use_agreement = null;
    }
}
