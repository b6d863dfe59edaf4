package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: tells a VMAP request (an ad break list) from a single ad's. */
public final class ResponseValidator {
    public boolean validate(String request) {
        return request != null && request.contains("VMAP");
    }
}
