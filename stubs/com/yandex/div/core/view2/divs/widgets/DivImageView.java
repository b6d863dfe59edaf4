package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a plain ImageView. */
public class DivImageView extends ImageView {
    public DivImageView(Context context) {
        super(context);
    }
}
