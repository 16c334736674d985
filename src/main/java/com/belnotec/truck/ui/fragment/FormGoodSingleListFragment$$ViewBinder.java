/*
 * Finds the three required views of FormGoodSingleListFragment and stores them in its fields. Only
 * rl_top also gets a click listener, which calls the fragment's onClick, and unbind clears all
 * three fields.
 */
package com.belnotec.truck.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class FormGoodSingleListFragment$$ViewBinder<T extends FormGoodSingleListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onClick'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has finished with it, so a double tap starts the settings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_set_single_status, "field 'txt_set_single_status'");
    target.txt_set_single_status = finder.castView(view, R.id.txt_set_single_status, "field 'txt_set_single_status'");
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.rl_top = null;
    target.txt_set_single_status = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
