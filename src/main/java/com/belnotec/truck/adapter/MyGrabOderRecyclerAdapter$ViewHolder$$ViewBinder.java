/*
 * Connects a row holder of the user's grab orders to its views: bind finds each of nine required
 * views in source by resource id, casting img_status to ImageView and the other eight to TextView,
 * and stores them in the matching holder fields; unbind sets all nine back to null. ButterKnife
 * finds this class by name when the holder calls ButterKnife.bind, so the class and field names
 * must match the holder.
 */
package com.belnotec.truck.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class MyGrabOderRecyclerAdapter$ViewHolder$$ViewBinder<T extends MyGrabOderRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an id is absent, so the row layout
   * must hold all nine ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_main, "field 'tvStartMain'");
    target.tvStartMain = finder.<TextView>castView(view, R.id.tv_start_main, "field 'tvStartMain'");
    view = finder.findRequiredView(source, R.id.tv_start_sub, "field 'tvStartSub'");
    target.tvStartSub = finder.<TextView>castView(view, R.id.tv_start_sub, "field 'tvStartSub'");
    view = finder.findRequiredView(source, R.id.tv_end_main, "field 'tvEndMain'");
    target.tvEndMain = finder.<TextView>castView(view, R.id.tv_end_main, "field 'tvEndMain'");
    view = finder.findRequiredView(source, R.id.tv_end_sub, "field 'tvEndSub'");
    target.tvEndSub = finder.<TextView>castView(view, R.id.tv_end_sub, "field 'tvEndSub'");
    view = finder.findRequiredView(source, R.id.img_status, "field 'imgStatus'");
    target.imgStatus = finder.<ImageView>castView(view, R.id.img_status, "field 'imgStatus'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.<TextView>castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.<TextView>castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.<TextView>castView(view, R.id.tv_desc, "field 'tvDesc'");
    // Here tvTime is bound to id tv_time, unlike the grab list holder, which uses tv_service_time.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvStartMain = null;
    target.tvStartSub = null;
    target.tvEndMain = null;
    target.tvEndSub = null;
    target.imgStatus = null;
    target.tvGoodsName = null;
    target.tvWeight = null;
    target.tvDesc = null;
    target.tvTime = null;
  }
}
