/*
 * Gives screens a back-arrow title bar, short toasts and one lazily built loading dialog, and owns
 * a subscription group that onDestroy cancels. mActivity and mCompositeSubscription are both set
 * before the init hooks run, so a hook may use them as well as the bound views.
 */
package com.belnotec.truck.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen: sets the layout, binds the views, then runs initData, initView and
 * initEvent in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected CompositeSubscription mCompositeSubscription;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Set before the hooks below, which may use mActivity or add subscriptions to the group.
        mActivity = this;
        mCompositeSubscription = new CompositeSubscription();
        initData();
        initView();
        initEvent();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initEvent() {
    }

    protected void initToolbar(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void initToolbar(int titleRes) {
        initToolbar(getString(titleRes));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen instead of
        // navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showMessage(String msg) {
        // A null message shows an empty toast rather than passing null to Toast.
        Toast.makeText(this, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    public void toast(String msg) {
        showMessage(msg);
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        // The dialog is not shown while the activity is finishing or when it is already visible,
        // so repeated calls show one dialog.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showNetError() {
        showMessage("网络异常，请稍后再试");
    }

    protected void setOnClickListener(View v, View.OnClickListener l) {
        v.setOnClickListener(l);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it is not left on a destroyed window. Unsubscribing
        // stops pending callbacks before the views are unbound after it.
        dismissLoading();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
