// Stand-in for the ad SDK's PxUtils (ad service, not rebuilt): dp to px with the system display density.
package com.xm.ark.utils;

import android.content.res.Resources;

public final class PxUtils {
    private PxUtils() {}

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
