package com.belnotec.truck.utils;

import java.util.Locale;

/**
 * The distance between two points and its display text.
 */
public class CoordinateUtils {

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371000;

    /**
     * Great-circle (haversine) distance in metres between two points given in degrees.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLng = Math.toRadians(lng2) - Math.toRadians(lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Metres as the text shown on its own in a distance view: kilometres with one decimal and the
     * unit, e.g. 12345 gives "12.3km" and 0 gives "0.0km".
     */
    public static String getKmString(double metres) {
        return String.format(Locale.US, "%.1fkm", metres / 1000);
    }
}
