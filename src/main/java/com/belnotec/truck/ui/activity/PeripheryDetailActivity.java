package com.belnotec.truck.ui.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;

/**
 * Shows one place found by PeripheryActivity: its name as the title and a marker at it on the map.
 * Extras: "title" (String) and "location_double" (double[] {longitude, latitude}).
 */
public class PeripheryDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.map_view)
    MapView mMapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_periphery_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText(getIntent().getStringExtra("title"));
        double[] location = getIntent().getDoubleArrayExtra("location_double");
        // PeripheryActivity puts the longitude first.
        LatLng latLng = new LatLng(location[1], location[0]);
        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.addOverlay(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end_point)));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17));
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    // The map view follows the screen's life.
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds mMapView.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
