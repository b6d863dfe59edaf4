package com.yandex.div2;

/** Stand-in for the div SDK's model of the same name (the SDK is not in the tree): the statics its validators read. */
public final class DivImageTemplate {
    public static final DivAccessibility N = new DivAccessibility();
}
