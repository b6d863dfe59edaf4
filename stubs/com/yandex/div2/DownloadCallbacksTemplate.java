package com.yandex.div2;

/** Stand-in for the div SDK's download callbacks template (the SDK is not in the tree): the shared holder its validators name. */
public final class DownloadCallbacksTemplate {
    public static final DownloadCallbacksTemplate c = new DownloadCallbacksTemplate();
}
