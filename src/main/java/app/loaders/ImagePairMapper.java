package app.loaders;

import android.graphics.drawable.Drawable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import mappers.PairFallback;
import mappers.PairWithOriginal;

public final class ImagePairMapper implements Function {
    public final ImagePairLoader loader;
    public final int radius;

    @Override
    public final Object apply(Object o) {
        ImagePairLoader loader = this.loader;
        int radius = this.radius;
        Drawable drawable = (Drawable) o;
        Intrinsics.checkNotNullParameter(loader, "");
        Intrinsics.checkNotNullParameter(drawable, "image");
        return loader.sizedDrawableLoader.invoke(drawable, radius).n(new PairWithOriginal(drawable))
                .r(new PairFallback(drawable));
    }

    public ImagePairMapper(ImagePairLoader loader, int radius) {
        this.loader = loader;
        this.radius = radius;
    }
}
