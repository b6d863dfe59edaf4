package com.yandex.div.core.view.layout;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a plain LinearLayout. */
public class TabsLayout extends LinearLayout {
    public TabsLayout(Context context) {
        super(context);
    }
}
