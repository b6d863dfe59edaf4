package com.yandex.div2;

/** Stand-in for the div SDK's url variable (the SDK is not in the tree): the shared holder its validators name. */
public final class UrlVariable {
    public static final UrlVariable c = new UrlVariable();
}
