/*
 * Shows the details of one goods listing. The listing id arrives in the starting Intent under
 * "sourceGoodId", onCreate hands it to GoodDetailPresent, and get_goods_detail_v3_result fills the
 * bound views from a GoodInfo. That method also stores the publisher's mobile number in phone,
 * which the call button reads back through onClick, and the parsed goods type in mGoodsType. Views
 * come from @Bind fields, except scroll_view, which onCreate looks up with findViewById. Any
 * exception while filling is caught and printed, and the views set before it keep their new
 * values.
 */
package com.belnotec.truck.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.GlideCircleTransform;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.GoodInfo;
import com.belnotec.truck.present.GoodDetailPresent;
import com.belnotec.truck.utils.AppUtils;
import com.belnotec.truck.utils.TimeUtils;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GoodDetailActivity extends MvpActivity<GoodDetailPresent>  {

    @Bind(R.id.img_logistic)
    ImageView img_logistic;
    @Bind(R.id.txt_logistic_name)
    TextView txt_logistic_name;
    @Bind(R.id.txt_logistic_type)
    TextView txt_logistic_type;
    @Bind(R.id.txt_logistic_address)
    TextView txt_logistic_address;
    @Bind(R.id.img_logistic_call)
    ImageView img_logistic_call;

    @Bind(R.id.txt_start_address)
    TextView txt_start_address;
    @Bind(R.id.txt_end_address)
    TextView txt_end_address;
    @Bind(R.id.txt_server_time)
    TextView txt_server_time;
    @Bind(R.id.txt_release_time)
    TextView txt_release_time;
    @Bind(R.id.txt_goods_name)
    TextView txt_goods_name;
    @Bind(R.id.txt_goods_weight_volume)
    TextView txt_goods_weight_volume;
    @Bind(R.id.txt_goods_car_type)
    TextView txt_goods_car_type;
    @Bind(R.id.txt_goods_price)
    TextView txt_goods_price;
    @Bind(R.id.txt_goods_desc)
    TextView txt_goods_desc;
    @Bind(R.id.txt_logistic_release_times)
    TextView txt_logistic_release_times;

    @Bind(R.id.ll_goods_car_type)
    LinearLayout ll_goods_car_type;

    /**
     * Publisher's mobile, set only inside get_goods_detail_v3_result. Until a result has been
     * shown, a tap on the call icon passes null to AppUtils.call.
     */
    private String phone;
    private String sourceGoodId;
    private ScrollView scroll_view;

    /**
     * Goods type as last parsed. It starts at 0, and an empty type in a later result keeps the
     * previous value.
     */
    private int mGoodsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // presenter is used right after this call, so it must be in place once super.onCreate
        // returns. The request is sent before scroll_view is looked up.
        super.onCreate(savedInstanceState);
        initToolbar("货源详情");

        // A missing extra gives null, which is logged and passed to the presenter as it is.
        sourceGoodId = getIntent().getStringExtra("sourceGoodId");
        LogUtils.e("GoodDetailActivity sourceGoodId : " + sourceGoodId);

        presenter.get_goods_detail_v3(sourceGoodId);

        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail_layout;
    }

    @Override
    protected GoodDetailPresent createPresenter() {
        return new GoodDetailPresent();
    }

    /**
     * Wired to img_logistic_call by the binder's debounced listener.
     */
    @OnClick(R.id.img_logistic_call)
    public void onClick() {
        call(phone);
    }

    private void call(String phoneNum){
        AppUtils.call(mActivity, phoneNum);
    }


    /**
     * 设置装货地点 和卸货地点
     * @param resultEntity
     */
    private void setGoodsAddress(GoodInfo resultEntity) {
        String goodsDepartureProvince = resultEntity.getGoodsDepartureProvince();      // 货物出发地省
        String goodsDepartureCity = resultEntity.getGoodsDepartureCity();              // 货物出发地城市
        String goodsDepartureDistrict = resultEntity.getGoodsDepartureDistrict();      // 货物出发地区域
        String startAddress = AppContext.getAddress(goodsDepartureProvince, goodsDepartureCity, goodsDepartureDistrict);

        String goodsReachedProvince = resultEntity.getGoodsReachedProvince();              // 货物目的地省
        String goodsReachedCity = resultEntity.getGoodsReachedCity();                      // 货物目的地城市
        String goodsReachedDistrict = resultEntity.getGoodsReachedDistrict();              // 货物目的地区域

        // The end address is built the same way as the start, province then city then district,
        // with no empty check on any part here.
        String endAddress = AppContext.getAddress(goodsReachedProvince, goodsReachedCity, goodsReachedDistrict);
        txt_start_address.setText(startAddress);
        txt_end_address.setText(endAddress);
    }


    /**
     * Fills the whole detail screen from one GoodInfo in a fixed order: goods type and addresses,
     * weight and volume, names and price, times, publisher address and history, description, then
     * the portrait. Every step sits in one try, so the first exception, such as a non-numeric
     * number or a null vender, stops the rest.
     */
    public void get_goods_detail_v3_result(GoodInfo resultEntity){
        try {
            final String type = resultEntity.getGoodsType();
            if(!Utils.isEmpty(type)){
               // A non-numeric type throws NumberFormatException here, before anything is shown.
               // Values below 1 are raised to 1, so "0" and "-3" both go to case 1.
               mGoodsType = Integer.parseInt(type);
               if(mGoodsType < 1){
                   mGoodsType = 1;
               }
            }

            LogUtils.e("mGoodsType is " + mGoodsType + " --- " + type);

            // Types 1 and 2 fill the addresses and set the car-type row. Any other value, as an
            // empty type, fills the addresses and leaves the car-type row as it was.
            switch (mGoodsType){
                case 1:
                    // 显示车厢的长度 和 类型

                    final String wishCarLength = resultEntity.getWishCarLength();
                    final String wishCarType = resultEntity.getWishCarType();
                    String txt_carlength = "不限制";
                    // Worked example: "9.6" gives "9.6米", while empty, "不限制" or "不限" all leave
                    // "不限制".
                    if(!Utils.isEmpty(wishCarLength) && !TextUtils.equals("不限制", wishCarLength) && !TextUtils.equals("不限", wishCarLength)){
                        txt_carlength = wishCarLength  + "米";
                    }

                    // Empty or non-numeric wishCarType reads as type 0, "不限".
                    final String txt_cartype = AppContext.getCarType(mActivity, Utils.toInt(wishCarType));
                    // The row reads length, a comma, then the car type name, for example "9.6米,"
                    // followed by that name.
                    txt_goods_car_type.setText(txt_carlength + "," + txt_cartype);
                    ll_goods_car_type.setVisibility(View.VISIBLE);

                    setGoodsAddress(resultEntity);
                    break;
                case 2:
                    setGoodsAddress(resultEntity);
                    // Type 2 hides the whole car-type row. Only case 1 in a later call makes it
                    // visible again.
                    ll_goods_car_type.setVisibility(View.GONE);
                    break;
                default:
                    setGoodsAddress(resultEntity);
                    break;
            }




            String goodsWeight = resultEntity.getGoodsWeight();                 // 货物重量 ,单位：吨
            String goodsVolume = resultEntity.getGoodsVolume();                 // 货物体积，单位：立方米
            StringBuffer strBuf = new StringBuffer();

            // A non-numeric weight or volume throws here, and zero or negative values are left
            // out. Example: weight "10" and volume "20" give "10吨 20立方". Weight "0" and volume "5"
            // give "5立方" with no leading space, because the space is only added when the buffer
            // already holds text.
            if(!Utils.isEmpty(goodsWeight) && Double.parseDouble(goodsWeight) > 0){
                strBuf.append(goodsWeight + "吨");
            }
            if(!Utils.isEmpty(goodsVolume) && Double.parseDouble(goodsVolume) > 0){
                if(!Utils.isEmpty(strBuf.toString())){
                    strBuf.append(" ");
                }
                strBuf.append(goodsVolume + "立方");
            }
            if(strBuf != null)
                txt_goods_weight_volume.setText(strBuf.toString());

            txt_goods_name.setText(resultEntity.getGoodsName());
            // getVender() is read for each publisher field below with no null check. A null vender
            // ends the fill here, after the goods name is set.
            phone = resultEntity.getVender().getMobile();
            txt_logistic_name.setText(resultEntity.getVender().getUserName());

            String releaseCompany = resultEntity.getVender().getCompanyName();  //  发布者所属公司
            // Without a company name, the publisher type line falls back to the fixed "个人货主" text.
            if(!Utils.isEmpty(releaseCompany)){
                txt_logistic_type.setText(releaseCompany);
            }else{
                txt_logistic_type.setText("个人货主");
            }

            txt_logistic_name.setText(resultEntity.getVender().getUserName());
            // An empty amount shows the same fallback text as an empty description.
            if(!Utils.isEmpty(resultEntity.getAmount())){
                txt_goods_price.setText(resultEntity.getAmount());
            }else{
                txt_goods_price.setText("电议");
            }

            String startTime = resultEntity.getDeliveryTime();                 // 装货时间

            // The loading time and release time are only written when present, so a missing value
            // leaves what the view already held.
            if(!Utils.isEmpty(startTime)){
                String server_time_str = "装货时间: " + TimeUtils.getDateTimeNoHMS(startTime);
                txt_server_time.setText(server_time_str);
            }

            String releaseDatetime = resultEntity.getReleaseTime();        //  发布时间

            if(!Utils.isEmpty(releaseDatetime)){
                // switchTime gets the current time in milliseconds as a string, together with the
                // release time, and its result follows the "发布于" prefix.
                String timerStr = "发布于" + TimeUtils.switchTime(String.valueOf(System.currentTimeMillis()), releaseDatetime);
                txt_release_time.setText(timerStr);
            }

            String address = resultEntity.getVender().getAddress();
            if(!Utils.isEmpty(address)){
                txt_logistic_address.setText(address);          // 添加地址
            }

            String goodsReadTimes = resultEntity.getVender().getServiceTimes();            // 近期发布:  0票货源
            // An empty count shows as "0". Html.fromHtml renders the label part in gray next to
            // the count.
            if(Utils.isEmpty(goodsReadTimes)){
                goodsReadTimes = "0";
            }
            final String txt_goods_detail_view_times  = "<font color=\"gray\">近期发布: </font><span>" + goodsReadTimes + "票货源</span>";
            txt_logistic_release_times.setText(Html.fromHtml(txt_goods_detail_view_times));

            String goodsDesc = resultEntity.getDesc(); // 货物描述
            if(!Utils.isEmpty(goodsDesc)){
                txt_goods_desc.setText(goodsDesc);
            }else{
                txt_goods_desc.setText("电议");
            }

            String head = resultEntity.getVender().getPortrait();
            if(!Utils.isEmpty(head)){
                // Replaces escaped slashes, so "a\/b" becomes "a/b", before Glide loads the
                // address. The image is cropped to a circle, shows the default header while
                // loading, and is cached on disk.
                head = head.replace("\\/", "/");
                Glide.with(this)
                        .load(head)
                        .crossFade()
                        .transform(new GlideCircleTransform(this))
                        .placeholder(R.mipmap.ic_header_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img_logistic);

            }
            // Scrolls back to the top once the views are filled. This is skipped when any earlier
            // step threw.
            scroll_view.scrollTo(0, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
