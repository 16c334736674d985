/*
 * Binds mTextView of a DialogAdapterType row holder to the view with id textView in the row, which
 * must exist. unbind releases it again by setting it to null.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class GoodSelectActivity$DialogAdapterType$ViewHolder$$ViewBinder<T extends com.belnotec.truck.ui.activity.GoodSelectActivity.DialogAdapterType.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
  }
}
