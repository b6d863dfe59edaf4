package com.yandex.mobile.ads.instream;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: receives the click url of an ad that the app opens itself.
 */
public interface CustomClickHandler {

    void handleCustomClick(@NonNull String url);
}
