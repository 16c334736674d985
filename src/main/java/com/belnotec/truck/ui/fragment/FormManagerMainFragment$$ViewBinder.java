/*
 * ButterKnife binder that fills the fragment's tab bar, pager and settings icon from its view. It
 * sends icon clicks to the fragment's onClick through a debouncing listener. unbind clears the
 * three fields but leaves the click listener on the view.
 */
package com.belnotec.truck.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class FormManagerMainFragment$$ViewBinder<T extends FormManagerMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.<TabLayout>castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'img_setting' and method 'onClick'");
    target.img_setting = finder.<ImageView>castView(view, R.id.img_setting, "field 'img_setting'");
    // ButterKnife's debouncing listener ignores a tap that follows another too closely, so a quick
    // double tap on the icon reaches onClick once and opens one filter screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.img_setting = null;
  }
}
