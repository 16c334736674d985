/*
 * Binds the screen's title text view and pull-to-refresh list by their ids through ButterKnife's
 * finder and casts each view to its field's type. unbind nulls both fields so the activity drops
 * its references to these views.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class PeripheryActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.PeripheryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
        target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mPullLoadMoreRecyclerView = null;
    }
}
