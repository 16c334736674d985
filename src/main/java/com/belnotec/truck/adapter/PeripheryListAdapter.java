/*
 * Lists places from a Baidu map POI search in a RecyclerView, one item_poi_info row per PoiInfo,
 * showing each place's name and address. A call icon appears only for places with a phone number,
 * and a go icon only for places with a location. Clicks on these icons go to the
 * PeripheryOnclickCallBack set through setPeripheryOnclickCallBack. setPoiResult appends further
 * results to the same list, and the caller must notify the adapter afterwards.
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

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.belnotec.truck.R;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;

import java.util.List;

public class PeripheryListAdapter extends RecyclerView.Adapter<PeripheryListAdapter.ViewHolder> {

	/**
	 * May be null when no result was given; getItemCount then reports 0 rows.
	 */
	private List<PoiInfo> mPoiInfoList;
	private Activity mActivity;
	private PeripheryOnclickCallBack mPeripheryOnclickCallBack;

	class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.img_call)
		ImageView img_call;
		@Bind(R.id.tv_name)
		TextView tv_name;
		@Bind(R.id.tv_address)
		TextView tv_address;
		@Bind(R.id.img_go)
		ImageView img_go;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public PeripheryListAdapter(Activity activity,PoiResult result) {
		mActivity = activity;
        mPoiInfoList = result != null? result.getAllPoi() : null;
	}

    public List<PoiInfo> getPoiInfo() {
        return mPoiInfoList;
    }

    /**
     * Appends the new page to the held list, or adopts it if no list is held; a null result or
     * null list changes nothing. For example, 10 held places plus 10 new ones give 20 rows, but
     * only after the caller notifies the adapter. addAll writes into the list object taken from
     * the first result.
     */
    public void setPoiResult(PoiResult result) {
        List<PoiInfo> list = result != null ? result.getAllPoi() : null;
        if (mPoiInfoList !=null && list !=null) {
            this.mPoiInfoList.addAll(list);
        }else if(mPoiInfoList ==null && list !=null) {
            this.mPoiInfoList = list;
        }
    }

    @Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_poi_info, parent, false);

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {

        try {
            final PoiInfo poiInfo = mPoiInfoList.get(position);
            LogUtils.i("onBindViewHolder position: " + position);
            final String name = poiInfo.name;
            holder.tv_name.setText(name);
            String address = poiInfo.address;
            holder.tv_address.setText(address);

            final String phoneNum = poiInfo.phoneNum;
            // Visibility is set in both branches because holders are reused; otherwise a call icon
            // left visible from an earlier row would show for a place without a number.
            if (!Utils.isEmpty(phoneNum)) {
                holder.img_call.setVisibility(View.VISIBLE);
                holder.img_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPeripheryOnclickCallBack != null) {
                            mPeripheryOnclickCallBack.onCallClick(phoneNum);
                        }
                    }
                });
            } else {
                holder.img_call.setVisibility(View.GONE);
            }

            final LatLng latLng = poiInfo.location;
            if (latLng == null){
                holder.img_go.setVisibility(View.GONE);
            }else{
                holder.img_go.setVisibility(View.VISIBLE);
                holder.img_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored while no callback is set.
                        if (mPeripheryOnclickCallBack != null) {
                            mPeripheryOnclickCallBack.onGoClick(latLng, name);
                        }
                    }
                });
            }
        }catch (Exception e) {
            // Any exception while filling the row is printed and then ignored, so the row may keep
            // values from its previous binding.
            e.printStackTrace();
        }

	}

	@Override
	public int getItemCount() {
        int size = mPoiInfoList == null ? 0 : mPoiInfoList.size();
        LogUtils.i("getItemCount size: " + size);
		return size;
	}

	public void setPeripheryOnclickCallBack(PeripheryOnclickCallBack callBack) {
		mPeripheryOnclickCallBack = callBack;
	}

	public interface PeripheryOnclickCallBack {
		void onCallClick(String number);

		void onGoClick(LatLng start, String name);
	}
}
