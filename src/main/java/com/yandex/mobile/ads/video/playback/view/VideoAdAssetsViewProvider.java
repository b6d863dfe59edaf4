package com.yandex.mobile.ads.video.playback.view;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Supplies the text view that the advertiser name of a video ad is written into.
 */
public interface VideoAdAssetsViewProvider {

    /**
     * @return {@link TextView} in which advertiser will be set.
     */
    @NonNull
    TextView getAdvertiserView();
}
