/*
 * Binds the success screen's two views into the activity's tvOk and btnConcat fields through
 * ButterKnife. findRequiredView fails with the quoted field name if either id is missing from the
 * layout, and unbind clears both fields.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class RegisterSuccessActivity$$ViewBinder<T extends RegisterSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.btn_concat, "field 'btnConcat'");
    target.btnConcat = finder.castView(view, R.id.btn_concat, "field 'btnConcat'");
  }

  @Override public void unbind(T target) {
    target.tvOk = null;
    target.btnConcat = null;
  }
}
