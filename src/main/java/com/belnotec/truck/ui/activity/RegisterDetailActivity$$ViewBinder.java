/*
 * Looks up each view of the account registration screen, assigns it to the matching field of the
 * target activity, and sends clicks on the get-code button, the agreement text and the next button
 * to the target's onClick(View). All twelve lookups are required, so a layout that lacks any id or
 * holds a view of the wrong type makes bind() fail. unbind() later clears those same twelve
 * fields.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class RegisterDetailActivity$$ViewBinder<T extends RegisterDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and, where present, the click method. It appears in
    // the exception findRequiredView raises when the id is not found in source.
    view = finder.findRequiredView(source, R.id.activity_top_bar, "field 'mActivityTopBar'");
    target.mActivityTopBar = finder.castView(view, R.id.activity_top_bar, "field 'mActivityTopBar'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // The get-code button is both a field and a click source, so its view is cast for the field
    // and then given a debouncing listener that forwards to onClick.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.et_re_pwd, "field 'mEtRePwd'");
    target.mEtRePwd = finder.castView(view, R.id.et_re_pwd, "field 'mEtRePwd'");
    view = finder.findRequiredView(source, R.id.et_recommend, "field 'mEtRecommend'");
    target.mEtRecommend = finder.castView(view, R.id.et_recommend, "field 'mEtRecommend'");
    // The agreement checkbox gets no listener here. RegisterDetailActivity only reads its checked
    // state in register() and ticks it when the agreement text is opened.
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'mCbAgreement'");
    target.mCbAgreement = finder.castView(view, R.id.cb_agreement, "field 'mCbAgreement'");
    view = finder.findRequiredView(source, R.id.tv_xy, "field 'mTvXy' and method 'onClick'");
    target.mTvXy = finder.castView(view, R.id.tv_xy, "field 'mTvXy'");
    // Clicks on the agreement text and on the next button go to the same onClick as the get-code
    // button. The target tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
   * Clears the twelve fields bind() assigned. The views keep their click listeners.
   */
  @Override public void unbind(T target) {
    target.mActivityTopBar = null;
    target.mDivider = null;
    target.mEtMobile = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mEtPwd = null;
    target.mEtRePwd = null;
    target.mEtRecommend = null;
    target.mCbAgreement = null;
    target.mTvXy = null;
    target.mBtnNext = null;
    target.mLlRegister = null;
  }
}
