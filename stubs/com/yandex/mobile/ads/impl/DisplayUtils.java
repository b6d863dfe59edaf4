package com.yandex.mobile.ads.impl;

import android.content.Context;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: density-independent pixels to the display's pixels. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
