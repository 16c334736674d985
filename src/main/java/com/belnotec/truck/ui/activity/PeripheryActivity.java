/*
 * Lists places near the user's current position for a category passed in the launching intent, and
 * lets the user open one or call it. Baidu's location client reports a position. The first
 * non-null position is kept and starts a nearby POI search. Results arrive in poiListener, which
 * fills or updates the list adapter. Refresh and load-more reuse that stored position with a page
 * index that starts at 0. The row callbacks open a detail screen with the coordinates or dial the
 * number.
 */
package com.belnotec.truck.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.belnotec.truck.R;
import com.belnotec.truck.adapter.PeripheryListAdapter;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.utils.AppUtils;
import com.belnotec.truck.utils.logutils.LogUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PeripheryActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, BDLocationListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    private PoiSearch mPoiSearch;
    private String search;
    /**
     * Set once a usable position has been accepted, so the repeated location callbacks do not
     * start a new search every second.
     */
    private boolean isShow;
    private LocationClient mLocationClient = null;
    /**
     * First non-null position received. Every later refresh or page uses this one point, not newer
     * fixes.
     */
    private BDLocation mbdLocation;
    private PeripheryListAdapter mPeripheryListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_periphery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same intent text is the visible title and the search category that refreshPoiInfo
        // maps to a keyword.
        search = getIntent().getStringExtra("search");
        // The bound views are used right after super.onCreate, so the base class must have set the
        // layout and bound them by then.
        mTvTitle.setText(search);
        initMap();
    }

    @Override
    protected void initView() {
        super.initView();
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mPullLoadMoreRecyclerView.refresh();

    }

    /**
     * The search listener is registered before the location client starts, so a search fired from
     * the first fix already has a receiver for its results.
     */
    private void initMap() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.setLocOption(getLocation());
        mLocationClient.registerLocationListener(this);
        mLocationClient.start();
    }

    /**
     * Before any position has arrived, mbdLocation is null, so this only stops the refresh
     * indicator without searching.
     */
    @Override
    public void onRefresh() {
        mPeripheryListAdapter = null;
        pageNum = 0;
        refreshPoiInfo(mbdLocation);
    }

    /**
     * Requests the next zero-based page at the same stored position.
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        refreshPoiInfo(mbdLocation);
    }

    /**
     * The 1000 ms scan span makes the client report repeatedly instead of once. onReceiveLocation
     * therefore has to ignore every fix after the one it accepts.
     */
    private LocationClientOption getLocation() {
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回经纬度坐标类型
        option.setCoorType("bd09ll");
        // 设置发起定位请求的间隔，int类型，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
        // 如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(1000);
        // 设置是否使用gps
        option.setOpenGps(true);
        // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        // 定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);
        // 设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        // 设置定位结果包含地址信息，默认不包含地址信息，需设置 true
        option.setIsNeedAddress(true);
        // 设置定位结果包含位置语义化结果，可能以 XX在XX附近 形式输出，默认不输出，需设置 true
        option.setIsNeedLocationDescribe(true);
        // 设置是否需要POI结果，可以在BDLocation 中getPoiList 获取内容，默认不需要，即参数为false
        option.setIsNeedLocationPoiList(true);
        // 设置是否允许模拟GPS结果
        option.setEnableSimulateGps(false);
        return option;
    }

    /**
     * With no position yet, the indicator is just closed. Otherwise a nearby search is built
     * around the stored latitude and longitude and sent for the current pageNum. Results come back
     * asynchronously in poiListener.
     */
    private void refreshPoiInfo(BDLocation bdLocation) {
        if (bdLocation == null) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            return;
        }
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));

        // A few category titles are replaced by other search keywords, and any other title is
        // searched as written.
        if (TextUtils.equals("停车场", search)) {
            //导航中没有专门查找停车场的方法
            nearbySearchOption.keyword("物流" + search);

        } else if (TextUtils.equals("汽修场", search)) {
            nearbySearchOption.keyword("货车修理");
        } else if (TextUtils.equals("休闲", search)) {
            nearbySearchOption.keyword("洗浴");
        } else {
            nearbySearchOption.keyword(search);
        }
        // The search radius is fixed at 100000 for every category.
        nearbySearchOption.radius(100000);
        nearbySearchOption.pageNum(pageNum);
        mPoiSearch.searchNearby(nearbySearchOption);


    }

    /**
     * The flag is set before the null check and reset for a null fix. The first real position
     * therefore triggers exactly one search, and a null report leaves the next callback free to
     * try again.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (!isShow) {
            isShow = true;
            if (bdLocation != null) {
                this.mbdLocation = bdLocation;
                refreshPoiInfo(mbdLocation);
            } else {
                isShow = false;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the POI search and stops the location client and its callbacks to this screen.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.stop();
        }
    }


    /**
     * Zero-based page index sent with each nearby search. It is reset to 0 on refresh, raised on
     * load-more, and lowered again when a page comes back empty, so the next load-more asks for
     * the same index.
     */
    private int pageNum = 0;
    /**
     * Every reply closes the indicator. A null reply or one with no POIs shows a toast and undoes
     * the page step. A first page, or a page after a refresh, creates the adapter and connects the
     * row callbacks. Later pages are handed to the existing adapter, and the list is redrawn in
     * both cases.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();

            //获取POI检索结果
            if (result == null || result.getTotalPoiNum() <= 0) {
                toast("没有更多信息了");
                pageNum--;
                return;
            }
            if (mPeripheryListAdapter == null) {
                mPeripheryListAdapter = new PeripheryListAdapter(mActivity, result);
                mPeripheryListAdapter.setPeripheryOnclickCallBack(mPeripheryOnclickCallBack);
                mPullLoadMoreRecyclerView.setAdapter(mPeripheryListAdapter);
            } else {
                mPeripheryListAdapter.setPoiResult(result);
            }
            mPeripheryListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            //获取Place详情页检索结果
        }

    };
    /**
     * Row actions: the go action opens the detail screen for a place, and the call action dials
     * the listed phone number.
     */
    PeripheryListAdapter.PeripheryOnclickCallBack mPeripheryOnclickCallBack = new PeripheryListAdapter.PeripheryOnclickCallBack() {
        @Override
        public void onGoClick(LatLng latLng, String titleName) {
            LogUtils.i("onGoClick latLng: " + latLng.longitude + " --- " + latLng.latitude);

            double longitude = latLng.longitude;
            double latitude = latLng.latitude;
            // Longitude comes first. For example, a point at latitude 39.9 and longitude 116.4 is
            // sent as {116.4, 39.9}, so the detail screen must read the array in that order.
            double[] latlngDouble = {longitude, latitude};
            startActivity(new Intent(mActivity, PeripheryDetailActivity.class)
                    .putExtra("location_double", latlngDouble)
                    .putExtra("title", titleName)
            );

        }

        @Override
        public void onCallClick(String phone) {
            LogUtils.i("onCallClick phone: " + phone);
            AppUtils.call(mActivity, phone);
        }
    };

}
