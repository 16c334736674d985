/*
 * Full-screen dialog listing the entries of the car_attr_1 string array, each row showing its text
 * beside a cancel image. The base constructor binds the views, then initView fills the list;
 * clicks on add, reset and ok arrive at onClick through the binder.
 */
package com.belnotec.truck.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnotec.truck.R;

public class RoadDialog extends BaseDialog {

    @Bind(R.id.tv_add)
    TextView mTvAdd;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.tv_reset)
    TextView mTvReset;
    @Bind(R.id.tv_ok)
    TextView mTvOk;

    /**
     * All setup happens in the base constructor, so the list is already built before this body
     * runs.
     */
    public RoadDialog(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_long_road;
    }

    @Override
    public boolean isMath() {
        return true;
    }

    @Override
    public void initView(Context mContext) {
        // Reads the array through the context handed to the base constructor, since initView runs
        // before this class's own constructor body.
        DialogAdapter dialogAdapter = new DialogAdapter(mContext.getResources().getStringArray(R.array.car_attr_1));
        mListView.setAdapter(dialogAdapter);
    }

    @OnClick({R.id.tv_add, R.id.tv_reset, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                break;
            case R.id.tv_reset:
                break;
            case R.id.tv_ok:
                break;
        }

    }

    /**
     * Holds the array it was given; count, item and id all follow the position within it.
     */
    class DialogAdapter extends BaseAdapter {
        String[] items;

        public DialogAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public String getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled; a holder is built only for a newly inflated row and then read
            // back from its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_long_road, null);
                convertView.setTag(new ViewHolder(convertView));
            }
            initializeViews(position, (ViewHolder) convertView.getTag());
            return convertView;
        }

        private void initializeViews(final int position, ViewHolder holder) {

            holder.mTvRoad.setText(items[position]);

            holder.mImgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除监听
                }
            });
        }

        class ViewHolder {
            @Bind(R.id.tv_road)
            TextView mTvRoad;
            @Bind(R.id.img_cancel)
            ImageView mImgCancel;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
