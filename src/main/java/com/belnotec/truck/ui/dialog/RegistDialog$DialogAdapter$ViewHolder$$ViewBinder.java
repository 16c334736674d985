/*
 * Binds the two text views and the row layout of one list row into its ViewHolder, each lookup
 * failing with its quoted field description if the id is missing from the row layout; unbind nulls
 * all three fields again.
 */
package com.belnotec.truck.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class RegistDialog$DialogAdapter$ViewHolder$$ViewBinder<T extends RegistDialog.DialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv_2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.lyt_1, "field 'mLyt1'");
    target.mLyt1 = finder.castView(view, R.id.lyt_1, "field 'mLyt1'");
  }

  @Override public void unbind(T target) {
    target.mTv1 = null;
    target.mTv2 = null;
    target.mLyt1 = null;
  }
}
