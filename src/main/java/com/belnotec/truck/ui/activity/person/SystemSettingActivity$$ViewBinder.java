/*
 * Binds SystemSettingActivity's five setting TextViews by id and routes a click on any of them to
 * the activity's single onClick, which tells them apart by view id. unbind nulls the fields but
 * does not remove the listeners set here.
 */
package com.belnotec.truck.ui.activity.person;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.txt_check_version,
                "field 'txt_check_version' and method 'onClick'");
        target.txt_check_version = finder.castView(view, R.id.txt_check_version, "field 'txt_check_version'");
        // DebouncingOnClickListener drops further clicks until a re-enable posted to the main
        // thread has run. A quick double tap therefore reaches onClick once and does not, for
        // example, open two share choosers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_feedback,
                "field 'txt_feedback' and method 'onClick'");
        target.txt_feedback = finder.castView(view, R.id.txt_feedback, "field 'txt_feedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_logout, "field 'txt_logout' and method 'onClick'");
        target.txt_logout = finder.castView(view, R.id.txt_logout, "field 'txt_logout'");
        // Logout goes through the same debounced path, so a quick double tap shows one
        // confirmation dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_share, "field 'txt_share' and method 'onClick'");
        target.txt_share = finder.castView(view, R.id.txt_share, "field 'txt_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_use_agreement,
                "field 'txt_use_agreement' and method 'onClick'");
        target.txt_use_agreement = finder.castView(view, R.id.txt_use_agreement,
                "field 'txt_use_agreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.txt_check_version = null;
        target.txt_feedback = null;
        target.txt_logout = null;
        target.txt_share = null;
        target.txt_use_agreement = null;
    }
}
