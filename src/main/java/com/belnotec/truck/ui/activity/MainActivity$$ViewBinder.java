/*
 * Wires MainActivity's annotated view fields and its click handler to views in the inflated
 * layout. bind looks up each id in the source, casts the view to the field's type and stores it on
 * the target. It then attaches a debounced click listener that forwards to myMessage. unbind
 * clears the same view fields so the activity stops holding those views.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id listed
    // here must exist in the layout. castView then converts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder'");
    target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");
    view = finder.findRequiredView(source, R.id.rl_settings, "field 'rlSettings'");
    target.rlSettings = finder.castView(view, R.id.rl_settings, "field 'rlSettings'");
    view = finder.findRequiredView(source, R.id.rl_work, "field 'rl_work'");
    target.rl_work = finder.castView(view, R.id.rl_work, "field 'rl_work'");
    view = finder.findRequiredView(source, R.id.iv_work, "field 'mIvWork'");
    target.mIvWork = finder.castView(view, R.id.iv_work, "field 'mIvWork'");
    view = finder.findRequiredView(source, R.id.tv_work_status, "field 'tvWorkStatus'");
    target.tvWorkStatus = finder.castView(view, R.id.tv_work_status, "field 'tvWorkStatus'");
    view = finder.findRequiredView(source, R.id.tv_scroll_msg, "field 'tvScrollMsg'");
    target.tvScrollMsg = finder.castView(view, R.id.tv_scroll_msg, "field 'tvScrollMsg'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.include_tc_home, "field 'include_tc_home'");
    target.include_tc_home = finder.castView(view, R.id.include_tc_home, "field 'include_tc_home'");
    // This view is looked up only to attach the listener. No field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.myMessage, "method 'myMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myMessage();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlOrder = null;
    target.rlSettings = null;
    target.rl_work = null;
    target.mIvWork = null;
    target.tvWorkStatus = null;
    target.tvScrollMsg = null;
    target.title = null;
    target.include_tc_home = null;
  }
}
