package com.yandex.div2;

/** Stand-in for the div SDK's extension entry (the SDK is not in the tree): the type that div properties name. */
public final class DivExtension {
    public static final DivExtension c = new DivExtension();
}
