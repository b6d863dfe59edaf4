package com.yandex.div2;

/** Stand-in for the div SDK's tooltip (the SDK is not in the tree): the type that div properties name. */
public final class DivTooltip {
}
