package com.yandex.div2;

/** Stand-in for the div SDK's visibility action template (the SDK is not in the tree): the shared holder its validators name. */
public final class DivVisibilityActionTemplate {
    public static final DivVisibilityActionTemplate i = new DivVisibilityActionTemplate();
}
