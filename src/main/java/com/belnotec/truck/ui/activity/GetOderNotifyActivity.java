/*
 * Shows a pushed new-order notice and offers a jump to that order's details. initData reads the
 * "order_notify" extra as JSON, takes its "data" string and turns it into a GrabOrder with Gson.
 * initView fills the start point, end point, time and description only if grabOrder is already
 * set. The detail button opens FormDetailActivity for that order and always closes this screen.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.R;
import com.belnotec.truck.base.BasePresent;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.utils.TimeUtils;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOderNotifyActivity extends MvpActivity {
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.tv_end)
    TextView tvEnd;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    @Bind(R.id.btn_detail)
    Button btn_detail;
    private GrabOrder grabOrder;

    @Override
    protected BasePresent createPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_order;
    }

    @Override
    protected void initView() {
        super.initView();
        if (grabOrder != null) {
            String start = grabOrder.getDepartureDetail();
            if (!Utils.isEmpty(start)) {
                // Only the place before '@' is shown; any detail after it is dropped, unlike the
                // detail screen.
                String strStart[] = start.split("\\@");
                tvStart.setText(strStart[0]);
            }
            String end = grabOrder.getReachedDetail();
            if (!Utils.isEmpty(end)) {
                String strEnd[] = end.split("\\@");
                tvEnd.setText(strEnd[0]);
            }
            tvTime.setText(TimeUtils.millisToLifeString(grabOrder.getDeliveryDate(), false));
            tvDesc.setText(grabOrder.getDesc());
        }


    }


    @OnClick({R.id.btn_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_detail:
                // A notification that brought no order has no detail to open; the screen closes.
                if (grabOrder != null) {
                    Intent intent = new Intent(mActivity, FormDetailActivity.class);
                    // FormDetailActivity reads this with getIntExtra and falls back to order 1
                    // when no int is stored under "orderId".
                    intent.putExtra("orderId", grabOrder.getScrOrderId());
                    mActivity.startActivity(intent);
                }
                finish();
                break;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // With no extra, nothing is parsed and grabOrder stays null.
        String result=getIntent().getStringExtra("order_notify");
        LogUtils.d("GetOderNotifyActivity initData extras: " + result);
        if(result!=null){
            try {
                JSONObject jsonObject=new JSONObject(result);
                // getString throws when "data" is missing; the catch prints it and grabOrder stays
                // null, so the detail button just closes the screen.
                String data=jsonObject.getString("data");
                Gson gson=new Gson();
                grabOrder=gson.fromJson(data,GrabOrder.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
