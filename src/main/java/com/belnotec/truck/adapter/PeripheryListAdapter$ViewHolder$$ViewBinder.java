/*
 * Fills the four row views of a PeripheryListAdapter.ViewHolder by resource id: the call and go
 * icons and the name and address texts. On unbind it nulls all four so the holder releases them.
 */
package com.belnotec.truck.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class PeripheryListAdapter$ViewHolder$$ViewBinder<T extends PeripheryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the row layout, and castView casts the found
    // view to the field's type, ImageView or TextView.
    view = finder.findRequiredView(source, R.id.img_call, "field 'img_call'");
    target.img_call = finder.castView(view, R.id.img_call, "field 'img_call'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.img_go, "field 'img_go'");
    target.img_go = finder.castView(view, R.id.img_go, "field 'img_go'");
  }

  @Override public void unbind(T target) {
    target.img_call = null;
    target.tv_name = null;
    target.tv_address = null;
    target.img_go = null;
  }
}
