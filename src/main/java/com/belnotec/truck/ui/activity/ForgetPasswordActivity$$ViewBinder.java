/*
 * Finds the mobile, code and password inputs and the two buttons in the bound source and stores
 * each in its field of ForgetPasswordActivity; unbind nulls all five. No click listeners are
 * attached here, so the activity wires both buttons itself in initEvent.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails when its id is missing, so the layout must carry all five views.
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode'");
        target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    }

    /**
     * Once these fields are null, the activity's countdown skips its button updates, because it
     * checks btnGetCode for null before each use.
     */
    @Override
    public void unbind(T target) {
        target.etMobile = null;
        target.etCode = null;
        target.btnGetCode = null;
        target.etPassword = null;
        target.btnNext = null;
    }
}
