/*
 * Looks up the feedback input and the commit button by id in the source and casts them into the
 * FeedBackActivity fields. unbind nulls both fields so the activity stops referring to the views.
 */
package com.belnotec.truck.ui.activity.person;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.editText_feedback_input,
                "field 'editText_feedback_input'");
        // castView casts the found view to the field's declared type, which here is EditText.
        target.editText_feedback_input = finder.castView(view, R.id.editText_feedback_input,
                "field 'editText_feedback_input'");
        view = finder.findRequiredView(source, R.id.btn_feedback_commit, "field 'btn_feedback_commit'");
        target.btn_feedback_commit = finder.castView(view, R.id.btn_feedback_commit,
                "field 'btn_feedback_commit'");
    }

    @Override
    public void unbind(T target) {
        target.editText_feedback_input = null;
        target.btn_feedback_commit = null;
    }
}
