/*
 * Adapts Glide's Transformation so that subclasses write only c and b. transform checks the
 * requested size, turns Target.SIZE_ORIGINAL into the source bitmap's own width or height, and
 * hands c the application context and Glide's bitmap pool. The pool is passed as is when it
 * already has c's pool type, or else inside PoolView. updateDiskCacheKey hands the digest straight
 * to b.
 */
package al;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;

import java.security.MessageDigest;

/**
 * A bitmap transformation that is also handed the context: c transforms the bitmap, with bitmaps
 * from Glide's pool, and b writes the cache key. The original size stands for Target.SIZE_ORIGINAL.
 */
public abstract class a_2 implements Transformation<Bitmap> {

    /**
     * Never receives SIZE_ORIGINAL, because transform resolves it first; returning toTransform
     * itself means no change.
     */
    public abstract Bitmap c(Context context, l.d_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void b(MessageDigest messageDigest);

    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Zero and negative sizes throw unless they are the SIZE_ORIGINAL marker; width 0 throws,
        // while SIZE_ORIGINAL with height 200 passes.
        if ((outWidth <= 0 && outWidth != Target.SIZE_ORIGINAL) || (outHeight <= 0 && outHeight != Target.SIZE_ORIGINAL)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight);
        }
        BitmapPool glidePool = Glide.get(context).getBitmapPool();
        l.d_2 pool = glidePool instanceof l.d_2 ? (l.d_2) glidePool : new PoolView(glidePool);
        Bitmap toTransform = resource.get();
        // With a 640x360 source, SIZE_ORIGINAL width and height 100 give c a target of 640x100.
        int width = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int height = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = c(context.getApplicationContext(), pool, toTransform, width, height);
        // Bitmap equality here is identity, so an unchanged bitmap keeps its resource, while a new
        // one is wrapped and returns to Glide's pool when released.
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, glidePool);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        b(messageDigest);
    }

    /** Glide's pool as l.d_2. */
    private static final class PoolView implements l.d_2 {
        /**
         * Every method below forwards to this pool unchanged.
         */
        private final BitmapPool pool;

        PoolView(BitmapPool pool) {
            this.pool = pool;
        }

        @Override
        public long getMaxSize() {
            return pool.getMaxSize();
        }

        @Override
        public void setSizeMultiplier(float sizeMultiplier) {
            pool.setSizeMultiplier(sizeMultiplier);
        }

        @Override
        public void put(Bitmap bitmap) {
            pool.put(bitmap);
        }

        @NonNull
        @Override
        public Bitmap get(int width, int height, Bitmap.Config config) {
            return pool.get(width, height, config);
        }

        @NonNull
        @Override
        public Bitmap getDirty(int width, int height, Bitmap.Config config) {
            return pool.getDirty(width, height, config);
        }

        @Override
        public void clearMemory() {
            pool.clearMemory();
        }

        @Override
        public void trimMemory(int level) {
            pool.trimMemory(level);
        }
    }
}
