package com.yandex.div.core.widget.slider;

/** Stand-in for the div SDK's slider thumb values (the SDK is not in the tree): the thumb and the secondary thumb. */
public final class a_2 {
    public final float thumbValue;
    public final Float thumbSecondaryValue;

    public a_2(float thumbValue, Float thumbSecondaryValue) {
        this.thumbValue = thumbValue;
        this.thumbSecondaryValue = thumbSecondaryValue;
    }
}
