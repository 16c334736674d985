/*
 * Wires SetSingleSelectActivity's three grids and two buttons to their views. bind looks up each
 * id in source, failing if the view is absent, and assigns the grid fields. Both tv_reset and
 * tv_ok send taps to the same target.onClick, which tells them apart by view id. unbind clears
 * only the grid fields.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;
import com.belnotec.truck.widget.MyGridView;

public class SetSingleSelectActivity$$ViewBinder<T extends SetSingleSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_set_single, "field 'gv_set_single'");
    target.gv_set_single = finder.castView(view, R.id.gv_set_single, "field 'gv_set_single'");
    view = finder.findRequiredView(source, R.id.gv_set_single_time, "field 'gv_set_single_time'");
    target.gv_set_single_time = finder.castView(view, R.id.gv_set_single_time, "field 'gv_set_single_time'");
    view = finder.findRequiredView(source, R.id.gv_set_single_type, "field 'gv_set_single_type'");
    target.gv_set_single_type = finder.castView(view, R.id.gv_set_single_type, "field 'gv_set_single_type'");
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    // The debouncing listener guards against repeated taps in quick succession, so a fast double
    // tap on a button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The button listeners stay attached after unbind; only the three field references are dropped.
   */
  @Override public void unbind(T target) {
    target.gv_set_single = null;
    target.gv_set_single_time = null;
    target.gv_set_single_type = null;
  }
}
