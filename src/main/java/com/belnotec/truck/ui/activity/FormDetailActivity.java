/*
 * Shows one order and the actions that fit its status. onCreate reads the order id and asks the
 * presenter for the order. formManageDetail receives the loaded order, fills the views and keeps
 * it in grabOrder, and keeps the vendor's mobile in phone. Every click handler then works from
 * those two fields: it hands the order to the presenter, dials, or opens the cancel or map screen.
 * When the cancel screen returns RESULT_OK, this screen closes with RESULT_OK as well.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.GlideCircleTransform;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.present.FormDetailPresent;
import com.belnotec.truck.utils.AppUtils;
import com.belnotec.truck.utils.CoordinateUtils;
import com.belnotec.truck.utils.TimeUtils;
import com.belnotec.truck.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FormDetailActivity extends MvpActivity<FormDetailPresent> {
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
    @Bind(R.id.address)
    TextView address;


    @Bind(R.id.btn_confirm_paid)
    Button btnConfirmPaid;

    @Bind(R.id.btn_delete)
    Button btnDelete;

    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    @Bind(R.id.ll_status_confirm)
    LinearLayout llStatusConfirm;

    @Bind(R.id.btn_send)
    Button btnSend;

    @Bind(R.id.btn_wait_check)
    Button btnWaitCheck;

    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_send_time)
    TextView tvSendTime;
    @Bind(R.id.tv_full_distance_)
    TextView tvFullDistance;//路程
    @Bind(R.id.tv_cost_)
    TextView tvCost;//运费

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;//头像
    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.tv_order_status_title)
    TextView tvOrderStatusTitle;
    @Bind(R.id.tv_look)
    TextView tvLook;

    @Bind(R.id.tv_full_distance_title)
    TextView tvFullDistanceTitle;


    @Bind(R.id.tv_cost_title)
    TextView tvCostTitle;

    /**
     * Null until formManageDetail runs; every button handler reads it.
     */
    private GrabOrder grabOrder;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.companyAddress)
    TextView companyAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(getString(R.string.form_detail));
        // A missing extra gives order 1. The id goes to the presenter as text, so 42 becomes "42".
        orderId = getIntent().getIntExtra("orderId", 1);
        presenter.formManageDetai(orderId + "");

    }

    /**
     * Filled from the vendor's mobile in formManageDetail; onClickCall dials whatever it holds at
     * the time.
     */
    private String phone;

    /**
     * The whole fill runs inside one try: when any step throws, the trace is printed and the later
     * steps are skipped, including initOrderStatus. The status buttons then keep their layout
     * visibility.
     */
    public void formManageDetail(GrabOrder resultEntity) {
        grabOrder = resultEntity;
        try {
            // phone is stored first, so the call row works even if a later step fails.
            phone = resultEntity.getVender().getMobile();
            String url;

            url = grabOrder.getVender().getPortrait();
            if (!Utils.isEmpty(url)) {
                // Turns escaped slashes into plain ones, e.g. "a\/b.png" becomes "a/b.png", before
                // Glide loads the address.
                url = url.replace("\\/", "/");
                // The image loads as a circle with a default header shown meanwhile. An empty
                // portrait address skips loading, and the view keeps what the layout gave it.
                Glide.with(this)
                        .load(url)
                        .crossFade()
                        .transform(new GlideCircleTransform(this))
                        .placeholder(R.mipmap.ic_header_default)
                        .diskCacheStrategy( DiskCacheStrategy.ALL )
                        .into(ivAvatar);
            }
            name.setText(grabOrder.getVender().getUserName());
            String companyName1 = grabOrder.getVender().getCompanyName();
            // Company name and address are hidden rather than left blank when empty, so no empty
            // row shows.
            if(!Utils.isEmpty(companyName1)){
                companyName.setText(companyName1);
                companyName.setVisibility(View.VISIBLE);
            }else{
                companyName.setVisibility(View.GONE);
            }

            String address1 = grabOrder.getVender().getAddress();
            if(!Utils.isEmpty(address1)){
                companyAddress.setText(address1);
                companyAddress.setVisibility(View.VISIBLE);
            }else{
                companyAddress.setVisibility(View.GONE);
            }

            volume_weight.setText(String.valueOf(resultEntity.getWeight()));
            String departLocation = resultEntity.getDepartureDetail();
            employer.setText(resultEntity.getContact());

            consignment_goods.setText(resultEntity.getGoodsName());
            volume_weight.setText(resultEntity.getWeight() + "");
            waybill_number.setText(resultEntity.getOrderNo() + "");
            // The amount gets a yuan sign, so an amount of 120 shows as ¥120.
            tvCost.setText("¥" + resultEntity.getAmount() + "");
            tvFullDistance.setText(CoordinateUtils.getKmString(grabOrder.getDistinct()));
            CoordinateUtils.getKmString(CoordinateUtils.getDistance(resultEntity.getLatitude(), resultEntity.getLongitude(), AppContext.getContext().getLatitude(), AppContext.getContext().getLongitude()));

            // With no description, mark_msg keeps its existing text.
            if(resultEntity.getDesc()!=null) {
                mark_msg.setText(resultEntity.getDesc().toString());
            }

            // Expected form is "place@detail"; the detail goes on a second line in gray. Without
            // an '@' there is no second part, and the place shows alone.
            if (!Utils.isEmpty(departLocation)) {
                String[] depts = departLocation.split("\\@");
                // For "North Depot@Gate 3", the text becomes "North Depot<br/><font
                // color="gray">Gate 3". Only the first two parts are used, so "a@b@c" shows a and
                // b.
                String finShow = depts[0]
                        + (depts.length > 1 ? "<br/><font color=\"gray\">" + depts[1] : "");
                start_point.setText(Html.fromHtml(finShow));
            }
            tvSendTime.setText(TimeUtils.millisToLifeString(resultEntity.getDeliveryDate()));
            String reachedLocation = resultEntity.getReachedDetail();
            if (!Utils.isEmpty(reachedLocation)) {
                String[] reachs = reachedLocation.split("\\@");
                String finShow = reachs[0]
                        + (reachs.length > 1 ? "<br/><font color=\"gray\">" + reachs[1] : "");
                // The arrival point uses the same place@detail layout as the start point.
                end_point.setText(Html.fromHtml(finShow));
            }
            // Runs last, so the buttons match the order just shown.
            initOrderStatus(resultEntity.getOrderStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides all the status controls first, so at most one of them is visible afterwards. 2 shows
     * the confirm row as awaiting loading, 3 shows the send button as in delivery, 4 shows the
     * wait-check button as awaiting receipt, and 5 shows delete as completed. Any other value
     * leaves them all hidden and the status text unchanged.
     */
    private void initOrderStatus(int orderStatus) {
        btnDelete.setVisibility(View.GONE);
        llStatusConfirm.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);

        btnConfirmPaid.setVisibility(View.GONE);
        btnWaitCheck.setVisibility(View.GONE);
        switch (orderStatus) {
            case 2:
                llStatusConfirm.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("待装货");
                break;
            case 3:
                btnSend.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("送货中");
                break;
            case 4:
                btnWaitCheck.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("待收货");
                break;
            case 5:
                btnDelete.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("已完成");
                break;
        }
    }

    /**
     * Set in onCreate from the intent extra.
     */
    int orderId;

    @Override
    protected FormDetailPresent createPresenter() {
        return new FormDetailPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_form_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.form_detail, menu);// Inflate the menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean done = true;
        switch (item.getItemId()) {
            case R.id.contact_owner:
                // The contact_owner item dials the fixed number written here, not the vendor's
                // phone.
                AppUtils.call(mActivity, "4000000000");
                break;
            default:
                // Items this screen does not handle go to the base class, whose answer is
                // returned.
                done = super.onOptionsItemSelected(item);
                break;
        }
        return done;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cancel screen is started for a result here (request code 0). A successful
        // cancel closes this screen and tells its caller RESULT_OK.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_send, R.id.btn_confirm_paid, R.id.btn_delete, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The presenter gets the order as stored; the other button cases below do the
                // same.
                presenter.confirm(grabOrder);
                break;
            case R.id.btn_send:
                // Delivery can only be confirmed within 1000 of the destination
                if (CoordinateUtils.getDistance(grabOrder.getReachedLatitude(),
                        grabOrder.getReachedLongitude(),
                        AppContext.getContext().getLatitude(),
                        AppContext.getContext().getLongitude()) < 1000) {
                    presenter.sendSuccess(grabOrder);
                } else {
                    // Outside the threshold nothing goes to the presenter; the message says the
                    // current location is too far from the destination and asks the user to
                    // relocate and retry.
                    showMessage("对不起，检测到你的地理位置，离目的地较远，不能确认送达，请重新定位后，重试。");
                }
                break;
            case R.id.btn_delete:
                presenter.delete(grabOrder);
                break;
            case R.id.btn_cancel:
                // The cancel screen gets the whole order under "grabOrder"; its result comes back
                // through onActivityResult.
                Intent intent = new Intent(FormDetailActivity.this, CancelOrderActivtiy.class);
                intent.putExtra("grabOrder", grabOrder);
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void call(String phone) {
        AppUtils.call(mActivity, phone);
    }


    @OnClick(R.id.ll_call)
    public void onClickCall() {
        // Dials the vendor mobile saved by formManageDetail.
        call(phone);
    }

    @OnClick(R.id.tv_look)
    public void onLookClick() {
        // Opens the route map with the current order under "extra_order". It is not started for a
        // result, so closing the map leaves this screen open.
        Intent intent = new Intent(this, MapPathActivity.class);
        intent.putExtra("extra_order", grabOrder);
        startActivity(intent);
    }


}
