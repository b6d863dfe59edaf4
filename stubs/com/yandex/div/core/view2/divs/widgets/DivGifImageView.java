package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a plain ImageView. */
public class DivGifImageView extends ImageView {
    public DivGifImageView(Context context) {
        super(context);
    }
}
