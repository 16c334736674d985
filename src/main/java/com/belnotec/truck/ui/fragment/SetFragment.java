/*
 * Shows the settings home screen. After the layout's views are bound, it fills the avatar, a
 * name-and-plate label and the back button's visibility from the user and driver records held by
 * AppContext. Taps on six entries then go through one onClick. Everything after binding is skipped
 * for users whose status equals DriverInfo.USER_STATUS_TEMPORARY, which leaves the layout's
 * defaults. The entries either show a not-yet-available toast, open another screen, start a phone
 * call or close the hosting activity.
 */
package com.belnotec.truck.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseFragment;
import com.belnotec.truck.base.GlideCircleTransform;
import com.belnotec.truck.model.bean.DriverInfo;
import com.belnotec.truck.model.bean.UserInfo;
import com.belnotec.truck.ui.activity.person.AboutUsActivity;
import com.belnotec.truck.ui.activity.person.SystemSettingActivity;
import com.belnotec.truck.utils.AppUtils;
import com.belnotec.truck.utils.ToastHelper;
import com.belnotec.truck.utils.Utils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Description:设置主页
 */
public class SetFragment extends BaseFragment {

    // 关于我们 条目
    @Bind(R.id.about_us)
    RelativeLayout about_us;
    // 账号余额 条目
    @Bind(R.id.account_balance)
    RelativeLayout account_balance;
    // 拨打电话 条目
    @Bind(R.id.call)
    RelativeLayout call;
    // 是头像 条目
    @Bind(R.id.head_portrait)
    ImageView head_portrait;
    // 系统设置 条目
    @Bind(R.id.help)
    RelativeLayout help;

    //判断是否为长贷司机
    @Bind(R.id.ibtn_back)
    ImageButton ibtn_back;

    // 是昵称 条目
    @Bind(R.id.nickname)
    TextView nickname;
    // 服务标准 条目
    @Bind(R.id.service_specification)
    RelativeLayout service_specification;

    /**
     * 设置Fragment初始化，绑定控件
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every field used below, including head_portrait and
        // nickname, is null until SetFragment$$ViewBinder fills it.
        ButterKnife.bind(this, view);

        if (DriverInfo.USER_STATUS_TEMPORARY != AppContext.getContext().getUserInfo().getStatus()) {
            DriverInfo driverInfo = AppContext.getContext().getDriverInfo();
            String head = AppContext.getContext().getUserInfo().getPortrait();
            if (!Utils.isEmpty(head)){
                // Turns escaped slashes into plain ones, so a portrait value such as a\/b.png
                // becomes a/b.png before Glide loads it.
                head = head.replace("\\/","/");
                // Loads the image cropped to a circle, shows ic_header_default until it arrives
                // and caches it on disk. With an empty or "null" portrait, the image view keeps
                // what the layout gave it.
                Glide.with(this).load(head).crossFade().transform(new GlideCircleTransform(getActivity())).placeholder(R.mipmap.ic_header_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(head_portrait);
            }
            UserInfo userInfo = AppContext.getContext().getUserInfo();
            LogUtils.i("UserInfo: " + userInfo);
            StringBuffer strBuf = new StringBuffer();
            // The name falls back in this order: driver real name, then the user's real name,
            // login name and mobile. Example: with an empty driver name, user login name abc and
            // plate P1, the label is "abc|P1". With no name at all but a plate, the label is
            // "|P1".
            if (!Utils.isEmpty(driverInfo.getRealName())){
                strBuf.append(driverInfo.getRealName());
            }else if (userInfo != null)  {
                if (!Utils.isEmpty(userInfo.getRealName())) {
                    strBuf.append(userInfo.getRealName());
                } else if (!Utils.isEmpty(userInfo.getLoginName())) {
                    strBuf.append(userInfo.getLoginName());
                } else if (!Utils.isEmpty(userInfo.getMobile())) {
                    strBuf.append(userInfo.getMobile());
                }
            }

            if (!Utils.isEmpty(driverInfo.getPlateNo())){
                strBuf.append("|").append(driverInfo.getPlateNo());
            }

            nickname.setText(strBuf.toString());

            // Only the two known user types change the back button; any other value leaves its
            // visibility as the layout set it.
            int usertype = userInfo.getUsertype();
            switch (usertype){
                case Utils.UserTypeInfo.USER_TYPE_LONG:  //长贷司机
                    ibtn_back.setVisibility(View.GONE);
                    break;
                case Utils.UserTypeInfo.USER_TYPE_SHORT: //短贷司机
                    ibtn_back.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    @OnClick({R.id.account_balance, R.id.service_specification, R.id.about_us, R.id.call, R.id.help, R.id.ibtn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_back:  //返回
                getActivity().finish();
                break;

            case R.id.account_balance: // 账号余额
                ToastHelper.getInstance().showShortMsg("该功能暂未开通！");
                break;
            case R.id.service_specification: //服务标准
                ToastHelper.getInstance().showShortMsg("该功能暂未开通！");
                break;
            case R.id.about_us: // 关于我们
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.call: // 400 拨打电话
                AppUtils.call(getActivity(), "4000000000");
                break;
            case R.id.help:// 系统设置
                // Opens system settings with request code 1, so a result can come back to this
                // fragment.
                startActivityForResult(new Intent(getActivity(), SystemSettingActivity.class), 1);
                break;
        }
    }
}
