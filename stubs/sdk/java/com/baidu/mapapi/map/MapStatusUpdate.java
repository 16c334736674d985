// Stand-in for the Baidu map SDK: a change of the map's camera (zoom or centre). The stand-in map
// has no camera, so nothing of it is kept.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
