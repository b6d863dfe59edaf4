package com.yandex.passport.api.request;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

/**
 * The image loader's memory cache of bitmaps by url, sized in bytes.
 */
public class BitmapCache extends LruCache<String, Bitmap> {
    @NonNull
    public final BitmapLoader loader;

    public BitmapCache(@NonNull BitmapLoader loader, int maxBytes) {
        super(maxBytes);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(@NonNull String url, @NonNull Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
