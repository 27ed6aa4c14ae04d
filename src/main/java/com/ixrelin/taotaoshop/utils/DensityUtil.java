/*
 * Converts dp to pixels and wraps HTML fragments for display in a WebView.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>";
    }
}
