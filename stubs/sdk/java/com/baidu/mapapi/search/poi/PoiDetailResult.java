// Stand-in for the Baidu search SDK: the answer to a POI detail search (never made by the stand-in).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
