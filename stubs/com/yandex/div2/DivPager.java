package com.yandex.div2;

/** Stand-in for the div SDK's pager model (the SDK is not in the tree): the direction its pages scroll in. */
public final class DivPager {
    public final Orientation orientation;

    public DivPager(Orientation orientation) {
        this.orientation = orientation;
    }

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
