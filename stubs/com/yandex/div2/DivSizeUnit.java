package com.yandex.div2;

/** Stand-in for the div SDK's size unit (the SDK is not in the tree). */
public enum DivSizeUnit {
    DP,
    SP,
    PX
}
