/*
 * Sets PeripheryDetailActivity's mTvTitle and mMapView from the layout in bind and nulls them in
 * unbind; both views are required.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

/**
 * Binds the title and the map of activity_periphery_detail.
 */
public class PeripheryDetailActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.PeripheryDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The map view is cast to the type of the field it goes into, so a view of another type
        // fails here.
        view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    }

    /**
     * After this the map field is null, so any call on the map must come before it.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mMapView = null;
    }
}
