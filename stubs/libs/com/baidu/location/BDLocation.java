// Stand-in for the Baidu location SDK: BDLocation, one location report. This host has no location source, so
// every report is a failed one (TypeServerError, no coordinates, no city).
package com.baidu.location;

public class BDLocation {
    public static final int TypeServerError = 167;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public String getCity() {
        return null;
    }
}
