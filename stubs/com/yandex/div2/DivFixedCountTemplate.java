package com.yandex.div2;

/** Stand-in for the div SDK's model of the same name (the SDK is not in the tree): the statics its validators read. */
public final class DivFixedCountTemplate {
    /** The stand-in keeps no validator of its own. */
    public static final v7.t_2<Integer> b = null;
}
