/*
 * Connects the registration form's six views to the activity: the mobile, code and password
 * inputs, the get-code button, the agreement checkbox and the next button. Each view is found by
 * its id and cast to its field's type. unbind sets each field back to null.
 */
package com.belnotec.truck.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class RegisterCheckCodeActivity$$ViewBinder<T extends com.belnotec.truck.ui.activity.RegisterCheckCodeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode'");
        target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
        view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
        target.cbAgreement = finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    }

    @Override
    public void unbind(T target) {
        target.etMobile = null;
        target.etCode = null;
        target.etPassword = null;
        target.btnGetCode = null;
        target.cbAgreement = null;
        target.btnNext = null;
    }
}
