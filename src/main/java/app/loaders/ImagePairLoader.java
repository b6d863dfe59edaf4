/*
 * Loads an image by URL and pairs it with a blurred copy, emitting a Pair with the original first.
 * Each drawable from urlDrawableLoader goes to an ImagePairMapper with the radius, which calls
 * sizedDrawableLoader. Any error still left in the chain, such as a failed URL load, becomes
 * LoaderLambdas.IMAGE_PAIR_FALLBACK.
 */
package app.loaders;

import android.graphics.drawable.Drawable;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import sources.LoaderLambdas;

public final class ImagePairLoader implements Function2 {
    public final Function1<String, Observable<Drawable>> urlDrawableLoader;
    public final Function2<Drawable, Integer, Observable<Drawable>> sizedDrawableLoader;

    public ImagePairLoader(Function1<? super String, ? extends Observable<Drawable>> urlDrawableLoader,
            Function2<? super Drawable, ? super Integer, ? extends Observable<Drawable>> sizedDrawableLoader) {
        this.urlDrawableLoader = (Function1<String, Observable<Drawable>>) (Function1) urlDrawableLoader;
        this.sizedDrawableLoader = (Function2<Drawable, Integer, Observable<Drawable>>) (Function2) sizedDrawableLoader;
    }

    public Observable<Pair<Drawable, Drawable>> load(String securedUrl, int radius) {
        Intrinsics.checkNotNullParameter(securedUrl, "securedUrl");
        return urlDrawableLoader.invoke(securedUrl).flatMap(new ImagePairMapper(this, radius))
                .onErrorReturn(LoaderLambdas.IMAGE_PAIR_FALLBACK);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The radius may arrive as any Number and is truncated by intValue.
        return load((String) o, ((Number) o1).intValue());
    }
}
