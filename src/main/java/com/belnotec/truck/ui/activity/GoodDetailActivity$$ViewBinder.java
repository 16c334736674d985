/*
 * Connects GoodDetailActivity's annotated fields to the views of its layout, and later removes
 * those links. bind looks up each view by id in source through the finder, casts it to the field's
 * type and stores it on target. The call-button view also gets a click listener that forwards to
 * target.onClick(). unbind clears the same sixteen fields, so it only makes sense after bind has
 * run on that target.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if source lacks one of these ids, the finder fails with the quoted
   * description naming the field, and the fields after it stay unset. The single view local is
   * reused for every id, so each cast must follow its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_logistic, "field 'img_logistic'");
    target.img_logistic = finder.castView(view, R.id.img_logistic, "field 'img_logistic'");
    view = finder.findRequiredView(source, R.id.txt_logistic_name, "field 'txt_logistic_name'");
    target.txt_logistic_name = finder.castView(view, R.id.txt_logistic_name, "field 'txt_logistic_name'");
    view = finder.findRequiredView(source, R.id.txt_logistic_type, "field 'txt_logistic_type'");
    target.txt_logistic_type = finder.castView(view, R.id.txt_logistic_type, "field 'txt_logistic_type'");
    view = finder.findRequiredView(source, R.id.txt_logistic_address, "field 'txt_logistic_address'");
    target.txt_logistic_address = finder.castView(view, R.id.txt_logistic_address, "field 'txt_logistic_address'");
    // The description names both the field and onClick because this one view serves two bindings.
    // The listener below is attached to the same view object that was just cast into
    // img_logistic_call.
    view = finder.findRequiredView(source, R.id.img_logistic_call, "field 'img_logistic_call' and method 'onClick'");
    target.img_logistic_call = finder.castView(view, R.id.img_logistic_call, "field 'img_logistic_call'");
    // DebouncingOnClickListener drops further clicks until its reset has run, so a quick double
    // tap reaches target.onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_start_address, "field 'txt_start_address'");
    target.txt_start_address = finder.castView(view, R.id.txt_start_address, "field 'txt_start_address'");
    view = finder.findRequiredView(source, R.id.txt_end_address, "field 'txt_end_address'");
    target.txt_end_address = finder.castView(view, R.id.txt_end_address, "field 'txt_end_address'");
    view = finder.findRequiredView(source, R.id.txt_server_time, "field 'txt_server_time'");
    target.txt_server_time = finder.castView(view, R.id.txt_server_time, "field 'txt_server_time'");
    view = finder.findRequiredView(source, R.id.txt_release_time, "field 'txt_release_time'");
    target.txt_release_time = finder.castView(view, R.id.txt_release_time, "field 'txt_release_time'");
    view = finder.findRequiredView(source, R.id.txt_goods_name, "field 'txt_goods_name'");
    target.txt_goods_name = finder.castView(view, R.id.txt_goods_name, "field 'txt_goods_name'");
    view = finder.findRequiredView(source, R.id.txt_goods_weight_volume, "field 'txt_goods_weight_volume'");
    target.txt_goods_weight_volume = finder.castView(view, R.id.txt_goods_weight_volume, "field 'txt_goods_weight_volume'");
    view = finder.findRequiredView(source, R.id.txt_goods_car_type, "field 'txt_goods_car_type'");
    target.txt_goods_car_type = finder.castView(view, R.id.txt_goods_car_type, "field 'txt_goods_car_type'");
    view = finder.findRequiredView(source, R.id.txt_goods_price, "field 'txt_goods_price'");
    target.txt_goods_price = finder.castView(view, R.id.txt_goods_price, "field 'txt_goods_price'");
    view = finder.findRequiredView(source, R.id.txt_goods_desc, "field 'txt_goods_desc'");
    target.txt_goods_desc = finder.castView(view, R.id.txt_goods_desc, "field 'txt_goods_desc'");
    view = finder.findRequiredView(source, R.id.txt_logistic_release_times, "field 'txt_logistic_release_times'");
    target.txt_logistic_release_times = finder.castView(view, R.id.txt_logistic_release_times, "field 'txt_logistic_release_times'");
    // ll_goods_car_type is the row the activity shows or hides by goods type, kept apart from the
    // txt_goods_car_type text.
    view = finder.findRequiredView(source, R.id.ll_goods_car_type, "field 'll_goods_car_type'");
    target.ll_goods_car_type = finder.castView(view, R.id.ll_goods_car_type, "field 'll_goods_car_type'");
  }

  /**
   * Nulls every field bind set, so the target no longer holds the views. The click listener set in
   * bind is not removed here and stays on the view.
   */
  @Override public void unbind(T target) {
    target.img_logistic = null;
    target.txt_logistic_name = null;
    target.txt_logistic_type = null;
    target.txt_logistic_address = null;
    target.img_logistic_call = null;
    target.txt_start_address = null;
    target.txt_end_address = null;
    target.txt_server_time = null;
    target.txt_release_time = null;
    target.txt_goods_name = null;
    target.txt_goods_weight_volume = null;
    target.txt_goods_car_type = null;
    target.txt_goods_price = null;
    target.txt_goods_desc = null;
    target.txt_logistic_release_times = null;
    target.ll_goods_car_type = null;
  }
}
