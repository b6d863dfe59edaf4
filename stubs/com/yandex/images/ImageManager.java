package com.yandex.images;

/**
 * Stand-in for the image-loading SDK's manager, which is not in the tree: only where a loaded
 * image came from, which the image results and the cross-fade read.
 */
public interface ImageManager {

    enum From {
        MEMORY,
        DISK,
        NETWORK
    }
}
