/*
 * Binds the txt_item text view of a TextListAdapter.ViewHolder by resource id, throwing if the row
 * layout lacks it, and clears the field on unbind.
 */
package com.belnotec.truck.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class TextListAdapter$ViewHolder$$ViewBinder<T extends TextListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_item, "field 'txt_item'");
    target.txt_item = finder.castView(view, R.id.txt_item, "field 'txt_item'");
  }

  @Override public void unbind(T target) {
    target.txt_item = null;
  }
}
