package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a plain FrameLayout. */
public class DivStateLayout extends FrameLayout {
    public DivStateLayout(Context context) {
        super(context);
    }
}
