/*
 * Hosts the main screen: three tabs kept as fragments in one frame, switched by a bottom bar and
 * starting on the middle tab. onCreate builds the tabs, checks for an app update and registers the
 * user's id as the push alias. Goods queries from the middle tab pass through this activity to
 * LongGoodListPresent, whose results come back through getGoodsSuccess and getSingleGoodsSuccess
 * and go on to that fragment.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.present.LongGoodListPresent;
import com.belnotec.truck.ui.fragment.FormManagerMainFragment;
import com.belnotec.truck.ui.fragment.PeripheryFragment;
import com.belnotec.truck.ui.fragment.SetFragment;
import com.belnotec.truck.utils.UpdatedVersionUtil;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Set;

public class LongMainActivity extends MvpActivity<LongGoodListPresent> {
    @Bind(R.id.rl_left)
    RelativeLayout mRlLeft;
    @Bind(R.id.rl_main)
    LinearLayout mRlMain;
    @Bind(R.id.rl_settings)
    LinearLayout mRlSettings;
    @Bind(R.id.bottom_bar)
    LinearLayout mBottomBar;
    @Bind(R.id.fly_main)
    FrameLayout mFlyMain;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_left)
    TextView mTvLeft;
    @Bind(R.id.iv_main)
    ImageView mIvMain;
    @Bind(R.id.tv_main)
    TextView mTvMain;
    @Bind(R.id.iv_settings)
    ImageView mIvSettings;
    @Bind(R.id.tv_setting)
    TextView mTvSetting;
    /**
     * 1111 matches no tab; isFirst keeps the first setSelected from indexing with it, and after
     * that call it holds 0, 1 or 2.
     */
    private int currentTabIndex = 1111;// 当前选中的导航项
    /**
     * True until the first setSelected, which must hide every tab already added rather than only
     * the previous one.
     */
    private boolean isFirst = true;
    //本地Fragment对象集合
    private Fragment[] fragments;
    private PeripheryFragment mPeripheryFragment;
    private FormManagerMainFragment mFormManagerMainFragment;
    private SetFragment mSetFragment;

    //fragment管理器
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFragment looks up restored tabs by tag, so it has to run after super.onCreate, where
        // the fragment manager restores its saved state.
        initFragment();
        UpdatedVersionUtil.updatedVersion(mActivity, false);
        // The alias is the user id as decimal text; the callback only logs the result code and
        // alias.
        JPushInterface.setAlias(getApplication(), String.valueOf(AppContext.getContext().getUserInfo().getUserId()), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                LogUtils.i("JPushInterface setAlias gotResult" + " i: " + i + " ,s : " + s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("LongMainActivity onActivityResult" + " requestCode: " + requestCode + " ,resultCode : " + resultCode);
        // Dispatch is by result code, not request code: only RESULT_SET_SINGLE_CODE reaches the
        // middle tab, and other results stop here.
        switch (resultCode) {
            case Utils.ResultCode.RESULT_SET_SINGLE_CODE:
                mFormManagerMainFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected LongGoodListPresent createPresenter() {
        return new LongGoodListPresent();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // After a recreate the manager has brought back the tabs added before, tagged by their
        // index; those are kept, so that no second copy is added over them.
        mPeripheryFragment = (PeripheryFragment) fragmentManager.findFragmentByTag("0");
        mFormManagerMainFragment = (FormManagerMainFragment) fragmentManager.findFragmentByTag("1");
        mSetFragment = (SetFragment) fragmentManager.findFragmentByTag("2");
        if (mPeripheryFragment == null) mPeripheryFragment = new PeripheryFragment();
        if (mFormManagerMainFragment == null) mFormManagerMainFragment = new FormManagerMainFragment();
        if (mSetFragment == null) mSetFragment = new SetFragment();
        // Array order fixes each tab's index: 0 periphery, 1 form manager, 2 settings, and the
        // index is also the tag each tab is added under.
        fragments = new Fragment[]{mPeripheryFragment, mFormManagerMainFragment, mSetFragment};
        //默认显示第二个fragment
        setSelected(1);
    }

    private void setSelected(int position) {
        // A tap on the tab already open only stores the index again; the first call always passes,
        // so the start tab gets shown.
        if (isFirst || currentTabIndex != position) {

            changeStyle(position);

            FragmentTransaction trx = fragmentManager.beginTransaction();
            if (isFirst) {
                isFirst = !isFirst;
                // Restored tabs come back as they were shown; only the selected one stays.
                for (Fragment fragment : fragments) {
                    if (fragment.isAdded()) trx.hide(fragment);
                }
            } else {
                // After the first call only one tab is visible, so hiding the previous one is
                // enough.
                trx.hide(fragments[currentTabIndex]);
            }
            // A tab is added to the frame only the first time it is shown, under its index as tag;
            // after that it is only hidden and shown, so it keeps its views and state.
            if (!fragments[position].isAdded()) {
                trx.add(R.id.fly_main, fragments[position], String.valueOf(position));
            }
            // commitAllowingStateLoss lets a switch go through even after the activity's state was
            // saved, though that saved state will not include it.
            trx.show(fragments[position]).commitAllowingStateLoss();

        }
        // Example: going from tab 1 to tab 0 hides tab 1, adds tab 0 under tag "0" if new, shows
        // it, and the index becomes 0.
        currentTabIndex = position;
    }

    /**
     * Resets all three tabs to the dark unselected look, then marks only the chosen index in red;
     * an index outside 0 to 2 leaves every tab unselected.
     */
    private void changeStyle(int index) {
        mIvLeft.setImageResource(R.mipmap.dw);
        mTvLeft.setTextColor(getResources().getColor(R.color.dark));
        mIvMain.setImageResource(R.mipmap.hw);
        mTvMain.setTextColor(getResources().getColor(R.color.dark));
        mIvSettings.setImageResource(R.mipmap.tc_person2);
        mTvSetting.setTextColor(getResources().getColor(R.color.dark));
        switch (index) {
            case 0:
                mIvLeft.setImageResource(R.mipmap.dw2);
                mTvLeft.setTextColor(getResources().getColor(R.color.app_red));
                break;
            case 1:
                mIvMain.setImageResource(R.mipmap.hw_2);
                mTvMain.setTextColor(getResources().getColor(R.color.app_red));
                break;
            case 2:
                mIvSettings.setImageResource(R.mipmap.tc_person);
                mTvSetting.setTextColor(getResources().getColor(R.color.app_red));
                break;

        }
    }

    @OnClick({R.id.rl_left, R.id.rl_main, R.id.rl_settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                setSelected(0);
                break;
            case R.id.rl_main:
                setSelected(1);
                break;
            case R.id.rl_settings:
                setSelected(2);
                break;
        }
    }

    /**
     * Only forwards the query to the presenter; the answer arrives later through one of the
     * success methods below.
     */
    public void findgoods_by_params_v3(int page, String goodsDepartureProvince, String goodsDepartureCity,
                                       String goodsReachedProvince, String goodsReachedCity, int wishCarType,
                                       double wishCarLength, String type, String userToken) {
        presenter.findgoods_by_params_v3(page, goodsDepartureProvince, goodsDepartureCity,
                goodsReachedProvince, goodsReachedCity, wishCarType,
                wishCarLength, type, userToken);
    }

    /**
     * Called by the presenter and handed on to the form manager tab, which exists from onCreate
     * on.
     */
    public void getGoodsSuccess(ArrayList<GoodInfo> resultEntities) {
        LogUtils.d("getGoodsSuccess goodInfo: " + resultEntities);
        mFormManagerMainFragment.setGoodList(resultEntities);
    }

    public void getSingleGoodsSuccess(ArrayList<GoodInfo> resultEntities) {
        LogUtils.d("getGoodsSuccess goodInfo: " + resultEntities);
        mFormManagerMainFragment.setSingleGoodList(resultEntities);
    }

    public void findgoods_by_focuseline_v3(int currentPage, int userId, String userToken) {
        presenter.findgoods_by_focuseline_v3(currentPage, userId, userToken);
    }
}
