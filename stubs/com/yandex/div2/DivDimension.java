package com.yandex.div2;

import com.yandex.alicekit.core.json.expressions.Expression;

/** Stand-in for the div SDK's dimension (the SDK is not in the tree): a value in a unit. */
public final class DivDimension {
    public final Expression<DivSizeUnit> unit;
    public final Expression<Double> value;

    public DivDimension(Expression<DivSizeUnit> unit, Expression<Double> value) {
        this.unit = unit;
        this.value = value;
    }
}
