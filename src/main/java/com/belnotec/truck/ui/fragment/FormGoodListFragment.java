/*
 * Lists goods page by page for the filter held in the fields, asking LongMainActivity for each
 * page and taking the results back through setGoodList. The first view creation, a pull-down and a
 * RESULT_GOOD_SELECT result all null the adapter and restart at page 1, so the next list received
 * replaces what is shown. Scrolling to the end raises the page, and the next list is appended. The
 * filter changes only in onActivityResult, where it is read from the returned intent's extras.
 */
package com.belnotec.truck.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.adapter.LongGoodAdapter;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.ui.activity.LongMainActivity;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;

public class FormGoodListFragment extends Fragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    LongMainActivity mActivity;
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private LongGoodAdapter mLongGoodAdapter;
    /**
     * Page number sent with each request, starting at 1 and raised by one for every load-more.
     */
    int currentPage = 1;
    private String goodsDepartureProvince = "";
    private String goodsDepartureCity = "";
    private String goodsReachedProvince = "";
    private String goodsReachedCity = "";
    private double wishCarLength;
    private int wishCarType;
    private String type = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_form_goods_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = (LongMainActivity) getActivity();
        ButterKnife.bind(this, view);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // Clearing the adapter and page before the first request makes the first setGoodList build
        // a fresh adapter, even when the view is recreated over an old one.
        mLongGoodAdapter = null;
        currentPage = 1;
        findgoods_by_params_v3();

    }

    /**
     * With no adapter, the received list becomes the adapter's list as given, even if it is empty.
     * Otherwise a non-empty list is appended. For example, after a refresh a first page of 10
     * builds the adapter, a load-more page of 10 then gives 20 rows, and an empty page leaves the
     * rows unchanged.
     */
    public void setGoodList(ArrayList<GoodInfo> resultEntityList) {

        LogUtils.e("setGoodList resultEntityList: " + resultEntityList);

        // Ends the pull or load-more indicator first, so it also stops when the page is empty.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (mLongGoodAdapter == null) {
            mLongGoodAdapter = new LongGoodAdapter(mActivity, resultEntityList);
            mPullLoadMoreRecyclerView.setAdapter(mLongGoodAdapter);
        } else {
            if (resultEntityList != null && resultEntityList.size() > 0) {

                mLongGoodAdapter.getmResultEntityList().addAll(resultEntityList);
                mLongGoodAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        mLongGoodAdapter = null;
        currentPage = 1;
        findgoods_by_params_v3();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        findgoods_by_params_v3();
    }

    /**
     * 车型车长搜索订单
     */
    private void findgoods_by_params_v3() {

        String userToken = AppContext.getContext().getUserToken();
        mActivity.findgoods_by_params_v3(
                currentPage,
                goodsDepartureProvince,
                goodsDepartureCity,
                goodsReachedProvince,
                goodsReachedCity,
                wishCarType,
                wishCarLength,
                type,
                userToken);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.i("FormGoodListFragment onActivityResult resultCode :" + resultCode);
        switch (resultCode) {
            case Utils.ResultCode.RESULT_GOOD_SELECT:
                // Missing extras give 0 for the car type and length and null for the place names,
                // and these values go into every later request.
                wishCarType = data.getIntExtra("wishCarType", 0);
                wishCarLength = data.getDoubleExtra("wishCarLength", 0);
                goodsDepartureProvince = data.getStringExtra("provinceA");
                goodsReachedProvince = data.getStringExtra("provinceB");
                goodsDepartureCity = data.getStringExtra("cityA");
                goodsReachedCity = data.getStringExtra("cityB");
                mLongGoodAdapter = null;
                currentPage = 1;
                findgoods_by_params_v3();
                break;
        }
    }
}
