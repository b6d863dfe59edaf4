package com.yandex.div2;

/** Stand-in for the div SDK's point (the SDK is not in the tree): x and y. */
public final class DivPoint {
    public final DivDimension a;
    public final DivDimension b;

    public DivPoint(DivDimension x, DivDimension y) {
        this.a = x;
        this.b = y;
    }
}
