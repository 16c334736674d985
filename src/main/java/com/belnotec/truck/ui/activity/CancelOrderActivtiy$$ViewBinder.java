/*
 * Binds CancelOrderActivtiy to its layout: each required view is looked up in the source, cast and
 * stored in its field. Every clickable view gets a DebouncingOnClickListener that passes the
 * clicked view to one shared onClick, which then branches on the view id. et_reason is bound as a
 * field with no listener, while btn_confirm gets a listener but no field. unbind nulls the nine
 * fields and leaves the listeners attached to the views.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

/**
 * Binds the views of activity_cancle_order and routes btn_contact, the seven boxes and btn_confirm
 * to onClick.
 */
public class CancelOrderActivtiy$$ViewBinder<T extends CancelOrderActivtiy> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after the activity's content view is set, because findRequiredView searches the
     * source and fails on any missing id. The description string names the field or method to
     * report in that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener closure captures target, not view,
        // so reassigning view does not change where clicks go.
        View view;
        view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onClick'");
        target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
        // double tap on a box reaches onClick only once.
        view = finder.findRequiredView(source, R.id.cb_1, "field 'cb1' and method 'onClick'");
        target.cb1 = finder.castView(view, R.id.cb_1, "field 'cb1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_2, "field 'cb2' and method 'onClick'");
        target.cb2 = finder.castView(view, R.id.cb_2, "field 'cb2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_3, "field 'cb3' and method 'onClick'");
        target.cb3 = finder.castView(view, R.id.cb_3, "field 'cb3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_4, "field 'cb4' and method 'onClick'");
        target.cb4 = finder.castView(view, R.id.cb_4, "field 'cb4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_5, "field 'cb5' and method 'onClick'");
        target.cb5 = finder.castView(view, R.id.cb_5, "field 'cb5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_6, "field 'cb6' and method 'onClick'");
        target.cb6 = finder.castView(view, R.id.cb_6, "field 'cb6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cb_7, "field 'cb7' and method 'onClick'");
        target.cb7 = finder.castView(view, R.id.cb_7, "field 'cb7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // et_reason gets no listener here; its visibility is switched by the activity's box
        // handlers.
        view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
        target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
        // btn_confirm has no field, so it is looked up only to attach the listener, and unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each bound field so the activity no longer holds its views. The listeners set in bind
     * are not removed.
     */
    @Override
    public void unbind(T target) {
        target.btnContact = null;
        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.cb4 = null;
        target.cb5 = null;
        target.cb6 = null;
        target.cb7 = null;
        target.etReason = null;
    }
}
