package com.yandex.mobile.ads.impl;

import java.util.Map;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: no ad event server is rebuilt, so a report goes nowhere. */
public final class EventReporter {
    public EventReporter(AdRequestContext requestData) {
    }

    public void report(Map<String, String> data) {
    }
}
