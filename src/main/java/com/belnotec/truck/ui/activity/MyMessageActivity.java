/*
 * Shows the user's messages as a paged list. Page numbers are sent to the presenter as strings,
 * and each returned page comes back through showMyMessage, which creates the adapter or appends to
 * it. Refresh resets to page 1 and forgets the adapter, while load-more requests the following
 * page. These steps build the same list as the grab-order screen.
 */
package com.belnotec.truck.ui.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.belnotec.truck.R;
import com.belnotec.truck.adapter.MyMessageAdapter;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.MyMessageInfo;
import com.belnotec.truck.present.MyMessagePresent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class MyMessageActivity extends MvpActivity<MyMessagePresent> implements PullLoadMoreRecyclerView.PullLoadMoreListener{

    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    /**
     * One-based page counter. It is turned into text before each presenter call, so page 2 is sent
     * as "2".
     */
    private int currentPage = 1;
    private MyMessageAdapter myMessageAdapter;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(getString(R.string.my_message));
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mPullLoadMoreRecyclerView.setLinearLayout();

        presenter.myMessage(String.valueOf(currentPage));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected MyMessagePresent createPresenter() {
        return new MyMessagePresent();
    }

    /**
     * Stops the pull or load indicator. Then either a new adapter is installed, which happens when
     * the adapter is null after first load or refresh, or the page is appended to the existing
     * adapter's list and the list is redrawn.
     */
    public void showMyMessage(List<MyMessageInfo.ResultEntity> resultEntityList) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(myMessageAdapter == null){
            myMessageAdapter = new MyMessageAdapter(resultEntityList);
            mPullLoadMoreRecyclerView.setAdapter(myMessageAdapter);
        }else{
            myMessageAdapter.getmResultEntityList().addAll(resultEntityList);
            myMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Dropping the adapter means the reply to this page-1 request replaces the list rather
        // than adding to it.
        myMessageAdapter = null;
        currentPage = 1;
        presenter.myMessage(String.valueOf(currentPage));

    }

    @Override
    public void onLoadMore() {
        currentPage++;
        presenter.myMessage(String.valueOf(currentPage));
    }
}
