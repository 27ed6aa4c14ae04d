// Stand-in for JPush (cn.jpush): no push service runs on this host, so init starts nothing, the device never
// gets a registration id, and getRegistrationID answers "" as the SDK does before registering.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
