package com.yandex.div.core.view2.divs.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/** Stand-in for the div SDK's pager (the SDK is not in the tree): a frame holding its ViewPager2. */
public class DivPagerView extends FrameLayout {
    private final ViewPager2 viewPager;

    public DivPagerView(Context context) {
        super(context);
        viewPager = new ViewPager2(context);
        addView(viewPager);
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }
}
