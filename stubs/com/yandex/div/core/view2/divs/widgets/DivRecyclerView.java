package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the div SDK's widget of this name (the SDK is not in the tree): a plain RecyclerView. */
public class DivRecyclerView extends RecyclerView {
    public DivRecyclerView(Context context) {
        super(context);
    }
}
