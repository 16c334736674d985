/*
 * Shows grabbable orders as RecyclerView rows: onCreateViewHolder inflates item_grab_order and
 * binds its views into a ViewHolder, and onBindViewHolder fills them from the GrabOrder at that
 * position. The adapter reads the list passed to its constructor, so the row count and contents
 * follow that list. A tap on a row's grab button goes, with the order's source goods id and the
 * row position, to the callback set by setGrabOnclickCallBack, if one is set.
 */
package com.belnotec.truck.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.R;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.utils.TimeUtils;
import com.belnotec.truck.utils.Utils;

import java.util.List;

/**
 * 可抢订单列表的适配器
 */
public class GrabOderRecyclerAdapter extends RecyclerView.Adapter<GrabOderRecyclerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held as given; getmResultEntityList returns this same list, so changes made through it show
     * up once the adapter is notified.
     */
    private List<GrabOrder> mResultEntityList;
    /**
     * Null until setGrabOnclickCallBack is called; grab taps are dropped while it is null.
     */
    private GrabOnclickCallBack mGrabOnclickCallBack;

    public GrabOderRecyclerAdapter(List<GrabOrder> resultEntityList) {
        mResultEntityList = resultEntityList;
    }

    public List<GrabOrder> getmResultEntityList() {
        return mResultEntityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row gets its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grab_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position must be below getItemCount, else get throws.
        final GrabOrder grabOrder = mResultEntityList.get(position);
        String mStartDetail = grabOrder.getDepartureDetail();
        if (!Utils.isEmpty(mStartDetail)) {
            // "@" separates the main and sub address: "A@B" shows "A" and "B". With no "@", or a
            // trailing one as in "A@", split yields one part and the sub line is emptied, as both
            // lines are when there is no address: the holder may still show an earlier row's.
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
        // Visibility is set in both branches because a recycled holder may still have the
        // description hidden or shown from its last row.
        if (Utils.isEmpty(grabOrder.getDesc())){
            holder.tvDesc.setVisibility(View.GONE);
        }else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(grabOrder.getDesc());
        }
        // Each bind replaces the button's listener, so a recycled holder reports this row's order
        // id and position, not an earlier row's.
        holder. btnGrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mGrabOnclickCallBack !=null){
                    mGrabOnclickCallBack.onClick(grabOrder.getSourceGoodsId(),position);
                }

            }
        });
        holder.tvTime.setText(TimeUtils.millisToLifeString(grabOrder.getDeliveryDate()));
        // A leading space and the yuan sign go before the amount, e.g. amount 80 shows " ¥80".
        holder.tvAmount.setText(" ¥"+grabOrder.getAmount());
        // 0:及时单;1:预约单
        if (grabOrder.getBookedFlag()==0){
            holder.timeType.setText(R.string.real_time);
            holder.timeType.setBackgroundResource(R.drawable.red_round_shape);
        }else {
            holder.timeType.setText(R.string.reservation);
            holder.timeType.setBackgroundResource(R.drawable.blue_round_shape);
        }

    }
    public void setGrabOnclickCallBack(GrabOnclickCallBack grabOnclickCallBack){
        mGrabOnclickCallBack = grabOnclickCallBack;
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
        @Bind(R.id.btn_grab)
        Button btnGrab;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_weight)
        TextView tvWeight;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_service_time)
        TextView tvTime;
        @Bind(R.id.timeType)
        TextView timeType;
        @Bind(R.id.tv_amount)
        TextView tvAmount;



        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the generated ViewBinder.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the source goods id and the adapter position of the row whose grab button was
     * tapped.
     */
    public interface GrabOnclickCallBack {
        public void onClick(int id, int position);
    }
}
