/*
 * Wires three views of activity_attention_edit into AttentionEditActivity. bind finds each
 * required view in the source, casts it into the matching field and gives it a debouncing listener
 * that forwards to onClick; unbind clears the fields. findRequiredView fails with the given
 * description when a view is missing.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

/**
 * Binds the departure, destination and OK views of activity_attention_edit; all three go to
 * onClick.
 */
public class AttentionEditActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.AttentionEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from' and method 'onClick'");
    target.tv_from = finder.castView(view, R.id.tv_from, "field 'tv_from'");
    // Debouncing ignores further clicks on any bound view until the main thread has handled the
    // first one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to, "field 'tv_to' and method 'onClick'");
    target.tv_to = finder.castView(view, R.id.tv_to, "field 'tv_to'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.tv_from = null;
    target.tv_to = null;
    target.tv_ok = null;
  }
}
