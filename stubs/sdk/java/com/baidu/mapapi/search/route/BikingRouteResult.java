// Stand-in for the Baidu search SDK: the answer to a biking route search (never made by the stand-in).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
