// Stand-in for the Baidu search SDK: route planning. A driving search answers, on the main
// looper, with one straight route line between the two nodes, or with RESULT_NOT_FOUND when a
// node has no location.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * This stub plans no roads and needs no network. Its route line holds only the two end nodes,
     * with none of the steps, distance or duration the real SDK fills in.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult result;
        LatLng from = option.from != null ? option.from.location : null;
        LatLng to = option.to != null ? option.to.location : null;
        if (hasLocation(from) && hasLocation(to)) {
            result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR);
            result.getRouteLines().add(new DrivingRouteLine(new RouteNode(from), new RouteNode(to)));
        } else {
            result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    private static boolean hasLocation(LatLng location) {
        return location != null && location.latitude != 0d && location.longitude != 0d;
    }
}
