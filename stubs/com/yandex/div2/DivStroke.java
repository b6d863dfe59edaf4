package com.yandex.div2;

import com.yandex.alicekit.core.json.expressions.Expression;

/** Stand-in for the div SDK's stroke (the SDK is not in the tree): its color and width. */
public final class DivStroke {
    public final Expression<Integer> a;
    public final Expression<Integer> c;

    public DivStroke(Expression<Integer> color, Expression<Integer> width) {
        this.a = color;
        this.c = width;
    }
}
