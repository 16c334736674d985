/*
 * Connects GrabListActivity to its layout: bind finds the pull-to-load list by id and stores it in
 * the activity's field, then routes clicks on the my-orders button to toMyOrder, and unbind clears
 * the field. Both lookups are required, so a layout lacking either id fails inside bind.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class GrabListActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.GrabListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_my_grab_order, "method 'toMyOrder'");
    // The debouncing listener drops taps that follow too closely on one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toMyOrder(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
  }
}
