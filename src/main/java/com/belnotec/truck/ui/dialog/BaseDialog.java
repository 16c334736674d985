/*
 * Base for title-less dialogs with a transparent window background; the constructor sets the
 * subclass's layout, binds its views, applies full-screen sizing when asked, then calls initView,
 * in that order.
 */
package com.belnotec.truck.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (isMath()) getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Runs inside the super constructor, before any subclass constructor body, so fields a
        // subclass sets in its constructor are still unset here.
        initView(context);
    }

    public abstract int getLayoutId();

    public abstract void initView(Context mContext);

    public abstract boolean isMath();
}
