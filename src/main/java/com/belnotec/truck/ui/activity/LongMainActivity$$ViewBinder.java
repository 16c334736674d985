/*
 * Wires LongMainActivity's bottom tab bar: bind finds each required view by id and casts it into
 * the matching activity field, and it gives each of the three tab containers a debounced click
 * listener that calls the same onClick, so the activity tells the tabs apart by view id. unbind
 * sets every bound field back to null, so the activity no longer holds those views after it.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class LongMainActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.LongMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    // One view serves both the mRlLeft field and the click handler, which is why the lookup
    // message names both; a missing rl_left stops bind before any later field is set.
    view = finder.findRequiredView(source, R.id.rl_left, "field 'mRlLeft' and method 'onClick'");
    target.mRlLeft = finder.castView(view, R.id.rl_left, "field 'mRlLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main, "field 'mIvMain'");
    target.mIvMain = finder.castView(view, R.id.iv_main, "field 'mIvMain'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'mRlMain' and method 'onClick'");
    target.mRlMain = finder.castView(view, R.id.rl_main, "field 'mRlMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_settings, "field 'mIvSettings'");
    target.mIvSettings = finder.castView(view, R.id.iv_settings, "field 'mIvSettings'");
    view = finder.findRequiredView(source, R.id.rl_settings, "field 'mRlSettings' and method 'onClick'");
    target.mRlSettings = finder.castView(view, R.id.rl_settings, "field 'mRlSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound only as fields and get no listener of their own; the activity
    // uses the icons and labels to mark which tab is selected.
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = finder.castView(view, R.id.bottom_bar, "field 'mBottomBar'");
    view = finder.findRequiredView(source, R.id.fly_main, "field 'mFlyMain'");
    target.mFlyMain = finder.castView(view, R.id.fly_main, "field 'mFlyMain'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
    target.mTvLeft = finder.castView(view, R.id.tv_left, "field 'mTvLeft'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'mTvMain'");
    target.mTvMain = finder.castView(view, R.id.tv_main, "field 'mTvMain'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting'");
    target.mTvSetting = finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
  }

  @Override
  public void unbind(T target) {
    target.mIvLeft = null;
    target.mRlLeft = null;
    target.mIvMain = null;
    target.mRlMain = null;
    target.mIvSettings = null;
    target.mRlSettings = null;
    target.mBottomBar = null;
    target.mFlyMain = null;
    target.mTvLeft = null;
    target.mTvMain = null;
    target.mTvSetting = null;
  }
}
