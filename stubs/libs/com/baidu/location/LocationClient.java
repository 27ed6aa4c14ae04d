// Stand-in for the Baidu location SDK: LocationClient. Once started it reports to its listeners on the main
// thread that no fix was had (this host has no GPS, cell or Wi-Fi location), again every scan span if set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable request = new Runnable() {
        @Override
        public void run() {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                if (started) {
                    listener.onReceiveLocation(new BDLocation(BDLocation.TypeServerError));
                }
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(request);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(request);
    }
}
