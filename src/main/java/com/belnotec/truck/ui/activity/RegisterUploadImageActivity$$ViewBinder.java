/*
 * Wires the upload screen's six image views into the activity's fields and routes clicks on them,
 * and on the next button, to the activity's single onClick method. Each listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks. findRequiredView fails with the
 * quoted description when an id is missing from the layout.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class RegisterUploadImageActivity$$ViewBinder<T extends RegisterUploadImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; each view passes itself, so
        // onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_driving_license, "field 'ivDrivingLicense' and method 'onClick'");
    target.ivDrivingLicense = finder.castView(view, R.id.iv_driving_license, "field 'ivDrivingLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vehicle_license, "field 'ivVehicleLicense' and method 'onClick'");
    target.ivVehicleLicense = finder.castView(view, R.id.iv_vehicle_license, "field 'ivVehicleLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_front, "field 'ivCarFront' and method 'onClick'");
    target.ivCarFront = finder.castView(view, R.id.iv_car_front, "field 'ivCarFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_car_side, "field 'ivCarSide' and method 'onClick'");
    target.ivCarSide = finder.castView(view, R.id.iv_car_side, "field 'ivCarSide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_card, "field 'ivIdCard' and method 'onClick'");
    target.ivIdCard = finder.castView(view, R.id.iv_id_card, "field 'ivIdCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button has no field, so only its listener is set and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.ivDrivingLicense = null;
    target.ivVehicleLicense = null;
    target.ivCarFront = null;
    target.ivCarSide = null;
    target.ivIdCard = null;
  }
}
