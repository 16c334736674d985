/*
 * Shows a list of message entries in a RecyclerView, one my_message_item row per entry.
 * onCreateViewHolder inflates each row, and ButterKnife binds its three text views inside the
 * ViewHolder constructor. onBindViewHolder then copies the title, content and date of the entry at
 * that position into those views. The constructor keeps the list it is given rather than copying
 * it, so later changes to that list appear once the RecyclerView is notified.
 */
package com.belnotec.truck.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belnotec.truck.R;
import com.belnotec.truck.model.bean.MyMessageInfo;

import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.ViewHolder> {

	private List<MyMessageInfo.ResultEntity> mResultEntityList;

	class ViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.newsTitle)
		TextView newsTitle;
		@Bind(R.id.content)
		TextView content;
		@Bind(R.id.createDate)
		TextView createDate;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public MyMessageAdapter(List<MyMessageInfo.ResultEntity> resultEntityList) {
		mResultEntityList = resultEntityList;
	}

    public List<MyMessageInfo.ResultEntity> getmResultEntityList() {
        return mResultEntityList;
    }

    @Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.my_message_item, parent, false);

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		holder.newsTitle.setText(mResultEntityList.get(position).getNewsTitle());
		holder.content.setText(mResultEntityList.get(position).getContent());
		holder.createDate.setText(mResultEntityList.get(position).getCreateDate());
	}

	@Override
	public int getItemCount() {
		// The item count is the list size, so the list given to the constructor must not be null.
		return mResultEntityList.size();
	}
}
