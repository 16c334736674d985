// Stand-in for the Baidu search SDK: a planned route, from its starting node to its terminal node.
package com.baidu.mapapi.search.core;

public class RouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;

    public RouteLine(RouteNode starting, RouteNode terminal, int distance) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }
}
