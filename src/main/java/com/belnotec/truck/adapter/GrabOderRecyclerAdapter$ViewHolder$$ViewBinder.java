/*
 * Connects a grab-order row holder to the views of its row layout: bind finds each of the eleven
 * required views in source by resource id and casts it to the type of the matching holder field,
 * and unbind sets all eleven fields back to null. ButterKnife looks this class up by its name when
 * the holder calls ButterKnife.bind, so the class name and the field names must match the holder.
 */
package com.belnotec.truck.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class GrabOderRecyclerAdapter$ViewHolder$$ViewBinder<T extends GrabOderRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched; findRequiredView fails with an error naming the
   * field in its last argument when an id is missing, so a layout without any one of these ids
   * cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_main, "field 'tvStartMain'");
    target.tvStartMain = finder.castView(view, R.id.tv_start_main, "field 'tvStartMain'");
    view = finder.findRequiredView(source, R.id.tv_start_sub, "field 'tvStartSub'");
    target.tvStartSub = finder.castView(view, R.id.tv_start_sub, "field 'tvStartSub'");
    view = finder.findRequiredView(source, R.id.tv_end_main, "field 'tvEndMain'");
    target.tvEndMain = finder.castView(view, R.id.tv_end_main, "field 'tvEndMain'");
    view = finder.findRequiredView(source, R.id.tv_end_sub, "field 'tvEndSub'");
    target.tvEndSub = finder.castView(view, R.id.tv_end_sub, "field 'tvEndSub'");
    view = finder.findRequiredView(source, R.id.btn_grab, "field 'btnGrab'");
    // The explicit Button type argument only fixes the cast target; the other casts take it from
    // the field type.
    target.btnGrab = finder.<Button>castView(view, R.id.btn_grab, "field 'btnGrab'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The field tvTime takes the view with id tv_service_time, so the field and id names differ
    // here.
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_service_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.timeType, "field 'timeType'");
    target.timeType = finder.castView(view, R.id.timeType, "field 'timeType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  /**
   * After this the holder keeps no views and must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.tvStartMain = null;
    target.tvStartSub = null;
    target.tvEndMain = null;
    target.tvEndSub = null;
    target.btnGrab = null;
    target.tvGoodsName = null;
    target.tvWeight = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.timeType = null;
    target.tvAmount = null;
  }
}
