/*
 * Binds the cancel icon and route text of an AttentionAdapter row holder by id; unbind nulls both
 * fields so the holder drops its view references.
 */
package com.belnotec.truck.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class AttentionAdapter$ViewHolder$$ViewBinder<T extends AttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required; an id missing from the row layout makes bind fail.
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'img_cancel'");
    target.img_cancel = finder.castView(view, R.id.img_cancel, "field 'img_cancel'");
    view = finder.findRequiredView(source, R.id.tv_road, "field 'tv_road'");
    target.tv_road = finder.castView(view, R.id.tv_road, "field 'tv_road'");
  }

  @Override public void unbind(T target) {
    target.img_cancel = null;
    target.tv_road = null;
  }
}
