package com.yandex.div2;

/** Stand-in for the div SDK's pager model (the SDK is not in the tree): the direction its pages scroll in. */
public final class DivPager {
    public static final a_2 D = new a_2();

    /** Stand-in for the model's companion. */
    public static final class a_2 {
    }

    public final Orientation orientation;

    public DivPager(Orientation orientation) {
        this.orientation = orientation;
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
