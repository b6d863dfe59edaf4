package com.yandex.div2;

/** Stand-in for the div SDK's font weight (the SDK is not in the tree). */
public enum DivFontWeight {
    LIGHT,
    MEDIUM,
    REGULAR,
    BOLD
}
