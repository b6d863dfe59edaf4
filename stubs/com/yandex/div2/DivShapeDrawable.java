package com.yandex.div2;

import com.yandex.alicekit.core.json.expressions.Expression;

/** Stand-in for the div SDK's shape drawable (the SDK is not in the tree): color, shape and stroke. */
public final class DivShapeDrawable {
    public final Expression<Integer> a;
    public final DivShape b;
    public final DivStroke c;

    public DivShapeDrawable(Expression<Integer> color, DivShape shape, DivStroke stroke) {
        this.a = color;
        this.b = shape;
        this.c = stroke;
    }
}
