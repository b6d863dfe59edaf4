package com.yandex.mobile.ads.impl;

import android.webkit.WebView;

import java.util.Map;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: what an ad request reports back. */
public interface RequestResultListener {
    void onWebViewReady(WebView webView, Map<String, String> data);

    void onError(String message);

    void onLoadingChanged(boolean loading);

    void onReportReceived(AdResponseError error);

    void onAdLoaded();
}
