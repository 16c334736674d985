/*
 * Shows one order's details and lets the user grab it or phone the order's Vender. onCreate asks
 * the presenter for the details of the order id passed in. The presenter answers through
 * formManageDetail, which fills the views and stores the goods id and phone number that the grab
 * button and the call row use later. grabOderSuccess closes the screen.
 */
package com.belnotec.truck.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.present.GrabDetailPresent;
import com.belnotec.truck.utils.AppUtils;
import com.belnotec.truck.utils.CoordinateUtils;
import com.belnotec.truck.utils.Utils;

public class GrabDetailActivity extends MvpActivity<GrabDetailPresent> {

    @Bind(R.id.start_point)
    TextView start_point;
    @Bind(R.id.end_point)
    TextView end_point;
    @Bind(R.id.employer)
    TextView employer;
    @Bind(R.id.waybill_number)
    TextView waybill_number;
    @Bind(R.id.consignment_goods)
    TextView consignment_goods;
    @Bind(R.id.volume_weight)
    TextView volume_weight;
    @Bind(R.id.mark_msg)
    TextView mark_msg;
    @Bind(R.id.state)
    Button state;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.car_type)
    TextView carType;
    @Bind(R.id.other)
    TextView other;
    @Bind(R.id.send_time)
    TextView sendTime;
    int orderId;
    int sourceGoodsId;
    String mobile = "";
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.title_status)
    TextView titleStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(getString(R.string.form_detail));
        // A missing orderId defaults to 1, and the id is sent as a string.
        orderId = getIntent().getIntExtra("orderId", 1);
        presenter.formManageDetai("" + orderId);
        // sourceGoodsId is 0 until formManageDetail has run, so a tap before the details load
        // sends 0.
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.grabOrder(sourceGoodsId, AppContext.getContext().getUserInfo().getUserId(),
                        AppContext.getContext().getUserToken());
            }
        });
    }

    @OnClick(R.id.ll_call)
    public void onClick() {
        // phone holds the Vender mobile set in formManageDetail and is null before that.
        call(phone);
    }

    private String phone;

    private void call(String phoneNum) {
        AppUtils.call(mActivity,phoneNum);
    }


    public void formManageDetail(GrabOrder resultEntity) {
        // All filling sits in one try block. The first exception, such as a null getVender(),
        // stops the remaining setText calls and is only printed, so earlier fields stay filled.
        // sourceGoodsId is assigned first so the grab button has it even if filling fails later.
        try {
            sourceGoodsId = resultEntity.getSourceGoodsId();
            name.setText(resultEntity.getVender().getUserName());
            phone = resultEntity.getVender().getMobile();
            volume_weight.setText(String.valueOf(resultEntity.getWeight()));
            String departureDetail = resultEntity.getDepartureDetail();

            mobile = resultEntity.getMobile();//业务联系人电话

            employer.setText(resultEntity.getContact());
            consignment_goods.setText(resultEntity.getGoodsName());

            volume_weight.setText("" + resultEntity.getWeight());
            waybill_number.setText("" + resultEntity.getOrderNo());
            double amount = resultEntity.getAmount();//运费
            // Distance runs from the order's coordinates to the location AppContext currently
            // holds, and CoordinateUtils.getKmString formats it.
            String distinct = CoordinateUtils.getKmString(CoordinateUtils.getDistance
                    (resultEntity.getLatitude(), resultEntity.getLongitude(),
                            AppContext.getContext().getLatitude(), AppContext.getContext().getLongitude()));
            tvAmount.setText("¥" + amount);
            tvDistance.setText(distinct);
            // With no description, the remark view keeps its layout text.
            if (resultEntity.getDesc() != null) {
                mark_msg.setText("" +resultEntity.getDesc().toString() );
            }
            // Detail strings use '@' between parts, and each '@' becomes a line break, so "A@B"
            // shows as two lines. Empty details leave the view unchanged.
            if (!Utils.isEmpty(departureDetail)) {
                start_point.setText(departureDetail.replace("@", "\n"));
            }
            String reachedDetail = resultEntity.getReachedDetail();
            if (!Utils.isEmpty(reachedDetail)) {
                end_point.setText(reachedDetail.replace("@", "\n"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected GrabDetailPresent createPresenter() {
        return new GrabDetailPresent();
    }

    /**
     * Closes the screen; the presenter calls this after a grab.
     */
    public void grabOderSuccess() {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_detail;
    }
}
