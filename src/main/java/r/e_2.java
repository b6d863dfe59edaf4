package r;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.s_2;

/**
 * A drawable resource over a bitmap resource: each get draws the bitmap with the given
 * resources, and recycling it recycles the bitmap resource. d makes the bitmap resources.
 */
public final class e_2 implements s_2<BitmapDrawable> {
    public final Resources a;
    public final s_2<Bitmap> b;

    private e_2(Resources resources, s_2<Bitmap> bitmapResource) {
        a = resources;
        b = bitmapResource;
    }

    /**
     * Null when there is no bitmap resource.
     */
    @Nullable
    public static s_2<BitmapDrawable> b(@NonNull Resources resources, @Nullable s_2<Bitmap> bitmapResource) {
        return bitmapResource == null ? null : new e_2(resources, bitmapResource);
    }

    /**
     * A resource over the bitmap itself, which goes back to the pool when recycled; null when
     * there is no bitmap.
     */
    @Nullable
    public static s_2<Bitmap> d(@Nullable Bitmap bitmap, @NonNull l.d_2 pool) {
        return bitmap == null ? null : new PooledBitmap(bitmap, pool);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(a, b.get());
    }

    @Override
    public int getSize() {
        return b.getSize();
    }

    @Override
    public void recycle() {
        b.recycle();
    }

    /**
     * The bitmap resource that d hands out.
     */
    public static final class PooledBitmap implements s_2<Bitmap> {
        public final Bitmap bitmap;
        public final l.d_2 pool;

        public PooledBitmap(Bitmap bitmap, l.d_2 pool) {
            this.bitmap = bitmap;
            this.pool = pool;
        }

        @NonNull
        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            return bitmap.getAllocationByteCount();
        }

        @Override
        public void recycle() {
            pool.put(bitmap);
        }
    }
}
