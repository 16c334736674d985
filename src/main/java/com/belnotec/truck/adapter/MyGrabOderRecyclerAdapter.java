/*
 * Shows the user's grab orders as RecyclerView rows from item_my_grab_order. onBindViewHolder
 * fills the route, goods, weight and optional description as the grab list does, then picks a
 * status icon from the order status and shows the order's creation time. Rows come from the list
 * passed in or later set through setmResultEntityList, and rows have no click handling.
 */
package com.belnotec.truck.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.R;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.utils.TimeUtils;
import com.belnotec.truck.utils.Utils;

import java.util.List;

/**
 * 我所有抢单的适配器
 */
public class MyGrabOderRecyclerAdapter extends RecyclerView.Adapter<MyGrabOderRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private List<GrabOrder> mResultEntityList;

    public MyGrabOderRecyclerAdapter(List<GrabOrder> resultEntityList) {
        mResultEntityList = resultEntityList;
    }

    public List<GrabOrder> getmResultEntityList() {
        return mResultEntityList;
    }

    /**
     * Replaces the list without notifying; the caller must notify the adapter so rows and count
     * refresh.
     */
    public void setmResultEntityList(List<GrabOrder> mResultEntityList) {
        this.mResultEntityList = mResultEntityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_grab_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position must be below getItemCount, and the list must be non-null, since getItemCount
        // reads it too.
        GrabOrder grabOrder = mResultEntityList.get(position);
        String mStartDetail = grabOrder.getDepartureDetail();
        if (!Utils.isEmpty(mStartDetail)) {
            // "@" splits main and sub address, e.g. "A@B" gives "A" and "B"; with one part the
            // sub line is emptied, as both are with no address, since holders are reused.
            String[] startAddress = mStartDetail.split("\\@");
            holder.tvStartMain.setText(startAddress[0]);
            holder.tvStartSub.setText(startAddress.length >= 2 ? startAddress[1] : "");
        } else {
            holder.tvStartMain.setText("");
            holder.tvStartSub.setText("");
        }
        String mEndDetail = grabOrder.getReachedDetail();
        if (!Utils.isEmpty(mEndDetail)) {
            // Same split rule as the departure address.
            String[] endAddress = mEndDetail.split("\\@");
            holder.tvEndMain.setText(endAddress[0]);
            holder.tvEndSub.setText(endAddress.length >= 2 ? endAddress[1] : "");
        } else {
            holder.tvEndMain.setText("");
            holder.tvEndSub.setText("");
        }
        holder.tvGoodsName.setText(grabOrder.getGoodsName());
        holder.tvWeight.setText(grabOrder.getWeight()+"吨");
        // Visibility is set both ways because a recycled holder keeps its last state.
        if (Utils.isEmpty(grabOrder.getDesc())){
            holder.tvDesc.setVisibility(View.GONE);
        }else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(grabOrder.getDesc());
        }
        // Any non-zero status shows ic_get_order_success; only status 0 shows ic_ger_order_faile.
        if (grabOrder.getOrderStatus() != 0){
            holder.imgStatus.setImageResource(R.mipmap.ic_get_order_success);
        }else {
            holder.imgStatus.setImageResource(R.mipmap.ic_ger_order_faile);

        }

        // This list shows the creation time, where the grab list shows the delivery date.
        holder.tvTime.setText(TimeUtils.millisToLifeString(grabOrder.getCreateTime()));


    }

    @Override
    public int getItemCount() {
        return mResultEntityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_start_main)
        TextView tvStartMain;
        @Bind(R.id.tv_start_sub)
        TextView tvStartSub;
        @Bind(R.id.tv_end_main)
        TextView tvEndMain;
        @Bind(R.id.tv_end_sub)
        TextView tvEndSub;
        @Bind(R.id.img_status)
        ImageView imgStatus;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_weight)
        TextView tvWeight;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_time)
        TextView tvTime;



        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the generated ViewBinder.
            ButterKnife.bind(this, itemView);

        }
    }
}
