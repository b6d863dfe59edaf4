package com.yandex.div2;

/** Stand-in for the div SDK's model of the same name (the SDK is not in the tree): the statics its validators read. */
public final class DivIndicator extends DivBase {
    public static final a_2 F = new a_2();

    /** Stand-in for the model's companion. */
    public static final class a_2 {
    }
}
