/*
 * Wraps a Bitmap resource as a BitmapDrawable resource by handing it, with the Resources given at
 * construction, to r.e_2.b; the options argument is never read, so every call converts the same
 * way.
 */
package image.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.s_2;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link
 * BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Nullable
    @Override
    public s_2<BitmapDrawable> transcode(
            @NonNull s_2<Bitmap> toTranscode, @NonNull j.d_2 options) {
        return r.e_2.b(resources, toTranscode);
    }
}
