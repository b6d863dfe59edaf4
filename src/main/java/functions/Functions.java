/*
 * Holds BitmapLoader's bitmap-to-bytes step as a reusable function value.
 */
package functions;

import android.graphics.Bitmap;

import com.yandex.passport.api.request.BitmapLoader;
import com.yandex.passport.async.ThrowingFunction;

/** The loaders' steps as function values. */
public final class Functions {
    /**
     * Each call goes straight to BitmapLoader.decodeBitmap.
     */
    public static final ThrowingFunction<Bitmap, byte[]> decodeBitmap = BitmapLoader::decodeBitmap;

    private Functions() {
    }
}
