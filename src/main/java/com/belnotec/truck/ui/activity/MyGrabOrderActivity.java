/*
 * Shows the user's grab-order history as a paged list. The presenter is asked for a page by number
 * and returns the rows through showGrabOder, which builds the adapter or appends to it.
 * Pull-to-refresh resets the page to 1 and drops the adapter, so the next result starts a new
 * list; load-more moves on to the next page.
 */
package com.belnotec.truck.ui.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.belnotec.truck.R;
import com.belnotec.truck.adapter.MyGrabOderRecyclerAdapter;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.present.MyGrabOrderPresent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class MyGrabOrderActivity extends MvpActivity<MyGrabOrderPresent> implements PullLoadMoreRecyclerView.PullLoadMoreListener{
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    /**
     * One-based number of the page most recently requested. It goes up before each load-more
     * request and goes back to 1 on refresh.
     */
    private int currentPage = 1;
    private MyGrabOderRecyclerAdapter myGrabOderRecyclerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_grab_order;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("抢单记录");
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mPullLoadMoreRecyclerView.setLinearLayout();

        presenter.myGrabOrder(currentPage);
    }

    @Override
    protected MyGrabOrderPresent createPresenter() {
        return new MyGrabOrderPresent();
    }

    /**
     * Ends the refresh or load indicator first. A null adapter means this is the first page or a
     * refresh just happened, so a new adapter replaces whatever the list showed. Otherwise the
     * rows are appended to the adapter's own list and the whole list is redrawn.
     */
    public void showGrabOder(List<GrabOrder> resultEntityList) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(myGrabOderRecyclerAdapter == null){
            myGrabOderRecyclerAdapter = new MyGrabOderRecyclerAdapter(resultEntityList);
            mPullLoadMoreRecyclerView.setAdapter(myGrabOderRecyclerAdapter);
        }else{
            myGrabOderRecyclerAdapter.getmResultEntityList().addAll(resultEntityList);
            myGrabOderRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the adapter makes the next showGrabOder build a new list instead of appending
        // page 1 to old rows.
        myGrabOderRecyclerAdapter = null;
        currentPage = 1;
        presenter.myGrabOrder(currentPage);
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        presenter.myGrabOrder(currentPage);

    }
}
