/*
 * Connects SetFragment's annotated fields and its click handler to the inflated layout. bind looks
 * up each view id in the source, casts the view to the field's type and stores it on the target,
 * and unbind clears those same eight fields. ButterKnife.bind in SetFragment.onViewCreated reaches
 * this binder, so the fields are null before that call and again after unbind. Six of the eight
 * views also get a listener that forwards to the target's single onClick, which switches on the
 * view id.
 */
package com.belnotec.truck.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

/**
 * DESC:   自动生成
 */
public class SetFragment$$ViewBinder<T extends SetFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so a
        // layout missing any of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.head_portrait, "field 'head_portrait'");
        target.head_portrait = finder.castView(view, R.id.head_portrait, "field 'head_portrait'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.account_balance, "field 'account_balance' and method 'onClick'");
        target.account_balance = finder.castView(view, R.id.account_balance, "field 'account_balance'");
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a
        // double tap does not run onClick twice. Each clickable view passes itself, which lets
        // onClick tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.service_specification, "field 'service_specification' and method 'onClick'");
        target.service_specification = finder.castView(view, R.id.service_specification, "field 'service_specification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.about_us, "field 'about_us' and method 'onClick'");
        target.about_us = finder.castView(view, R.id.about_us, "field 'about_us'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.call, "field 'call' and method 'onClick'");
        target.call = finder.castView(view, R.id.call, "field 'call'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
        target.help = finder.castView(view, R.id.help, "field 'help'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtn_back' and method 'onClick'");
        target.ibtn_back = finder.castView(view, R.id.ibtn_back, "field 'ibtn_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each view reference so the target keeps no views after unbinding. head_portrait
        // and nickname have no click listener; the other six do.
        target.head_portrait = null;
        target.nickname = null;
        target.account_balance = null;
        target.service_specification = null;
        target.about_us = null;
        target.call = null;
        target.help = null;
        target.ibtn_back = null;
    }
}
