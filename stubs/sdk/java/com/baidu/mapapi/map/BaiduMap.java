// Stand-in for the Baidu map SDK: the map controller. It keeps the overlays added to it.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<Overlay>();

    BaiduMap() {
    }

    /** The stand-in map has no camera, so the status is not kept. */
    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMapType(int type) {
    }

    /** The stand-in map is never touched, so the listener is not kept. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** What is on the map now, in the order it was added (a copy). */
    public List<Overlay> getOverlays() {
        return new ArrayList<Overlay>(overlays);
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }
}
