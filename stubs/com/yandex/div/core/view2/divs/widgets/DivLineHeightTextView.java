package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a plain TextView. */
public class DivLineHeightTextView extends TextView {
    public DivLineHeightTextView(Context context) {
        super(context);
    }
}
