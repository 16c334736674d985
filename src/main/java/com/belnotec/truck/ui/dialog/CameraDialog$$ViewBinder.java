/*
 * Fills CameraDialog's image, text and three button fields from its content view, routes clicks on
 * all three buttons to its onClick, and clears the fields again on unbind.
 */
package com.belnotec.truck.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnotec.truck.R;

public class CameraDialog$$ViewBinder<T extends CameraDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the id is absent, and
   * castView casts the view to the field's type; target is final so the anonymous listeners can
   * capture it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.btn_upload_camera, "field 'mBtnUploadCamera' and method 'onClick'");
    target.mBtnUploadCamera = finder.castView(view, R.id.btn_upload_camera, "field 'mBtnUploadCamera'");
    // The debouncing listener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_album, "field 'mBtnUploadAlbum' and method 'onClick'");
    target.mBtnUploadAlbum = finder.castView(view, R.id.btn_upload_album, "field 'mBtnUploadAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancelPhoto, "field 'mBtnCancelPhoto' and method 'onClick'");
    target.mBtnCancelPhoto = finder.castView(view, R.id.btn_cancelPhoto, "field 'mBtnCancelPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the view fields; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mBtnUploadCamera = null;
    target.mBtnUploadAlbum = null;
    target.mBtnCancelPhoto = null;
  }
}
