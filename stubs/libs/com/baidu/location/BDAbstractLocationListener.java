// Stand-in for the Baidu location SDK: listener of location reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
