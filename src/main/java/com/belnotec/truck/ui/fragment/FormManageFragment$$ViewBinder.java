/*
 * ButterKnife binder that finds the pull-to-refresh list in the fragment's view and assigns it to
 * the fragment's field, throwing if the id is absent. unbind clears that field so the fragment no
 * longer holds the view.
 */
package com.belnotec.truck.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class FormManageFragment$$ViewBinder<T extends FormManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.<PullLoadMoreRecyclerView>castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
  }
}
