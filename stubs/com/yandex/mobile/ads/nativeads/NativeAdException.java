package com.yandex.mobile.ads.nativeads;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: a native ad could not be bound to its view.
 */
public class NativeAdException extends Exception {

    public NativeAdException(String message) {
        super(message);
    }
}
