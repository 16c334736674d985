/*
 * Connects GoodSelectActivity's layout to its fields. bind finds each view by id in source, casts
 * it to the field's type and stores it on target, and for the four text views it also sends clicks
 * to the activity's onClick(View). unbind clears the same six fields so the activity no longer
 * holds the views.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class GoodSelectActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.GoodSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not of the field's type. The quoted text names the field and method in that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from' and method 'onClick'");
    target.tv_from = finder.castView(view, R.id.tv_from, "field 'tv_from'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap does not start two address pickers.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_to, "field 'tv_to' and method 'onClick'");
    target.tv_to = finder.castView(view, R.id.tv_to, "field 'tv_to'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The two grids are stored only; their cell taps are handled by the adapters, not here.
    view = finder.findRequiredView(source, R.id.gridView_type, "field 'gridView_type'");
    target.gridView_type = finder.castView(view, R.id.gridView_type, "field 'gridView_type'");
    view = finder.findRequiredView(source, R.id.gridView_length, "field 'gridView_length'");
    target.gridView_length = finder.castView(view, R.id.gridView_length, "field 'gridView_length'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset' and method 'onClick'");
    target.tv_reset = finder.castView(view, R.id.tv_reset, "field 'tv_reset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_from = null;
    target.tv_to = null;
    target.gridView_type = null;
    target.gridView_length = null;
    target.tv_reset = null;
    target.tv_ok = null;
  }
}
