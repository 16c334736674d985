/*
 * Connects SelectAddressListActivity's annotated fields to views in its layout and wires the OK
 * button. bind looks up each id with findRequiredView, which fails with the quoted description
 * when the view is absent. It then casts the view to the field's type and assigns it, and only
 * btn_ok also gets a listener. unbind clears the same seven fields so the activity no longer holds
 * the views.
 */
package com.belnotec.truck.ui.activity.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class SelectAddressListActivity$$ViewBinder<T extends SelectAddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.province_list_view, "field 'province_list_view'");
    target.province_list_view = finder.castView(view, R.id.province_list_view, "field 'province_list_view'");
    view = finder.findRequiredView(source, R.id.city_list_view, "field 'city_list_view'");
    target.city_list_view = finder.castView(view, R.id.city_list_view, "field 'city_list_view'");
    view = finder.findRequiredView(source, R.id.county_list_view, "field 'county_list_view'");
    target.county_list_view = finder.castView(view, R.id.county_list_view, "field 'county_list_view'");
    view = finder.findRequiredView(source, R.id.txt_cur_address, "field 'txt_cur_address'");
    target.txt_cur_address = finder.castView(view, R.id.txt_cur_address, "field 'txt_cur_address'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = finder.castView(view, R.id.btn_ok, "field 'btn_ok'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap forwards a single call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Must list every field bound above; a field left out here keeps its view referenced after
    // unbinding.
    target.province_list_view = null;
    target.city_list_view = null;
    target.county_list_view = null;
    target.txt_cur_address = null;
    target.dialog = null;
    target.btn_ok = null;
    target.title = null;
  }
}
