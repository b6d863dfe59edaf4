package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a plain LinearLayout. */
public class DivLinearLayout extends LinearLayout {
    public DivLinearLayout(Context context) {
        super(context);
    }
}
