package com.yandex.div2;

/** Stand-in for the div SDK's border model (the SDK is not in the tree); the border appliers take it as it is. */
public final class DivBorder {
}
