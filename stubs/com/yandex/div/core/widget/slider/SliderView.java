package com.yandex.div.core.widget.slider;

import android.content.Context;
import android.view.View;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a view holding its thumb values. */
public class SliderView extends View {
    private float thumbValue;
    private Float thumbSecondaryValue;

    public SliderView(Context context) {
        super(context);
    }

    public float getThumbValue() {
        return thumbValue;
    }

    public Float getThumbSecondaryValue() {
        return thumbSecondaryValue;
    }
}
