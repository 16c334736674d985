/*
 * Shows the vender of a grabbed order, with avatar, name and a call button, and draws a driving
 * route from the order's departure to its destination on a Baidu map. initData reads the order
 * from the launching intent; initView then fills the header, sets up the map and starts an
 * asynchronous driving search whose listener draws the first route returned. The map view and the
 * route search are released in onDestroy.
 */
package com.belnotec.truck.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.belnotec.truck.R;
import com.belnotec.truck.base.BaseActivity;
import com.belnotec.truck.base.GlideCircleTransform;
import com.belnotec.truck.model.bean.GrabOrder;
import com.belnotec.truck.overlayutil.DrivingRouteOverlay;
import com.belnotec.truck.overlayutil.OverlayManager;
import com.belnotec.truck.utils.AppUtils;
import com.belnotec.truck.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MapPathActivity extends BaseActivity {
    /**
     * Key under which the launching intent must carry a Serializable GrabOrder; initData and
     * initView assume the order and its vender are present.
     */
    public static final String EXTRA_ORDER = "extra_order";
    @Bind(R.id.map_view)
    MapView mMapView;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.name)
    TextView name;

    private GrabOrder grabOrder;
    private String phone;
    private BaiduMap mBaiduMap;
    private RoutePlanSearch search;
    /**
     * route keeps the drawn route line and routeOverlay the overlay on the map; both are set only
     * after a successful search.
     */
    private RouteLine route = null;
    private OverlayManager routeOverlay = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_map_path;
    }

    @Override
    protected void initData() {
        super.initData();
        grabOrder = (GrabOrder) getIntent().getSerializableExtra(EXTRA_ORDER);
        // The vender's mobile number is kept for the call row.
        phone = grabOrder.getVender().getMobile();
    }

    private void initMapView() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(17));
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    @Override
    protected void initView() {
        super.initView();
        String portrait = grabOrder.getVender().getPortrait();
        if (!Utils.isEmpty(portrait)) {
            // Removes JSON-style escaping of slashes before loading, so a\/b.png becomes a/b.png.
            portrait = portrait.replace("\\/", "/");
            // Loads the picture into the avatar view cut to a circle, showing the default header
            // until it arrives; an empty portrait starts no load.
            Glide.with(this)
                    .load(portrait)
                    .crossFade()
                    .transform(new GlideCircleTransform(this))
                    .placeholder(R.mipmap.ic_header_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivAvatar);
        }
        name.setText(grabOrder.getVender().getUserName());
        // The map is set up before the search starts, so mBaiduMap is ready when the result comes
        // back and the overlay is drawn on it.
        initMapView();
        planXianLu();
    }

    // The map view follows the screen's life; the route search ends with it.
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
        // search is created only in initView, so this relies on initView having run.
        search.destroy();
        // Before super, which unbinds mMapView.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.ll_call)
    public void onClick() {
        AppUtils.call(this, phone);
    }

    private void planXianLu() {
        //计算规划路线
        search = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A null result or any error shows a message and draws nothing.
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    showMessage("抱歉，未找到结果~");
                    return;
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

                } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first returned route line is used; the overlay also becomes the
                    // marker click listener, draws the route with the custom start and end
                    // markers, and zoomToSpan fits the map to it.
                    route = drivingRouteResult.getRouteLines().get(0);
                    DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                    routeOverlay = overlay;
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        search.setOnGetRoutePlanResultListener(listener);
        // Start and end come from the order's departure and reached coordinates, latitude first.
        LatLng strat = new LatLng(grabOrder.getDepartureLatitude(), grabOrder.getDepartureLongitude());
        LatLng end = new LatLng(grabOrder.getReachedLatitude(), grabOrder.getReachedLongitude());
        PlanNode startNode = PlanNode.withLocation(strat);
        PlanNode endNode = PlanNode.withLocation(end);
        // The search returns at once; its result arrives later in onGetDrivingRouteResult.
        search.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
    }

    /**
     * Draws routes like DrivingRouteOverlay but puts the app's own images on the first and last
     * point.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.start_point);

        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.end_point);
        }
    }
}
