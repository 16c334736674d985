/*
 * Connects a goods row holder to its views: bind looks up each of the seven required views in
 * source by resource id and casts it to a TextView or, for img_goods_type, an ImageView, storing
 * it in the holder field of the same name, and unbind clears those seven fields. ButterKnife finds
 * this class by name when the holder calls ButterKnife.bind.
 */
package com.belnotec.truck.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class LongGoodAdapter$ViewHolder$$ViewBinder<T extends LongGoodAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops binding with an error naming the field, so the row layout must contain all
   * seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_goods_name, "field 'txt_goods_name'");
    target.txt_goods_name = finder.<TextView>castView(view, R.id.txt_goods_name, "field 'txt_goods_name'");
    view = finder.findRequiredView(source, R.id.txt_goods_weight, "field 'txt_goods_weight'");
    target.txt_goods_weight = finder.<TextView>castView(view, R.id.txt_goods_weight, "field 'txt_goods_weight'");
    view = finder.findRequiredView(source, R.id.txt_goods_car_length, "field 'txt_goods_car_length'");
    target.txt_goods_car_length = finder.<TextView>castView(view, R.id.txt_goods_car_length, "field 'txt_goods_car_length'");
    view = finder.findRequiredView(source, R.id.txt_goods_car_type, "field 'txt_goods_car_type'");
    target.txt_goods_car_type = finder.<TextView>castView(view, R.id.txt_goods_car_type, "field 'txt_goods_car_type'");
    view = finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'");
    target.txt_address = finder.<TextView>castView(view, R.id.txt_address, "field 'txt_address'");
    view = finder.findRequiredView(source, R.id.img_goods_type, "field 'img_goods_type'");
    target.img_goods_type = finder.<ImageView>castView(view, R.id.img_goods_type, "field 'img_goods_type'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txt_time'");
    target.txt_time = finder.<TextView>castView(view, R.id.txt_time, "field 'txt_time'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.txt_goods_name = null;
    target.txt_goods_weight = null;
    target.txt_goods_car_length = null;
    target.txt_goods_car_type = null;
    target.txt_address = null;
    target.img_goods_type = null;
    target.txt_time = null;
  }
}
