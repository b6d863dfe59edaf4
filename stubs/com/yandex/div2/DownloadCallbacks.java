package com.yandex.div2;

/** Stand-in for the div SDK's download callbacks (the SDK is not in the tree). */
public final class DownloadCallbacks {
}
