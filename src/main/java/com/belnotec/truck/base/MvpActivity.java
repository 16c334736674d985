package com.belnotec.truck.base;

import android.os.Bundle;

/**
 * A screen with a presenter. The presenter is attached before the layout hooks run, since they
 * may call it, and released when the screen is destroyed.
 */
public abstract class MvpActivity<P extends BasePresent> extends BaseActivity {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
