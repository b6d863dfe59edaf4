/*
 * Gathers what image decoding needs, namely header parsers, bitmap and array pools and a
 * ContentResolver, into one holder with final fields. It also exposes a shared
 * SystemStateHandlerSelector built with mode 0.
 */
package util;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class ImageLoadingContext {
    public final BitmapPool bitmapPool;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;
    /**
     * Mode 0 matches none of the selector's numbered cases, so requireHandler takes its default
     * branch.
     */
    public static final SystemStateHandlerSelector defaultMode = new SystemStateHandlerSelector(0);

    /**
     * The parameter order differs from the field order. The parser list is stored by reference,
     * not copied.
     */
    public ImageLoadingContext(List<ImageHeaderParser> imageHeaderParser, BitmapPool bitmapPool, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = imageHeaderParser;
    }
}
