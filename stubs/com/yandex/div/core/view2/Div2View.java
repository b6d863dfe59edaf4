package com.yandex.div.core.view2;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.div.DivDataTag;

/** Stand-in for the div SDK's root view (the SDK is not in the tree): a plain FrameLayout with a log id and data tag. */
public class Div2View extends FrameLayout {
    private final DivDataTag dataTag = new DivDataTag("");

    public Div2View(Context context) {
        super(context);
    }

    public String getLogId() {
        return "";
    }

    public DivDataTag getDataTag() {
        return dataTag;
    }
}
