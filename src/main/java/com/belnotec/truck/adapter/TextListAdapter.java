/*
 * Shows an array of strings through a BaseAdapter, one txt_item_layout row per string. A click on
 * a row's text passes that string and its position to the GoodInfoOnclickCallBack. getView
 * inflates a row only when no recycled view is supplied and keeps the row's ViewHolder in the
 * view's tag, so recycled views skip both the inflation and the ButterKnife lookup.
 */
package com.belnotec.truck.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.R;

public class TextListAdapter extends BaseAdapter {

	private String[] mResultEntityList;
	private GoodInfoOnclickCallBack mGoodInfoOnClickCallBack;
	private Activity mActivity;

	class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.txt_item)
		TextView txt_item;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public TextListAdapter(Activity activity,String[] resultEntityList) {
		super();
		mResultEntityList = resultEntityList;
		mActivity = activity;
	}

    public String[] getResultEntityList() {
        return mResultEntityList;
    }

	@Override
	public int getCount() {
		// A null array counts as empty.
		return mResultEntityList==null?0:mResultEntityList.length;
	}

	@Override
	public Object getItem(int position) {
		return mResultEntityList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.txt_item_layout, parent, false);
			ViewHolder viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);

		}
        // This works for both new and recycled views, since every inflated view had its holder
        // stored as its tag.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

		initializeViews(position, viewHolder);
		return convertView;
	}

	private void initializeViews(final int position, ViewHolder holder) {

        final String goodInfo = mResultEntityList[position];
		holder.txt_item.setText(goodInfo);
        // Each bind sets a new listener in place of the old one, so a recycled row reports its
        // current string and position.
        holder.txt_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGoodInfoOnClickCallBack != null) {
                    mGoodInfoOnClickCallBack.onClick(goodInfo, position);
                }
            }
        });
	}

    public void setGoodInfoOnclickCallBack(GoodInfoOnclickCallBack callBack) {
        mGoodInfoOnClickCallBack = callBack;
    }

    public interface GoodInfoOnclickCallBack {
        void onClick(String goodInfo, int position);
    }

}
