/*
 * Binds the SingleTypeAdapter row holder's mTextView to the row's textView view, failing if the
 * row has no such view. unbind clears the reference again.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class SetSingleSelectActivity$SingleTypeAdapter$ViewHolder$$ViewBinder<T extends SetSingleSelectActivity.SingleTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void unbind(T target) {
    target.mTextView = null;
  }

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
  }
}
