/*
 * Holds a loaded bitmap with its optional uri and its ImageManager source in final fields; equals
 * and hashCode use the bitmap, the source and the uri.
 */
package image.loader;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.images.ImageManager;

public class ImageResult {
    @NonNull
    public final Bitmap bitmap;
    @NonNull
    public final ImageManager.From source;
    @Nullable
    public final Uri uri;
    @Nullable
    public final byte[] data;

    public ImageResult(@NonNull Bitmap bitmap, @Nullable Uri uri, @NonNull ImageManager.From source) {
        this.bitmap = bitmap;
        this.uri = uri;
        // The only constructor always sets data to null, and equals and hashCode never read it.
        this.data = null;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals an ImageResult.
        if (o == null || ImageResult.class != o.getClass()) {
            return false;
        }

        ImageResult that = (ImageResult) o;

        // bitmap and source are annotated non-null and are used without null checks; only uri is
        // compared null-safely.
        if (!bitmap.equals(that.bitmap)) {
            return false;
        }
        if (source != that.source) {
            return false;
        }
        return uri != null ? uri.equals(that.uri) : that.uri == null;

    }

    @Override
    public int hashCode() {
        int result = bitmap.hashCode();
        result = 31 * result + source.hashCode();
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }
}
