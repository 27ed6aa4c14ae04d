// Stand-in for the Baidu location SDK: LocationClientOption; scanSpan >= 1000 ms repeats the requests.
package com.baidu.location;

public class LocationClientOption {
    String coorType;
    int scanSpan;
    boolean isNeedAddress;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
