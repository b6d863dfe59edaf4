package app.loaders;

import android.graphics.drawable.Drawable;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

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
        // The original comes first and its blurred copy second; when blurring fails, the original
        // stands in for the copy.
        return loader.sizedDrawableLoader.invoke(drawable, radius).map(blurred -> new Pair<>(drawable, blurred))
                .onErrorReturn(error -> new Pair<>(drawable, drawable));
    }

    public ImagePairMapper(ImagePairLoader loader, int radius) {
        this.loader = loader;
        this.radius = radius;
    }
}
