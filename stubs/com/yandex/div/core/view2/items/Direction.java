package com.yandex.div.core.view2.items;

/** Stand-in for the div SDK's item direction (the SDK is not in the tree). */
public enum Direction {
    NEXT,
    PREVIOUS
}
