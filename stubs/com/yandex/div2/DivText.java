package com.yandex.div2;

/** Stand-in for the div SDK's text div (the SDK is not in the tree). */
public final class DivText extends DivBase {
}
