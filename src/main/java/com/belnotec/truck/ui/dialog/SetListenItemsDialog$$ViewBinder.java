/*
 * Connects the ten views of the SetListenItemsDialog layout to the dialog's fields and sends a
 * click on any of them to the dialog's one onClick(View), which tells the buttons apart by view
 * id. bind has to run before the fields are read or clicked, and unbind clears the fields
 * afterwards. Every view is looked up as required, so a layout without one of these ids fails
 * during bind rather than leaving a null field.
 */
package com.belnotec.truck.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class SetListenItemsDialog$$ViewBinder<T extends SetListenItemsDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the ten views goes through the same three steps: find it by id in source, cast it and
   * store it in the matching field, then attach a listener. The quoted text only names the field
   * and method in the error ButterKnife reports when the view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_open, "field 'mTvOpen' and method 'onClick'");
    target.mTvOpen = finder.castView(view, R.id.tv_open, "field 'mTvOpen'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = finder.castView(view, R.id.tv_all, "field 'mTvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_6, "field 'mTv6' and method 'onClick'");
    target.mTv6 = finder.castView(view, R.id.tv_6, "field 'mTv6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_12, "field 'mTv12' and method 'onClick'");
    target.mTv12 = finder.castView(view, R.id.tv_12, "field 'mTv12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_all, "field 'mTvTypeAll' and method 'onClick'");
    target.mTvTypeAll = finder.castView(view, R.id.tv_type_all, "field 'mTvTypeAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_0, "field 'mTvType0' and method 'onClick'");
    target.mTvType0 = finder.castView(view, R.id.tv_type_0, "field 'mTvType0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_car, "field 'mTvTypeCar' and method 'onClick'");
    target.mTvTypeCar = finder.castView(view, R.id.tv_type_car, "field 'mTvTypeCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the ten fields that bind filled, so the dialog stops referencing the views once
   * they are torn down.
   */
  @Override public void unbind(T target) {
    target.mTvOpen = null;
    target.mTvClose = null;
    target.mTvAll = null;
    target.mTv6 = null;
    target.mTv12 = null;
    target.mTvTypeAll = null;
    target.mTvType0 = null;
    target.mTvTypeCar = null;
    target.mTvReset = null;
    target.mTvOk = null;
  }
}
