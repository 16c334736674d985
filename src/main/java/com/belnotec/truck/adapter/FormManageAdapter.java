/*
 * RecyclerView adapter that turns GrabOrder records into order cards. Each card shows service
 * time, departure and destination with an optional gray second line, amount, weight, goods name, a
 * status label and a real-time or reservation badge. Tapping a card opens FormDetailActivity with
 * that order's getScrOrderId value under the extra "orderId". The list is kept by reference and
 * must not be null, since getItemCount reads its size directly.
 */
package com.belnotec.truck.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.R;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.ui.activity.FormDetailActivity;
import com.belnotec.truck.utils.TimeUtils;
import com.belnotec.truck.utils.Utils;

import java.util.List;

public class FormManageAdapter extends RecyclerView.Adapter<FormManageAdapter.ViewHolder> {
    private List<GrabOrder> mResultEntityList;
    Activity mActivity;
    public FormManageAdapter(Activity context, List<GrabOrder> list) {
        mResultEntityList = list;
        mActivity = context;
    }

    public List<GrabOrder> getmResultEntityList() {
        return mResultEntityList;
    }


    @Override
    public FormManageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.form_manage_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A failure anywhere in binding is only printed, so fields after the failing step keep the
        // values from the row's previous use.
        try {
            GrabOrder resultEntity = mResultEntityList.get(position);
            holder.serviceTime.setText(TimeUtils.millisToLifeString(resultEntity.getCreateTime()));

            String grayFontTag = "<font color=\"gray\">";
            String departureDetail = resultEntity.getDepartureDetail();
            if (!Utils.isEmpty(departureDetail)) {
                // Split on "@": the first part is the main line and the second is shown gray on a
                // new line, so "Dock 5@North gate" renders "Dock 5" then gray "North gate"; text
                // after a second "@" is dropped.
                String[] startStrs = departureDetail.split("@");
                String startPointStr = startStrs[0] + (startStrs.length > 1 ? "<br/>" + grayFontTag + startStrs[1] : "");
                holder.start_point.setText(Html.fromHtml(startPointStr));
            } else {
                holder.start_point.setText("");
            }

            String reachedDetail = resultEntity.getReachedDetail();
            if (!Utils.isEmpty(reachedDetail)) {
                String[] endStrs = reachedDetail.split("@");
                String endPointStr = endStrs[0] + (endStrs.length > 1 ? "<br/>" + grayFontTag + endStrs[1] : "");
                holder.end_point.setText(Html.fromHtml(endPointStr));
            } else {
                holder.end_point.setText("");
            }
            // Amount and weight are the raw values with the units 元 and 吨 appended.
            holder.amount.setText(resultEntity.getAmount() + "元");
            holder.weight.setText(resultEntity.getWeight() + "吨");
            holder.goods.setText(resultEntity.getGoodsName());
            // Only statuses 2 to 5 have labels; any other value leaves the status text from the
            // holder's earlier binding.
            switch (resultEntity.getOrderStatus()) {
                case 2:
                    holder.tvWorkStatus.setText("待装货");
                    break;
                case 3:
                    holder.tvWorkStatus.setText("送货中");
                    break;
                case 4:
                    holder.tvWorkStatus.setText("待收货");
                    break;
                case 5:
                    holder.tvWorkStatus.setText("已完成");
                    break;

            }

            // bookedFlag 0 marks a real-time order with a red badge and a date formatted through
            // the two-argument millisToLifeString with false. Any other flag is a reservation with
            // a blue badge and the one-argument form.
            if (resultEntity.getBookedFlag() == 0) {
                holder.timeType.setText(R.string.real_time);
                holder.timeType.setBackgroundResource(R.drawable.red_round_shape);
                holder.createTime.setText(TimeUtils.millisToLifeString(resultEntity.getDeliveryDate(),false));
            } else {
                holder.timeType.setText(R.string.reservation);
                holder.timeType.setBackgroundResource(R.drawable.blue_round_shape);
                holder.createTime.setText(TimeUtils.millisToLifeString(resultEntity.getDeliveryDate()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return mResultEntityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.timeType)
        TextView timeType;
        @Bind(R.id.createTime)
        TextView createTime;
        @Bind(R.id.tv_work_status)
        TextView tvWorkStatus;
        @Bind(R.id.start_point)
        TextView start_point;
        @Bind(R.id.end_point)
        TextView end_point;
        @Bind(R.id.amount)
        TextView amount;

        @Bind(R.id.weight)
        TextView weight;
        @Bind(R.id.goods)
        TextView goods;
        @Bind(R.id.serviceTime)
        TextView serviceTime;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handler reads the layout position at tap time, not bind time, so it follows the
            // row's current place in the list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, FormDetailActivity.class);
                    intent.putExtra("orderId",mResultEntityList.get(getLayoutPosition()).getScrOrderId());
                    mActivity.startActivity(intent);
                }
            });


        }

    }
}
