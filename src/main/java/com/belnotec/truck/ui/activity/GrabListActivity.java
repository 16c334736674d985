/*
 * Shows a paged list of orders the driver can grab and leaves the network calls to
 * GrabListPresent. initView makes the activity the list's pull listener and calls refresh, which
 * leads to onRefresh. onRefresh and onLoadMore ask the presenter for a page, and the presenter
 * answers through getOrderSuccess. A null adapter means the next result starts a new list;
 * otherwise results are appended.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.adapter.GrabOderRecyclerAdapter;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.present.GrabListPresent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;

public class GrabListActivity extends MvpActivity<GrabListPresent> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private GrabOderRecyclerAdapter mAdapter;
    /**
     * Page numbers start at 1; onRefresh resets to 1 and onLoadMore adds one before asking, so two
     * scrolls to the bottom after a refresh ask for pages 2 and 3.
     */
    private int currentPage = 1;
    private int mGrabPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_list;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.refresh();
    }

    @OnClick(R.id.btn_my_grab_order)
    public void toMyOrder(View view) {
        startActivity(new Intent(this, MyGrabOrderActivity.class));
    }

    @Override
    protected GrabListPresent createPresenter() {
        return new GrabListPresent();
    }

    public void getOrderSuccess(ArrayList<GrabOrder> grabOrders) {
        // The refresh or load-more indicator is stopped first, for a new list and an appended page
        // alike.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // Null here means the first page after a refresh: a new adapter takes the list and the
        // grab callback is set once for it.
        if (mAdapter == null) {
            mAdapter = new GrabOderRecyclerAdapter(grabOrders);
            mPullLoadMoreRecyclerView.setAdapter(mAdapter);
            mAdapter.setGrabOnclickCallBack(new GrabOderRecyclerAdapter.GrabOnclickCallBack() {
                @Override
                public void onClick(int orderId, int position) {
                    // Grabbing sends the order id with the signed-in user's id and token, and the
                    // tapped row's position is kept in mGrabPosition.
                    presenter.grabOrder(orderId, AppContext.getContext().getUserInfo().getUserId(), AppContext.getContext().getUserToken());
                    mGrabPosition = position;
                }
            });
        } else {
            mAdapter.getmResultEntityList().addAll(grabOrders);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void grabOderSuccess() {
    }

    @Override
    public void onRefresh() {
        // Dropping the adapter makes the next getOrderSuccess build a fresh list instead of
        // appending to old rows.
        mAdapter = null;
        currentPage = 1;
        presenter.getOrderList(currentPage, AppContext.getContext().getLatitude(), AppContext.getContext().getLongitude(), AppContext.getContext().getUserToken());
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        presenter.getOrderList(currentPage, AppContext.getContext().getLatitude(), AppContext.getContext().getLongitude(), AppContext.getContext().getUserToken());
    }
}
