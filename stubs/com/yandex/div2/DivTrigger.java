package com.yandex.div2;

/** Stand-in for the div SDK's trigger (the SDK is not in the tree): the shared holder its validators name. */
public final class DivTrigger {
    public static final DivTrigger d = new DivTrigger();
}
