package com.belnotec.truck.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a driving route: a marker at its start and one at its end, with the images from
 * getStartMarker and getTerminalMarker.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (mRouteLine == null) {
            return options;
        }
        if (mRouteLine.getStarting() != null) {
            options.add(new MarkerOptions()
                    .position(mRouteLine.getStarting().getLocation())
                    .icon(getStartMarker()));
        }
        if (mRouteLine.getTerminal() != null) {
            options.add(new MarkerOptions()
                    .position(mRouteLine.getTerminal().getLocation())
                    .icon(getTerminalMarker()));
        }
        return options;
    }

    /** Image of the start marker; override to set one. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** Image of the end marker; override to set one. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
