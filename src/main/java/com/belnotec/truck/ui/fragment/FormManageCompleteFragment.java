/*
 * Shows the FormManageActivity order list page by page, asking the activity for a page with
 * getFormManageList and taking the lists back through setFormManageList. While the view exists, a
 * subscription to RxBus drops a posted GrabOrder from the shown list by scrOrderId and redraws the
 * list. A pull-down and a RESULT_OK activity result null the adapter and request page 1, so the
 * next list received replaces the rows. Load-more raises the page, so the next list is appended.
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

public class FormManageCompleteFragment extends Fragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    FormManageActivity mActivity;
    int currentPage = 1;
    private FormManageAdapter mFormManageAdapter;
    private List<GrabOrder> resultEntityList;
    private Subscription mSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_form_manage_complete, container, false);
    }

    /**
     * Subscribes to every object posted on the shared RxBus and keeps the Subscription so
     * onDestroyView can end it; objects other than GrabOrder are ignored.
     */
    private void toOb() {
        mSubscription = RxBus.getInstance().toObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                        if (o instanceof GrabOrder) {
                            // There is nothing to remove before a page has arrived, or when the
                            // list is empty.
                            if (resultEntityList == null || resultEntityList.size() == 0) {
                                return;
                            }
                            int id = ((GrabOrder) o).getScrOrderId();
                            // Each index whose scrOrderId matches is removed and the list is
                            // redrawn right away. isRefresh is true because the list is the
                            // adapter's own and must not be appended to itself.
                            for (int i = 0; i < resultEntityList.size(); i++) {
                                if (resultEntityList.get(i).getScrOrderId() == (id)) {
                                    resultEntityList.remove(i);
                                    setFormManageList(resultEntityList, true);
                                }
                            }
                        }
                    }
                });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActivity = (FormManageActivity) getActivity();
        ButterKnife.bind(this, view);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mPullLoadMoreRecyclerView.setLinearLayout();
        toOb();
    }

    public void setFormManageList(List<GrabOrder> resultEntityList) {
        setFormManageList(resultEntityList, false);
    }

    /**
     * isRefresh true means the list was already changed in place, so it is only redrawn, and false
     * appends the new page. With no adapter, the given list becomes the adapter's list whatever
     * isRefresh is. So after onRefresh a first page of 10 rows replaces the old rows, and a later
     * page of 10 brings the count to 20.
     */
    public void setFormManageList(List<GrabOrder> resultEntityList, boolean isRefresh) {

        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (mFormManageAdapter == null) {
            mFormManageAdapter = new FormManageAdapter(mActivity, resultEntityList);
            mPullLoadMoreRecyclerView.setAdapter(mFormManageAdapter);
        } else {
            if (!isRefresh) {
                mFormManageAdapter.getmResultEntityList().addAll(resultEntityList);
            }
            mFormManageAdapter.notifyDataSetChanged();
        }
        // Every page shown so far, where RxBus removals look.
        this.resultEntityList = mFormManageAdapter.getmResultEntityList();
    }

    @Override
    public void onRefresh() {
        mFormManageAdapter = null;
        currentPage = 1;

        // Page 1 is requested with the same second argument, 2, that every request here uses.
        mActivity.getFormManageList(currentPage, 2);

    }

    @Override
    public void onLoadMore() {

        currentPage++;
        mActivity.getFormManageList(currentPage, 2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            mFormManageAdapter = null;
            currentPage = 1;
            mActivity.getFormManageList(currentPage, 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's subscription ends with it; onViewCreated subscribes again.
        mSubscription.unsubscribe();
    }
}
