package com.yandex.div2;

/** Stand-in for the div SDK's focus settings (the SDK is not in the tree): the type that div properties name. */
public final class DivFocus {
}
