/*
 * Shows the device's current address and offers eight nearby-search shortcuts. Creating the view
 * starts a location request. The first non-null fix writes the address to the screen, stores
 * latitude and longitude in AppContext, uploads them with the user's identity and stops the
 * location helper, so each refresh tap yields one more fix and one upload. Tapping a shortcut
 * opens PeripheryActivity with that shortcut's search string.
 */
package com.belnotec.truck.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.belnotec.truck.AppContext;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseFragment;
import com.belnotec.truck.model.api.APIService;
import com.belnotec.truck.model.api.RetrofitClient;
import com.belnotec.truck.model.bean.HttpBean;
import com.belnotec.truck.ui.activity.PeripheryActivity;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.belnotec.truck.utils.uncommon.BaiduLocationUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeripheryFragment extends BaseFragment {


    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.tv_here)
    TextView mTvHere;
    @Bind(R.id.zb1)
    TextView mZb1;
    @Bind(R.id.zb2)
    TextView mZb2;
    @Bind(R.id.zb3)
    TextView mZb3;
    @Bind(R.id.zb4)
    TextView mZb4;
    @Bind(R.id.zb5)
    TextView mZb5;
    @Bind(R.id.zb6)
    TextView mZb6;
    @Bind(R.id.zb7)
    TextView mZb7;
    @Bind(R.id.zb8)
    TextView mZb8;
    @Bind(R.id.img_refresh_location)
    ImageView img_refresh_location;
    protected BaiduLocationUtils baiduLocationUtils;

    /**
     * The upload callback only logs the outcome; a failed upload is not retried and nothing on
     * screen changes.
     */
    private Callback<HttpBean<String>> action1 = new Callback<HttpBean<String>>() {
        @Override
        public void onResponse(Call<HttpBean<String>> call, Response<HttpBean<String>> response) {
            LogUtils.i("PeripheryFragment car onResponse!!!");
        }

        @Override
        public void onFailure(Call<HttpBean<String>> call, Throwable t) {
            LogUtils.i("PeripheryFragment car onFailure!!!");
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_periphery;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baiduLocationUtils = new BaiduLocationUtils(getActivity(), new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation mLocation) {
                if (mLocation != null) {
                    mTvHere.setText(mLocation.getAddrStr());
                    AppContext.getContext().setLatitude(mLocation.getLatitude());
                    AppContext.getContext().setLongitude(mLocation.getLongitude());
                    // The upload reads the values just stored in AppContext, so the setters must
                    // run first.
                    uploadLocation();
                    if (baiduLocationUtils != null) {
                        // Stopping after the first fix limits updates to one per initLocation
                        // call.
                        baiduLocationUtils.stop();
                    }
                }
            }
        });
        baiduLocationUtils.initLocation();
    }


    private void uploadLocation(){
        AppContext appContext = AppContext.getContext();
        // Sends the user id, longitude, latitude, login name, the send time in milliseconds and
        // the token; longitude comes before latitude in the argument list.
        RetrofitClient.builderRetrofit().create(APIService.class)
                .recordLocationV3(appContext.getUserInfo().getUserId(),appContext.getLongitude(),
                    appContext.getLatitude(), appContext.getUserInfo().getLoginName(), System.currentTimeMillis(),
                        appContext.getUserToken())
               .enqueue(action1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released and the location helper is destroyed along with the view, since
        // the helper's callback writes to mTvHere.
        ButterKnife.unbind(this);
        if (baiduLocationUtils != null)
            baiduLocationUtils.onDestroy();
    }

    @OnClick({R.id.img_refresh_location, R.id.zb1, R.id.zb2, R.id.zb3, R.id.zb4, R.id.zb5, R.id.zb6,R.id.zb7,R.id.zb8})
    public void onClick(View view) {
        int search;
        switch (view.getId()) {
            case R.id.img_refresh_location:
                // The placeholder text stays until the next fix replaces it with the address.
                mTvHere.setText("正在定位你的位置...");
                baiduLocationUtils.initLocation();
                // Returns early so no search screen opens for the refresh icon.
                return;
            case R.id.zb1:
                search = R.string.search1;
                break;
            case R.id.zb2:
                search = R.string.search2;
                break;
            case R.id.zb3:
                search = R.string.search3;
                break;
            case R.id.zb4:
                search = R.string.search4;
                break;
            case R.id.zb5:
                search = R.string.search5;
                break;
            case R.id.zb6:
                search = R.string.search6;
                break;
            case R.id.zb7:
                search = R.string.search7;
                break;
            case R.id.zb8:
                search = R.string.search8;
                break;
            // Any other view id falls back to the first search string, which also keeps search
            // definitely assigned for the compiler.
            default:
                search = R.string.search1;
        }
        // The string resource is resolved through the host activity and passed as the "search"
        // extra.
        startActivity(new Intent(getActivity(),PeripheryActivity.class).putExtra("search",getActivity().getString(search)));
    }



}
