/*
 * Lists goods for the user's followed lines, asking LongMainActivity for each page with the page
 * number, user id and token, and taking the lists back through setGoodList. A header row shows
 * whether the saved set_single preference is on, and tapping it opens SetSingleSelectActivity.
 * When a result comes back, RESULT_SET_SINGLE_CODE re-reads that preference and reloads from page
 * 1, and RESULT_ATTENTION_CODE only reloads. A refresh nulls the adapter so the next list replaces
 * the rows, while load-more raises the page so the next list is appended.
 */
package com.belnotec.truck.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.adapter.LongGoodAdapter;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.ui.activity.LongMainActivity;
import com.belnotec.truck.ui.activity.SetSingleSelectActivity;
import com.belnotec.truck.utils.SharePrefsHelper;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;

public class FormGoodSingleListFragment extends Fragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    LongMainActivity mActivity;
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private LongGoodAdapter mLongGoodAdapter;
    int currentPage = 1;
    @Bind(R.id.rl_top)
    RelativeLayout rl_top;
    @Bind(R.id.txt_set_single_status)
    TextView txt_set_single_status;
    private SharePrefsHelper mSharePrefsHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_form_single_goods_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = (LongMainActivity) getActivity();
        ButterKnife.bind(this, view);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // setSingle writes to a bound view, so it has to follow ButterKnife.bind.
        setSingle();
        findgoods_by_focuseline_v3();

    }

    /**
     * The first list at start or after a refresh builds the adapter from the list as given. Later
     * non-empty lists are appended and empty ones change nothing; for example, 10 rows plus a page
     * of 10 gives 20.
     */
    public void setGoodList(ArrayList<GoodInfo> resultEntityList) {

        LogUtils.e("setGoodList resultEntityList: " + resultEntityList);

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
        // Nulling the adapter makes the next setGoodList call replace the rows instead of
        // appending to them.
        mLongGoodAdapter = null;
        currentPage = 1;
        findgoods_by_focuseline_v3();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        findgoods_by_focuseline_v3();
    }


    /**
     * 订阅推送
     */
    private void findgoods_by_focuseline_v3() {

        int userId = AppContext.getContext().getUserInfo().getUserId();
        String userToken = AppContext.getContext().getUserToken();
        mActivity.findgoods_by_focuseline_v3(
                currentPage,
                userId,
                userToken);

    }

    @OnClick(R.id.rl_top)
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_top:

                Intent intent = new Intent(mActivity, SetSingleSelectActivity.class);
                // Request code 1 is never checked. onActivityResult acts on the result code alone.
                // The activity starts it, and LongMainActivity forwards result 1 to this page.
                mActivity.startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Reads set_single from the share_prefs store, which gives 0 when the key is unset. A value of
     * 0 shows 已开启 in bg_color_00bb00, 1 shows 已关闭 in txt_red_color_A04242, and any other value
     * leaves the label as it was. The helper is created on first use and then reused.
     */
    private void setSingle() {

        if (mSharePrefsHelper == null) {
            mSharePrefsHelper = new SharePrefsHelper("share_prefs");
        }
        int set_single = mSharePrefsHelper.getInt("set_single", 0);
        switch (set_single) {

            case 0:
                txt_set_single_status.setText("已开启");
                txt_set_single_status.setTextColor(getActivity().getResources().getColor(R.color.bg_color_00bb00));

                break;

            case 1:
                txt_set_single_status.setText("已关闭");
                txt_set_single_status.setTextColor(getActivity().getResources().getColor(R.color.txt_red_color_A04242));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {

            // The setting may have changed, so the label is updated before page 1 is reloaded.
            case Utils.ResultCode.RESULT_SET_SINGLE_CODE:
                setSingle();
                onRefresh();
                break;

            case Utils.ResultCode.RESULT_ATTENTION_CODE:
                onRefresh();
                break;
        }
    }
}
