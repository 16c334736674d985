/*
 * Fills the two view fields of AttentionSelectActivity in bind and nulls them in unbind, so the
 * activity can use recyclerView and tv_add only between those two calls. Both views are required:
 * bind fails with the quoted field text if either id is missing from the layout.
 */
package com.belnotec.truck.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

/**
 * Binds the list and the add control of activity_attention_select; the add control goes to
 * onClick(View).
 */
public class AttentionSelectActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.AttentionSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // ButterKnife's debouncing listener drops a further tap that comes before the first one has
    // been handled, so a double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the activity's references to the views so they are not kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tv_add = null;
  }
}
