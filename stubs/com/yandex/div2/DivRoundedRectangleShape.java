package com.yandex.div2;

/** Stand-in for the div SDK's rounded rectangle (the SDK is not in the tree): corner radius, height and width. */
public final class DivRoundedRectangleShape {
    public final DivFixedSize a;
    public final DivFixedSize b;
    public final DivFixedSize c;

    public DivRoundedRectangleShape(DivFixedSize cornerRadius, DivFixedSize height, DivFixedSize width) {
        this.a = cornerRadius;
        this.b = height;
        this.c = width;
    }
}
