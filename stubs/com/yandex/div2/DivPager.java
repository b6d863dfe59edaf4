package com.yandex.div2;

import java.util.List;

/** Stand-in for the div SDK's pager model (the SDK is not in the tree): the direction its pages scroll in, and its pages. */
public final class DivPager extends DivBase {
    public static final a_2 D = new a_2();

    /** Stand-in for the model's companion. */
    public static final class a_2 {
    }

    public final Orientation orientation;
    public final List<Div> items;

    public DivPager(Orientation orientation, List<Div> items) {
        this.orientation = orientation;
        this.items = items;
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
