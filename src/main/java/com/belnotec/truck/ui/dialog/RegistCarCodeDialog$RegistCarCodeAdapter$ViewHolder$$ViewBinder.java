/*
 * Binds the tv_code text view of one grid cell into its ViewHolder, failing with the quoted field
 * description if the cell layout lacks it, and clears the field on unbind.
 */
package com.belnotec.truck.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class RegistCarCodeDialog$RegistCarCodeAdapter$ViewHolder$$ViewBinder<T extends RegistCarCodeDialog.RegistCarCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
  }

  @Override public void unbind(T target) {
    target.mTvCode = null;
  }
}
