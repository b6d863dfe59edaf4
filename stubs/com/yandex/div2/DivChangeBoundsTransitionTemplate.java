package com.yandex.div2;

import com.yandex.alicekit.core.json.expressions.Expression;

/** Stand-in for the div SDK's model of the same name (the SDK is not in the tree): the statics its validators read. */
public final class DivChangeBoundsTransitionTemplate {
    /** The stand-in keeps no default value. */
    public static final Expression<Integer> e = null;
}
