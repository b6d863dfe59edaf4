package com.yandex.div2;

import com.yandex.alicekit.core.json.expressions.Expression;

/** Stand-in for the div SDK's fixed size (the SDK is not in the tree): a whole value in a unit. */
public final class DivFixedSize {
    public final Expression<DivSizeUnit> unit;
    public final Expression<Integer> value;

    public DivFixedSize(Expression<DivSizeUnit> unit, Expression<Integer> value) {
        this.unit = unit;
        this.value = value;
    }
}
