package com.belnotec.truck.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a group of overlays on a BaiduMap. Subclasses say what the overlays are.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    protected BaiduMap mBaiduMap;
    private List<Overlay> mOverlayList = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /** The overlays to add to the map. */
    public abstract List<OverlayOptions> getOverlayOptions();

    /** Adds the overlays, replacing those this manager added before. */
    public void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    /** Centres the map on the markers this manager added. */
    public void zoomToSpan() {
        if (mBaiduMap == null) {
            return;
        }
        double latitude = 0;
        double longitude = 0;
        int count = 0;
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
                latitude += ((Marker) overlay).getPosition().latitude;
                longitude += ((Marker) overlay).getPosition().longitude;
                count++;
            }
        }
        if (count > 0) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude / count, longitude / count)));
        }
    }

    /** Marker taps are not handled. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
