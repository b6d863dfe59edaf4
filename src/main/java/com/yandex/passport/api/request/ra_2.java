package com.yandex.passport.api.request;

import android.graphics.Bitmap;

/**
 * What the image loader's callables call it as: BitmapLoader is one, and these statics reach its
 * cache and network steps.
 */
public interface ra_2 {

    /** The bitmap cached for the url, or null. */
    static Bitmap a(ra_2 owner, String url) {
        return BitmapLoader.cachedBitmapOf((BitmapLoader) owner, url);
    }

    /** A bitmap already at hand, as a task's result. */
    static Bitmap a(Bitmap bitmap) throws Exception {
        return BitmapLoader.passThrough(bitmap);
    }

    /** The cached bitmap as a task, or the download when there was none. */
    static Object b(ra_2 owner, String url, Bitmap cached) {
        return BitmapLoader.resolveCached((BitmapLoader) owner, url, cached);
    }

    /** The image's bytes from the network. */
    static byte[] c(ra_2 owner, String url) {
        return BitmapLoader.downloadBytesOf((BitmapLoader) owner, url);
    }

    /** Keeps a downloaded bitmap in the cache. */
    static void d(ra_2 owner, String url, Bitmap bitmap) {
        BitmapLoader.putInCache((BitmapLoader) owner, url, bitmap);
    }
}
