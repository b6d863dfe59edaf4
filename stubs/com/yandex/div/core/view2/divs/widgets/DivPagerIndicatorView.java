package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.view.View;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a plain View. */
public class DivPagerIndicatorView extends View {
    public DivPagerIndicatorView(Context context) {
        super(context);
    }
}
