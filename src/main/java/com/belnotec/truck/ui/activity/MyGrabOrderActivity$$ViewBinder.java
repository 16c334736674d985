/*
 * Looks up the activity's pull-to-refresh list by its id through ButterKnife's finder and stores
 * it in the target's field. unbind clears that field, so the activity stops holding the view once
 * binding is undone.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class MyGrabOrderActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.MyGrabOrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
        target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mPullLoadMoreRecyclerView = null;
    }
}
