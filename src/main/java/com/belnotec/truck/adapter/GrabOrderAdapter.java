/*
 * Feeds GrabOrder items, a context and a row layout id to CommonAdapter; its convert writes no
 * item data into the row helper.
 */
package com.belnotec.truck.adapter;

import android.content.Context;

import com.belnotec.truck.model.bean.GrabOrder;

import java.util.List;

/**
 * 抢单适配器
 */
public class GrabOrderAdapter extends CommonAdapter<GrabOrder> {
    public GrabOrderAdapter(Context context, List<GrabOrder> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(int position, ViewHolder helper, GrabOrder item) {
    }

}
