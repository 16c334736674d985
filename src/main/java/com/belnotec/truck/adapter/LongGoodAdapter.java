/*
 * Lists goods offers as RecyclerView rows built from item_goods: onBindViewHolder turns each
 * GoodInfo into name, weight, car length and type, a route, a time text and a goods-type icon, and
 * keeps the offer's source goods id on the holder. Tapping a row starts GoodDetailActivity with
 * that id under the extra "sourceGoodId". The activity passed in serves both the car type lookup
 * in AppContext and the start of the detail screen.
 */
package com.belnotec.truck.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.ui.activity.GoodDetailActivity;
import com.belnotec.truck.utils.TimeUtils;
import com.belnotec.truck.utils.Utils;

import java.util.ArrayList;

public class LongGoodAdapter extends RecyclerView.Adapter<LongGoodAdapter.ViewHolder> {
    /**
     * Kept as given; a null list yields no rows.
     */
    private ArrayList<GoodInfo> mResultEntityList;
    private Activity mActivity;

    public LongGoodAdapter(Activity activity,ArrayList<GoodInfo> resultEntityList) {
        mResultEntityList = resultEntityList;
        mActivity = activity;
    }

    public ArrayList<GoodInfo> getmResultEntityList() {
        return mResultEntityList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding, such as a car type beyond the type list, is printed and the
        // rest of this row is left as it was.
        try {
            GoodInfo resultEntity = mResultEntityList.get(position);
            // The click listener, set once per holder, reads this field when tapped, so storing it
            // here makes a recycled row open the offer it now shows.
            holder.sourceGoodId = resultEntity.getSourceGoodsId();
            holder.txt_goods_name.setText(resultEntity.getGoodsName());
            String goodsWeight = resultEntity.getGoodsWeight();
            // Empty weight hides the view; otherwise the ton unit follows, e.g. "12" shows "12吨".
            if (Utils.isEmpty(goodsWeight)) {
                holder.txt_goods_weight.setVisibility(View.GONE);
            } else {
                holder.txt_goods_weight.setText(goodsWeight + "吨");
                holder.txt_goods_weight.setVisibility(View.VISIBLE);
            }

            String carLength = resultEntity.getWishCarLength();
            // Empty length shows the fixed "不限制" text; otherwise the meter unit follows, e.g.
            // "9.6" shows "9.6米".
            if (Utils.isEmpty(carLength)) {
                carLength ="不限制";
            } else {
                carLength += "米";
            }
            holder.txt_goods_car_length.setText(carLength);

            String car_type = resultEntity.getWishCarType();
            // Empty or non-numeric text maps to type 0 and negatives clamp to 0, e.g. "-2" gives 0,
            // so getCarType never receives a negative value.
            if (Utils.isEmpty(car_type)) {
                car_type = "0";
            }
            int car_type_int = Utils.toInt(car_type);
            if (car_type_int < 0) {
                car_type_int = 0;
            }
            String carTypeStr = AppContext.getCarType(mActivity,car_type_int);
            holder.txt_goods_car_type.setText(carTypeStr);

            String departureCity = resultEntity.getGoodsDepartureCity();
            // Each end of the route falls back to its province when the city is empty, e.g. an
            // empty departure city with province P and reached city C gives "P - C".
            if (Utils.isEmpty(departureCity)) {
                departureCity = resultEntity.getGoodsDepartureProvince();
            }
            String reachedCity = resultEntity.getGoodsReachedCity();
            if (Utils.isEmpty(reachedCity)) {
                reachedCity = resultEntity.getGoodsReachedProvince();
            }
            holder.txt_address.setText(departureCity + " - " + reachedCity);

            String time = resultEntity.getReleaseTime();
            // Release time is preferred and delivery time is used only when it is empty; the
            // chosen text goes to TimeUtils.switchTime with the current time in milliseconds as a
            // string.
            if (Utils.isEmpty(time)) {
                time = resultEntity.getDeliveryTime();
            }
            String timerStr = TimeUtils.switchTime(String.valueOf(System.currentTimeMillis()), time);
            holder.txt_time.setText(timerStr);

            String goodsType = resultEntity.getGoodsType();//货源类型(1:整车;2:零担)
            // Type "2" hides car length and type, "1" shows them, and any other value shows them
            // and hides only the icon.
            if (TextUtils.equals(AppContext.GoodsType.LCL, goodsType)) {
                holder.img_goods_type.setImageResource(R.mipmap.icon_lcl);
                holder.txt_goods_car_length.setVisibility(View.GONE);
                holder.txt_goods_car_type.setVisibility(View.GONE);
                holder.img_goods_type.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(AppContext.GoodsType.VEHICLE, goodsType)) {
                holder.img_goods_type.setImageResource(R.mipmap.icon_vehicle);
                holder.img_goods_type.setVisibility(View.VISIBLE);
                holder.txt_goods_car_length.setVisibility(View.VISIBLE);
                holder.txt_goods_car_type.setVisibility(View.VISIBLE);
            } else {
                holder.img_goods_type.setVisibility(View.GONE);
                holder.txt_goods_car_length.setVisibility(View.VISIBLE);
                holder.txt_goods_car_type.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is asked for.
        return mResultEntityList == null ? 0 : mResultEntityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_goods_name)
        TextView txt_goods_name;

        @Bind(R.id.txt_goods_weight)
        TextView txt_goods_weight;

        @Bind(R.id.txt_goods_car_length)
        TextView txt_goods_car_length;

        @Bind(R.id.txt_goods_car_type)
        TextView txt_goods_car_type;

        @Bind(R.id.txt_address)
        TextView txt_address;

        @Bind(R.id.img_goods_type)
        ImageView img_goods_type;

        @Bind(R.id.txt_time)
        TextView txt_time;

        /**
         * Source goods id of the offer bound last; null until the first bind sets it.
         */
        public String sourceGoodId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once when the holder is made, not on each bind, so it depends on
            // onBindViewHolder keeping sourceGoodId current.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, GoodDetailActivity.class);
                    intent.putExtra("sourceGoodId", sourceGoodId);
                    mActivity.startActivity(intent);
                }
            });

        }
    }
}
