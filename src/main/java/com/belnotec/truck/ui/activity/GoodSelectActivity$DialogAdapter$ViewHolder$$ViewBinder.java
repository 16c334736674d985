/*
 * Fills the mTextView field of a DialogAdapter row holder from the row view found in source, and
 * throws if R.id.textView is missing. unbind sets that field back to null.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class GoodSelectActivity$DialogAdapter$ViewHolder$$ViewBinder<T extends com.belnotec.truck.ui.activity.GoodSelectActivity.DialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
  }
}
