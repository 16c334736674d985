// Stand-in for the Baidu search SDK: nearby POI search over the data file poi.json on the class
// path. Places whose category equals the keyword or whose name contains it, within the radius
// (great-circle), nearest first, 10 a page; the answer comes on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private static List<Place> places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    /** One entry of poi.json. */
    private static class Place {
        String name;
        String address;
        String phone;
        String category;
        double lat;
        double lng;
    }

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The stub searches local data at once and always returns true. The real SDK sends the request
     * to the Baidu server and answers when the reply comes.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final PoiResult result = search(option);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    private static PoiResult search(final PoiNearbySearchOption option) {
        List<Place> found = new ArrayList<Place>();
        if (option.location != null && option.keyword != null && option.keyword.length() > 0) {
            for (Place place : places()) {
                boolean matches = option.keyword.equals(place.category) || place.name.contains(option.keyword);
                if (matches && distance(option.location, place) <= option.radius) {
                    found.add(place);
                }
            }
        }
        Collections.sort(found, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(option.location, a), distance(option.location, b));
            }
        });
        int from = option.pageNum * PAGE_CAPACITY;
        if (option.pageNum < 0 || from >= found.size()) {
            return new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, 0, new ArrayList<PoiInfo>());
        }
        List<PoiInfo> page = new ArrayList<PoiInfo>();
        for (Place place : found.subList(from, Math.min(from + PAGE_CAPACITY, found.size()))) {
            PoiInfo info = new PoiInfo();
            info.name = place.name;
            info.address = place.address;
            info.phoneNum = place.phone;
            info.location = new LatLng(place.lat, place.lng);
            page.add(info);
        }
        return new PoiResult(SearchResult.ERRORNO.NO_ERROR, found.size(), page);
    }

    private static double distance(LatLng from, Place place) {
        return DistanceUtil.getDistance(from, new LatLng(place.lat, place.lng));
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            InputStream in = PoiSearch.class.getResourceAsStream("/poi.json");
            if (in == null) {
                throw new IllegalStateException("poi.json is not on the class path");
            }
            try {
                Reader reader = new InputStreamReader(in, "UTF-8");
                places = new Gson().fromJson(reader, new TypeToken<List<Place>>() { }.getType());
                reader.close();
            } catch (IOException e) {
                throw new IllegalStateException("poi.json cannot be read", e);
            }
        }
        return places;
    }
}
