/*
 * Shows a paged list of GrabOrder entries in a pull-to-refresh list. The host FormManageActivity
 * fetches each page and feeds it back through setFormManageList. Pulling down, or a RESULT_OK
 * activity result, drops the adapter and restarts at page 1, while pulling up asks for the next
 * page, which setFormManageList appends. An RxBus subscription that lives as long as the view
 * removes orders by scrOrderId when a GrabOrder event arrives.
 */
package com.belnotec.truck.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.R;
import com.belnotec.truck.adapter.FormManageAdapter;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.ui.activity.FormManageActivity;
import com.belnotec.truck.utils.RxBus;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class FormManageFragment extends Fragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    FormManageActivity mActivity;
    private FormManageAdapter mFormManageAdapter;
    private List<GrabOrder> resultEntityList;
    private Subscription mSubscription;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be FormManageActivity; any other host throws
        // ClassCastException here.
        mActivity = ((FormManageActivity) getActivity());
        ButterKnife.bind(this, view);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mPullLoadMoreRecyclerView.setLinearLayout();
        // Subscribes only after binding, since the event handler re-renders through the bound list
        // view.
        toOb();
    }

    private void toOb() {
        mSubscription = RxBus.getInstance().toObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof GrabOrder) {
                            // No page has arrived yet, or the list is empty, so there is nothing
                            // to remove.
                            if(resultEntityList==null || resultEntityList.size()==0){
                                return;
                            }
                             GrabOrder grabOrder =(GrabOrder)o;
                             int id = grabOrder.getScrOrderId();
                             for( int i=0; i<resultEntityList.size(); i++){
                                 if(  resultEntityList.get(i).getScrOrderId() == id){
                                     resultEntityList.remove(i);
                                     // Passes true because resultEntityList is the adapter's own
                                     // list: appending it to itself would duplicate every row, so
                                     // only a redraw is wanted.
                                     setFormManageList(resultEntityList,true);
                                 }
                             }
                        }

                    }
                });
    }


    public void setFormManageList(List<GrabOrder> resultEntityListt) {
        setFormManageList(resultEntityListt,false);
    }

    public void setFormManageList(List<GrabOrder> resultEntityListt, boolean  isrefresh) {
        // Ends the refresh or load-more indicator, whichever request produced this page.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // A null adapter, the state after onRefresh or a RESULT_OK result, means the list starts
        // over from the given page.
        if (mFormManageAdapter == null) {
            mFormManageAdapter = new FormManageAdapter(mActivity, resultEntityListt);
            mPullLoadMoreRecyclerView.setAdapter(mFormManageAdapter);
        } else {
            // Only the addAll depends on isrefresh; notifyDataSetChanged runs in both cases.
            if(!isrefresh)
                mFormManageAdapter.getmResultEntityList().addAll(resultEntityListt);
                mFormManageAdapter.notifyDataSetChanged();
        }
        // Every page shown so far, where RxBus removals look.
        this.resultEntityList = mFormManageAdapter.getmResultEntityList();
    }


    /**
     * The page last requested is reset to 1 on refresh and raised by one per load-more, so two
     * load-mores after a refresh request page 3.
     */
    int currentPage = 1;

    @Override
    public void onRefresh() {
        mFormManageAdapter = null;
        currentPage = 1;
        mActivity.getFormManageList(currentPage, 3);
    }

    @Override
    public void onLoadMore() {
        ++currentPage;
        mActivity.getFormManageList(currentPage, 3);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mFormManageAdapter = null;
            currentPage = 1;
            mActivity.getFormManageList(currentPage, 3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's subscription ends with it; onViewCreated subscribes again.
        mSubscription.unsubscribe();
    }
}
