/*
 * Assigns FormManageActivity's tabLayout and viewPager from the layout in bind and nulls both in
 * unbind. Each is required, so bind fails with the quoted field name if the id is missing.
 */
package com.belnotec.truck.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

/**
 * Binds the tabs and the pager of activity_form_manage.
 */
public class FormManageActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.FormManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.<TabLayout>castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Afterwards the activity no longer holds its tab and pager views.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
