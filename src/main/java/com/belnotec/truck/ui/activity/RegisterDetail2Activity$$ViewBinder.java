/*
 * Binds each view of the driver-details screen to its field on the target activity and sends
 * clicks on the attribute, plate number, type, length and next views to the target's single
 * onClick(View). bind() must run after the layout is inflated. Every lookup is required, so a
 * missing or wrongly typed view makes it fail. unbind() clears the same ten fields, so the
 * activity no longer holds its views.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class RegisterDetail2Activity$$ViewBinder<T extends RegisterDetail2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description goes
    // into the error message. castView then checks the found view against the field's type.
    view = finder.findRequiredView(source, R.id.activity_top_bar, "field 'mActivityTopBar'");
    target.mActivityTopBar = finder.castView(view, R.id.activity_top_bar, "field 'mActivityTopBar'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    // The divider field is a plain View, so it needs no cast.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'mTvRealName'");
    target.mTvRealName = finder.castView(view, R.id.tv_real_name, "field 'mTvRealName'");
    view = finder.findRequiredView(source, R.id.tv_attr, "field 'mTvAttr' and method 'onClick'");
    target.mTvAttr = finder.castView(view, R.id.tv_attr, "field 'mTvAttr'");
    // Each listener is a DebouncingOnClickListener, which drops a repeat click that arrives before
    // the current one is handled. All five clickable views share the target's onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_code, "field 'mTvCarCode' and method 'onClick'");
    target.mTvCarCode = finder.castView(view, R.id.tv_car_code, "field 'mTvCarCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_long, "field 'mTvLong' and method 'onClick'");
    target.mTvLong = finder.castView(view, R.id.tv_long, "field 'mTvLong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_car_long, "field 'mLytCarLong'");
    target.mLytCarLong = finder.castView(view, R.id.lyt_car_long, "field 'mLytCarLong'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register, "field 'mLlRegister'");
    target.mLlRegister = finder.castView(view, R.id.ll_register, "field 'mLlRegister'");
  }

  /**
   * Nulls exactly the fields bind() set. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mActivityTopBar = null;
    target.mDivider = null;
    target.mTvRealName = null;
    target.mTvAttr = null;
    target.mTvCarCode = null;
    target.mTvType = null;
    target.mTvLong = null;
    target.mLytCarLong = null;
    target.mBtnNext = null;
    target.mLlRegister = null;
  }
}
