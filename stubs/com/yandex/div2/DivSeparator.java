package com.yandex.div2;

/** Stand-in for the div SDK's separator div (the SDK is not in the tree). */
public final class DivSeparator extends DivBase {
}
