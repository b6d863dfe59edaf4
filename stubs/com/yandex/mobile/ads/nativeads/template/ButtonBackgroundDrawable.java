package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the close button's background, a plain grey. */
public final class ButtonBackgroundDrawable extends ColorDrawable {
    public ButtonBackgroundDrawable(Context context) {
        super(0xFFBDBDBD);
    }
}
