/*
 * Hosts two list fragments in a fixed two-tab pager and tracks the device's current province and
 * city from location updates. The settings icon opens a filter screen for whichever tab is showing
 * and passes the tracked place as its start. The result comes back through onActivityResult, which
 * forwards it by result code to the matching child list. Goods lists fetched elsewhere reach the
 * children through setGoodList and setSingleGoodList, which need onViewCreated to have built them
 * first.
 */
package com.belnotec.truck.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.belnotec.truck.R;
import com.belnotec.truck.adapter.ViewPagerAdapter;
import com.belnotec.truck.base.BaseFragment;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.ui.activity.AttentionSelectActivity;
import com.belnotec.truck.ui.activity.GoodSelectActivity;
import com.belnotec.truck.ui.activity.LongMainActivity;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.belnotec.truck.utils.uncommon.BaiduLocationUtils;

import java.util.ArrayList;

public class FormManagerMainFragment extends BaseFragment {


    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.img_setting)
    ImageView img_setting;
    private LongMainActivity mActivity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_long_goods_list;
    }


    private FormGoodListFragment mFormGoodListFragment;
    private FormGoodSingleListFragment mFormGoodSingleListFragment;


    private BaiduLocationUtils baiduLocationUtils;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be LongMainActivity.
        mActivity = (LongMainActivity) getActivity();
        ButterKnife.bind(this, view);
        setupViewPager(viewPager);
        // Must follow setupViewPager, since setupWithViewPager builds its tabs from the adapter
        // already set on the pager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        baiduLocationUtils = new BaiduLocationUtils(getActivity(), new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation mLocation) {
                if (mLocation != null) {
                    String city1 = mLocation.getCity();
                    // Suffixes are stripped only from names longer than two characters, so a
                    // two-character name keeps its suffix instead of shrinking to one character.
                    // Every occurrence is removed, not just a trailing one.
                    if (!Utils.isEmpty(city1) && city1.length() > 2) {
                        city1 = city1.replace("市", "")
                                .replace("县", "")
                                .replace("区", "");
                    }
                    // An empty or missing city keeps the last known value instead of clearing it.
                    if (!Utils.isEmpty(city1)) {
                        curCity = city1;
                    }
                    String Province = mLocation.getProvince();
                    if (!Utils.isEmpty(Province) && Province.length() > 2) {
                        Province = Province.replace("省", "")
                                .replace("市", "")
                                .replace("自治区", "");
                    }
                    if (!Utils.isEmpty(Province)) {
                        curProvince = Province;
                    }
                }
            }
        });
        baiduLocationUtils.initLocation();
    }

    /**
     * The tracked place names stay null until a location with a non-empty name arrives, so an
     * early settings tap sends null start extras.
     */
    private String curCity;
    private String curCountry;

    private String curProvince;


    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        mFormGoodListFragment = new FormGoodListFragment();
        adapter.addFrag(mFormGoodListFragment, "即时");
        mFormGoodSingleListFragment = new FormGoodSingleListFragment();
        adapter.addFrag(mFormGoodSingleListFragment, "定制");
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive when switching tabs, so neither list is rebuilt or
        // loses its data.
        viewPager.setOffscreenPageLimit(2);
    }


    /**
     * Hands a page of goods to the first tab's list; calling this before onViewCreated fails
     * because setupViewPager creates the child.
     */
    public void setGoodList(ArrayList<GoodInfo> goodInfo) {
        mFormGoodListFragment.setGoodList(goodInfo);
    }

    public void setSingleGoodList(ArrayList<GoodInfo> goodInfo) {
        mFormGoodSingleListFragment.setGoodList(goodInfo);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("FormManagerMainFragment onActivityResult resultCode :" + resultCode);
        // Dispatches on resultCode, not requestCode: the two custom result codes go to the second
        // tab's list, the goods-select code goes to the first, and any other code is dropped.
        switch (resultCode) {
            case Utils.ResultCode.RESULT_SET_SINGLE_CODE: //定制
            case Utils.ResultCode.RESULT_ATTENTION_CODE: //定制
                mFormGoodSingleListFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case Utils.ResultCode.RESULT_GOOD_SELECT: //即时
                mFormGoodListFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baiduLocationUtils != null) {
            baiduLocationUtils.onDestroy();
        }
    }

    @OnClick(R.id.img_setting)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_setting:
                // Page 0 opens the goods filter with request code 1, and page 1 opens the
                // attention filter with request code 2; both carry the same start-place extras.
                if (viewPager.getCurrentItem() == 0) {
                    Intent intent_good = new Intent(mActivity, GoodSelectActivity.class);
                    intent_good.putExtra("start_province", curProvince);
                    intent_good.putExtra("start_city", curCity);
                    intent_good.putExtra("start_country", curCountry);
                    startActivityForResult(intent_good, 1);
                } else if (viewPager.getCurrentItem() == 1) {
                    Intent intent_attention = new Intent(mActivity, AttentionSelectActivity.class);
                    intent_attention.putExtra("start_province", curProvince);
                    intent_attention.putExtra("start_city", curCity);
                    intent_attention.putExtra("start_country", curCountry);
                    startActivityForResult(intent_attention, 2);
                }
                break;
            default:
                break;
        }
    }
}
