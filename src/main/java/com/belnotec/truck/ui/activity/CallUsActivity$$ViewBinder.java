/*
 * Looks up the callUs view in the bound source, stores it in the activity's callUs field and
 * attaches a debouncing click listener that calls the activity's callUs method. unbind clears only
 * the field and leaves the listener on the view.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class CallUsActivity$$ViewBinder<T extends CallUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the layout must contain callUs.
        view = finder.findRequiredView(source, R.id.callUs, "field 'callUs' and method 'callUs'");
        target.callUs = finder.castView(view, R.id.callUs, "field 'callUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callUs();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.callUs = null;
    }
}
