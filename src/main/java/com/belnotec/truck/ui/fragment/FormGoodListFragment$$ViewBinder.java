/*
 * Finds the required PullLoadMoreRecyclerView in the fragment's view and stores it in
 * mPullLoadMoreRecyclerView, and unbind clears that one field. The fragment's bind call has to
 * happen before it touches the list.
 */
package com.belnotec.truck.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class FormGoodListFragment$$ViewBinder<T extends FormGoodListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
  }
}
