/*
 * Wires GrabDetailActivity's order-detail layout to its fields. bind finds sixteen views by id in
 * source, casts each to its field's type and stores it on target, then hooks clicks on the ll_call
 * view to the no-argument onClick. unbind sets those sixteen fields back to null.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class GrabDetailActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.GrabDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // field name in the message, and no later field is bound.
    view = finder.findRequiredView(source, R.id.start_point, "field 'start_point'");
    target.start_point = finder.castView(view, R.id.start_point, "field 'start_point'");
    view = finder.findRequiredView(source, R.id.end_point, "field 'end_point'");
    target.end_point = finder.castView(view, R.id.end_point, "field 'end_point'");
    view = finder.findRequiredView(source, R.id.employer, "field 'employer'");
    target.employer = finder.castView(view, R.id.employer, "field 'employer'");
    view = finder.findRequiredView(source, R.id.waybill_number, "field 'waybill_number'");
    target.waybill_number = finder.castView(view, R.id.waybill_number, "field 'waybill_number'");
    view = finder.findRequiredView(source, R.id.consignment_goods, "field 'consignment_goods'");
    target.consignment_goods = finder.castView(view, R.id.consignment_goods, "field 'consignment_goods'");
    view = finder.findRequiredView(source, R.id.volume_weight, "field 'volume_weight'");
    target.volume_weight = finder.castView(view, R.id.volume_weight, "field 'volume_weight'");
    view = finder.findRequiredView(source, R.id.mark_msg, "field 'mark_msg'");
    target.mark_msg = finder.castView(view, R.id.mark_msg, "field 'mark_msg'");
    // state is cast to Button, the type its field declares; every other field here is a TextView.
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    // From here on, ids and field names differ: for example, R.id.tv_status goes to tvStatus. The
    // quoted text uses the field name.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.car_type, "field 'carType'");
    target.carType = finder.castView(view, R.id.car_type, "field 'carType'");
    view = finder.findRequiredView(source, R.id.other, "field 'other'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
    view = finder.findRequiredView(source, R.id.send_time, "field 'sendTime'");
    target.sendTime = finder.castView(view, R.id.send_time, "field 'sendTime'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.title_status, "field 'titleStatus'");
    target.titleStatus = finder.castView(view, R.id.title_status, "field 'titleStatus'");
    // ll_call is looked up only for its click listener and is never stored, which is why unbind
    // has nothing to clear for it. Clicks are debounced, so a second tap arriving before the first
    // is handled is dropped.
    view = finder.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Nulling the fields releases the views from the activity; the click listener on ll_call stays
   * attached.
   */
  @Override public void unbind(T target) {
    target.start_point = null;
    target.end_point = null;
    target.employer = null;
    target.waybill_number = null;
    target.consignment_goods = null;
    target.volume_weight = null;
    target.mark_msg = null;
    target.state = null;
    target.tvStatus = null;
    target.carType = null;
    target.other = null;
    target.sendTime = null;
    target.tvDistance = null;
    target.tvAmount = null;
    target.name = null;
    target.titleStatus = null;
  }
}
