/*
 * Fills the newsTitle, content and createDate fields of a MyMessageAdapter.ViewHolder from a row
 * view by resource id, and sets them back to null on unbind so the holder drops its view
 * references.
 */
package com.belnotec.truck.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class MyMessageAdapter$ViewHolder$$ViewBinder<T extends MyMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row, naming the quoted field in its
    // message; castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.newsTitle, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.newsTitle, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.createDate, "field 'createDate'");
    target.createDate = finder.castView(view, R.id.createDate, "field 'createDate'");
  }

  @Override public void unbind(T target) {
    target.newsTitle = null;
    target.content = null;
    target.createDate = null;
  }
}
