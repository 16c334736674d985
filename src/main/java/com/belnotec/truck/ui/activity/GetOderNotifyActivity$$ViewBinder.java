/*
 * Binds the notification screen's four text views and its detail button to a
 * GetOderNotifyActivity's fields. The button's clicks go through a debouncing listener to the
 * activity's onClick, and unbind clears the same five fields again.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class GetOderNotifyActivity$$ViewBinder<T extends GetOderNotifyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found by id and then cast to its field's type. A missing id or a mismatched
     * type fails here, with an error that quotes the description.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
        target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
        view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
        target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.btn_detail, "field 'btn_detail' and method 'onClick'");
        target.btn_detail = finder.castView(view, R.id.btn_detail, "field 'btn_detail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                // onClick branches on the view id, so this button reaches its case by
                // R.id.btn_detail.
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls the five fields set in bind; the button keeps its listener.
     */
    @Override public void unbind(T target) {
        target.tvStart = null;
        target.tvEnd = null;
        target.tvTime = null;
        target.tvDesc = null;
        target.btn_detail = null;
    }
}
