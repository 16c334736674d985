package com.belnotec.truck.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.belnotec.truck.R;
import com.belnotec.truck.adapter.ViewPagerAdapter;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.present.FormManagePresent;
import com.belnotec.truck.ui.fragment.FormManageCompleteFragment;
import com.belnotec.truck.ui.fragment.FormManageFragment;

import java.util.ArrayList;

/**
 * 订单管理: two tabs, the current orders (orderStatus 3, FormManageFragment) and the completed
 * ones (orderStatus 2, FormManageCompleteFragment). The fragments ask for their pages through
 * getFormManageList and get them back through formManageList.
 */
public class FormManageActivity extends MvpActivity<FormManagePresent> {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private FormManageFragment mFormManageFragment;
    private FormManageCompleteFragment mFormManageCompleteFragment;

    @Override
    protected FormManagePresent createPresenter() {
        return new FormManagePresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_form_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(R.string.form_manage);
        // The fragments don't ask for page 1 themselves; each list loads it once its view, and so
        // its list, exists (after the fragment's own onViewCreated).
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == mFormManageFragment) {
                    mFormManageFragment.onRefresh();
                } else if (f == mFormManageCompleteFragment) {
                    mFormManageCompleteFragment.onRefresh();
                }
            }
        }, false);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mFormManageFragment = new FormManageFragment();
        adapter.addFrag(mFormManageFragment, "当前订单");
        mFormManageCompleteFragment = new FormManageCompleteFragment();
        adapter.addFrag(mFormManageCompleteFragment, "已完成");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Called by the fragments: orderStatus 3 from FormManageFragment, 2 from
     * FormManageCompleteFragment.
     */
    public void getFormManageList(int currentPage, int orderStatus) {
        presenter.formManageList(currentPage, orderStatus);
    }

    /**
     * A page of orders from the presenter, handed to the fragment that asked for that orderStatus.
     */
    public void formManageList(int orderStatus, ArrayList<GrabOrder> list) {
        switch (orderStatus) {
            case 3:
                mFormManageFragment.setFormManageList(list);
                break;
            case 2:
                mFormManageCompleteFragment.setFormManageList(list);
                break;
        }
    }
}
