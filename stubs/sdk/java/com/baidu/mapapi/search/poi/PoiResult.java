// Stand-in for the Baidu search SDK: one page of a POI search answer.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final int totalPoiNum;
    private final List<PoiInfo> allPoi;

    PoiResult(ERRORNO error, int totalPoiNum, List<PoiInfo> allPoi) {
        super(error);
        this.totalPoiNum = totalPoiNum;
        this.allPoi = allPoi;
    }

    /** Matches over all pages; 0 when this page is empty (past the last page, or no match). */
    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    /** This page's places, a list the caller may change. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
