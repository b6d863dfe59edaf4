package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the div SDK's grid container (the SDK is not in the tree): lays its children over each other. */
public class DivGridLayout extends ViewGroup {
    public DivGridLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
