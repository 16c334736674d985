/*
 * Fills the view fields of GrabDialog when ButterKnife.bind is called. bind looks up each of the
 * fifteen views by resource id in the source view, casts it to the field's type and assigns it,
 * and unbind sets the same fields back to null. The binder sits in GrabDialog's package so that it
 * can write the package-private fields. The quoted "field '…'" text names the field in
 * ButterKnife's error when a view is missing or has the wrong type.
 */
package com.belnotec.truck.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class GrabDialog$$ViewBinder<T extends com.belnotec.truck.widget.GrabDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the inflated layout, so every listed
    // id must exist in dialog_grab.
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_start_main, "field 'tvStartMain'");
    target.tvStartMain = finder.castView(view, R.id.tv_start_main, "field 'tvStartMain'");
    view = finder.findRequiredView(source, R.id.tv_start_sub, "field 'tvStartSub'");
    target.tvStartSub = finder.castView(view, R.id.tv_start_sub, "field 'tvStartSub'");
    view = finder.findRequiredView(source, R.id.tv_end_main, "field 'tvEndMain'");
    target.tvEndMain = finder.castView(view, R.id.tv_end_main, "field 'tvEndMain'");
    view = finder.findRequiredView(source, R.id.tv_end_sub, "field 'tvEndSub'");
    target.tvEndSub = finder.castView(view, R.id.tv_end_sub, "field 'tvEndSub'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_full_distance_, "field 'tvFullDistance'");
    target.tvFullDistance = finder.castView(view, R.id.tv_full_distance_, "field 'tvFullDistance'");
    view = finder.findRequiredView(source, R.id.tv_cost_, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost_, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.btn_grab, "field 'btnGrab'");
    target.btnGrab = finder.castView(view, R.id.btn_grab, "field 'btnGrab'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.iv_cancle, "field 'ivCancel'");
    target.ivCancel = finder.castView(view, R.id.iv_cancle, "field 'ivCancel'");
    view = finder.findRequiredView(source, R.id.timeType, "field 'timeType'");
    target.timeType = finder.castView(view, R.id.timeType, "field 'timeType'");
  }

  /**
   * Clears each reference set in bind so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvDistance = null;
    target.tvTime = null;
    target.tvStartMain = null;
    target.tvStartSub = null;
    target.tvEndMain = null;
    target.tvEndSub = null;
    target.tvGoodsName = null;
    target.tvWeight = null;
    target.tvDesc = null;
    target.tvFullDistance = null;
    target.tvCost = null;
    target.btnGrab = null;
    target.btnCancel = null;
    target.ivCancel = null;
    target.timeType = null;
  }
}
