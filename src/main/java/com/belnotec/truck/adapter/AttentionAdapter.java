/*
 * RecyclerView adapter that lists AttentionInfo entries, each row showing a
 * departure-to-destination label from AppContext.getAddress plus a cancel icon. Taps on the label
 * and on the icon are forwarded, with the item and its position, to the callback given to
 * setAttentionOnclickCallBack. Without a callback, taps are ignored. The list is held by reference
 * and can be swapped with setResultEntityList.
 */
package com.belnotec.truck.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.model.bean.AttentionInfo;

import java.util.ArrayList;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.ViewHolder> {
    private ArrayList<AttentionInfo> mResultEntityList;
    private Activity mActivity;
    private AttentionOnclickCallBack mAttentionOnclickCallBack;


    public AttentionAdapter(Activity context, ArrayList<AttentionInfo> list) {
        mResultEntityList = list;
        mActivity = context;
    }

    public ArrayList<AttentionInfo> getResultEntityList() {
        return mResultEntityList;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setResultEntityList(ArrayList<AttentionInfo> mResultEntityList) {
        this.mResultEntityList = mResultEntityList;
    }


    @Override
    public AttentionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_long_road, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding, such as a position past the list end, is only printed,
        // leaving the row with what it showed before.
        try {
            final AttentionInfo resultEntity = mResultEntityList.get(position);
            String provinceA = resultEntity.getProvinceA();
            String cityA = resultEntity.getCityA();
            String provinceB = resultEntity.getPrivinceB();
            String cityB = resultEntity.getCityB();
            String address = AppContext.getAddress(provinceA,cityA,provinceB,cityB);
            holder.tv_road.setText(address);
            // The listeners capture the position at bind time, so after inserts or removals
            // without a rebind the callback receives an outdated position.
            holder.tv_road.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAttentionOnclickCallBack != null) {
                        mAttentionOnclickCallBack.onClick(resultEntity,position);
                    }
                }
            });
            holder.img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAttentionOnclickCallBack != null) {
                        mAttentionOnclickCallBack.onCancel(resultEntity,position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be created before data arrives.
        return mResultEntityList == null ? 0 : mResultEntityList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through AttentionAdapter$ViewHolder$$ViewBinder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_road)
        TextView tv_road;
        @Bind(R.id.img_cancel)
        ImageView img_cancel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setAttentionOnclickCallBack(AttentionOnclickCallBack attentionOnclickCallBack) {
        mAttentionOnclickCallBack = attentionOnclickCallBack;
    }
    /**
     * onClick fires for a tap on the route text, onCancel for a tap on the cancel icon.
     */
    public interface AttentionOnclickCallBack {
        void onClick(AttentionInfo attentionInfo, int position);

        void onCancel(AttentionInfo attentionInfo,int position);
    }

}
