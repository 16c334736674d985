/*
 * A focus line is a departure and a destination, each a province and a city held in four fields.
 * initData fills them from the passed AttentionInfo or from the start_province and start_city
 * extras. Each place view opens the picker, and onActivityResult writes the chosen place back.
 * tv_ok checks both places, then asks the presenter to add or edit the line, and the two _result
 * methods close the screen.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.MvpActivity;
import com.belnotec.truck.model.bean.AttentionInfo;
import com.belnotec.truck.present.AttentionEditPresent;
import com.belnotec.truck.ui.activity.address.SelectAddressListActivity;
import com.belnotec.truck.utils.Utils;

/**
 * Adds a focus line, or edits the one passed under EXTRA_ATTENTION_INFO. Departure and destination
 * (province and city) come from SelectAddressListActivity. Finishes with RESULT_OK once the
 * backend has taken the line.
 */
public class AttentionEditActivity extends MvpActivity<AttentionEditPresent> {
    /**
     * Intent key for the AttentionInfo to edit; leave it out to add a new line.
     */
    public static final String EXTRA_ATTENTION_INFO = "attention_info";

    @Bind(R.id.tv_from)
    TextView tv_from;
    @Bind(R.id.tv_to)
    TextView tv_to;
    @Bind(R.id.tv_ok)
    TextView tv_ok;

    /**
     * The line being edited, or null when a new one is added.
     */
    private AttentionInfo mAttentionInfo;
    /**
     * Departure place. For a new line these start from the intent extras and may be null until the
     * user picks a place.
     */
    private String provinceA, cityA;
    /**
     * Destination place, null for a new line until the user picks one.
     */
    private String provinceB, cityB;

    @Override
    protected AttentionEditPresent createPresenter() {
        return new AttentionEditPresent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_edit;
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before initView runs, because initView chooses the add or edit title from it.
        mAttentionInfo = (AttentionInfo) getIntent().getSerializableExtra(EXTRA_ATTENTION_INFO);
        if (mAttentionInfo != null) {
            provinceA = mAttentionInfo.getProvinceA();
            cityA = mAttentionInfo.getCityA();
            provinceB = mAttentionInfo.getPrivinceB();
            cityB = mAttentionInfo.getCityB();
        } else {
            // A new line starts from the caller's place, which may be null.
            provinceA = getIntent().getStringExtra("start_province");
            cityA = getIntent().getStringExtra("start_city");
        }
        // Both views are filled even when a place is null, with a null county passed as the third
        // argument.
        tv_from.setText(AppContext.getAddress(provinceA, cityA, null));
        tv_to.setText(AppContext.getAddress(provinceB, cityB, null));
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(mAttentionInfo == null ? R.string.attention_add : R.string.attention_edit);
    }

    @OnClick({R.id.tv_from, R.id.tv_to, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_from:
                selectAddress(0, provinceA, cityA);
                break;
            case R.id.tv_to:
                selectAddress(1, provinceB, cityB);
                break;
            case R.id.tv_ok:
                // Both parts of each place must be set. Departure is checked first, so when both
                // places are missing only the departure message shows.
                if (Utils.isEmpty(provinceA) || Utils.isEmpty(cityA)) {
                    showMessage("请选择出发地");
                } else if (Utils.isEmpty(provinceB) || Utils.isEmpty(cityB)) {
                    showMessage("请选择目的地");
                } else if (mAttentionInfo == null) {
                    // Adding needs the logged-in user's id; editing needs the line's own id
                    // instead.
                    presenter.add_my_focusline_v3(AppContext.getContext().getUserInfo().getUserId(),
                            provinceA, cityA, provinceB, cityB, AppContext.getContext().getUserToken());
                } else {
                    presenter.edit_focuse_line_v3(mAttentionInfo.getId(),
                            provinceA, cityA, provinceB, cityB, AppContext.getContext().getUserToken());
                }
                break;
        }
    }

    /**
     * Same request as GoodSelectActivity's, with counties hidden: 0 departure, 1 destination.
     */
    private void selectAddress(int addressType, String province, String city) {
        Intent intent = new Intent(mActivity, SelectAddressListActivity.class);
        // The request code is the type plus one, so departure picks use 1 and destination picks
        // use 2. The result is routed by the echoed type, not by this code.
        intent.putExtra("address_type_params", addressType);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        // County is sent as null, since a line goes no deeper than the city.
        intent.putExtra("country", (String) null);
        intent.putExtra("is_show_county", 1);//不显示区县
        startActivityForResult(intent, addressType + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectAddressListActivity answers with result code 1 and echoes address_type_params; a
        // cancelled pick leaves the place as it was.
        if (resultCode == 1) {
            // Type 0 updates the departure and 1 the destination; any other value changes nothing.
            switch (data.getIntExtra("address_type_params", 0)) {
                case 0:
                    provinceA = data.getStringExtra("province");
                    cityA = data.getStringExtra("city");
                    tv_from.setText(AppContext.getAddress(provinceA, cityA, null));
                    break;
                case 1:
                    provinceB = data.getStringExtra("province");
                    cityB = data.getStringExtra("city");
                    tv_to.setText(AppContext.getAddress(provinceB, cityB, null));
                    break;
            }
        }
    }

    public void add_my_focusline_v3_result(Integer result) {
        // The Integer result is not read; success is signalled to the caller only by RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    public void edit_focuse_line_v3_result(Integer result) {
        setResult(RESULT_OK);
        finish();
    }
}
