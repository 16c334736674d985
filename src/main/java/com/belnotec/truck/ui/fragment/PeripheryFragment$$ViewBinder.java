/*
 * ButterKnife binder for PeripheryFragment that looks up the title, the address line, eight
 * shortcut texts and the refresh icon, throwing if any id is missing. The eight shortcuts and the
 * refresh icon each get their own debouncing listener. Every listener calls the one onClick, which
 * tells them apart by view id. unbind nulls every field but leaves the listeners attached to the
 * views.
 */
package com.belnotec.truck.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class PeripheryFragment$$ViewBinder<T extends PeripheryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTitle and mTvHere are bound without a click listener; mTvHere is where the fragment writes
    // the located address.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_here, "field 'mTvHere'");
    target.mTvHere = finder.<TextView>castView(view, R.id.tv_here, "field 'mTvHere'");
    // The error label names both the field and the method because a missing zb1 view breaks both
    // the binding and the click handling.
    view = finder.findRequiredView(source, R.id.zb1, "field 'mZb1' and method 'onClick'");
    target.mZb1 = finder.<TextView>castView(view, R.id.zb1, "field 'mZb1'");
    // Debounced so that a quick double tap on a shortcut starts the search screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zb2, "field 'mZb2' and method 'onClick'");
    target.mZb2 = finder.<TextView>castView(view, R.id.zb2, "field 'mZb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zb3, "field 'mZb3' and method 'onClick'");
    target.mZb3 = finder.<TextView>castView(view, R.id.zb3, "field 'mZb3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zb4, "field 'mZb4' and method 'onClick'");
    target.mZb4 = finder.<TextView>castView(view, R.id.zb4, "field 'mZb4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zb5, "field 'mZb5' and method 'onClick'");
    target.mZb5 = finder.<TextView>castView(view, R.id.zb5, "field 'mZb5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zb6, "field 'mZb6' and method 'onClick'");
    target.mZb6 = finder.<TextView>castView(view, R.id.zb6, "field 'mZb6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zb7, "field 'mZb7' and method 'onClick'");
    target.mZb7 = finder.<TextView>castView(view, R.id.zb7, "field 'mZb7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zb8, "field 'mZb8' and method 'onClick'");
    target.mZb8 = finder.<TextView>castView(view, R.id.zb8, "field 'mZb8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh icon shares onClick with the shortcuts; its branch restarts location instead of
    // opening a search.
    view = finder.findRequiredView(source, R.id.img_refresh_location, "field 'img_refresh_location' and method 'onClick'");
    target.img_refresh_location = finder.<ImageView>castView(view, R.id.img_refresh_location, "field 'img_refresh_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all eleven view fields so the fragment holds no views after its view is gone; the
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mTvHere = null;
    target.mZb1 = null;
    target.mZb2 = null;
    target.mZb3 = null;
    target.mZb4 = null;
    target.mZb5 = null;
    target.mZb6 = null;
    target.mZb7 = null;
    target.mZb8 = null;
    target.img_refresh_location = null;
  }
}
