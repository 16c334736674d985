/*
 * Fills the nine view fields of a FormManageAdapter row holder by looking up each id in the row
 * and casting it to the field's type; unbind nulls the same nine fields. The view with id
 * tv_work_status goes into the field tvWorkStatus; each other field shares its id's name.
 */
package com.belnotec.truck.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class FormManageAdapter$ViewHolder$$ViewBinder<T extends FormManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row layout lacking any of these ids makes bind fail before
    // the later fields are set.
    view = finder.findRequiredView(source, R.id.timeType, "field 'timeType'");
    target.timeType = finder.castView(view, R.id.timeType, "field 'timeType'");
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.createTime, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.tv_work_status, "field 'tvWorkStatus'");
    target.tvWorkStatus = finder.castView(view, R.id.tv_work_status, "field 'tvWorkStatus'");
    view = finder.findRequiredView(source, R.id.start_point, "field 'start_point'");
    target.start_point = finder.castView(view, R.id.start_point, "field 'start_point'");
    view = finder.findRequiredView(source, R.id.end_point, "field 'end_point'");
    target.end_point = finder.castView(view, R.id.end_point, "field 'end_point'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
    view = finder.findRequiredView(source, R.id.serviceTime, "field 'serviceTime'");
    target.serviceTime = finder.castView(view, R.id.serviceTime, "field 'serviceTime'");
  }

  /**
   * Nulling every field lets the holder outlive its views without keeping them reachable.
   */
  @Override public void unbind(T target) {
    target.timeType = null;
    target.createTime = null;
    target.tvWorkStatus = null;
    target.start_point = null;
    target.end_point = null;
    target.amount = null;
    target.weight = null;
    target.goods = null;
    target.serviceTime = null;
  }
}
