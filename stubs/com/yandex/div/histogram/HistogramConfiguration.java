package com.yandex.div.histogram;

/** Stand-in for the div SDK's histogram settings (the SDK is not in the tree): a is the default one. */
public class HistogramConfiguration {
    public static final HistogramConfiguration a = new HistogramConfiguration();
}
