/*
 * Binds the road text view and the cancel image of one list row into its ViewHolder, failing with
 * the quoted field description if either id is missing, and nulls both fields on unbind.
 */
package com.belnotec.truck.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class RoadDialog$DialogAdapter$ViewHolder$$ViewBinder<T extends RoadDialog.DialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_road, "field 'mTvRoad'");
    target.mTvRoad = finder.castView(view, R.id.tv_road, "field 'mTvRoad'");
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel'");
    target.mImgCancel = finder.castView(view, R.id.img_cancel, "field 'mImgCancel'");
  }

  @Override public void unbind(T target) {
    target.mTvRoad = null;
    target.mImgCancel = null;
  }
}
