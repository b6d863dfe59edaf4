/*
 * Loads an image by URL with GlideImageLoader and emits it as an Observable of Drawable, passing
 * each drawable through a DispatchFunction built on this loader. When no request builder comes
 * back, an error Observable with a RuntimeException is used instead. The map step lets that error
 * through untouched.
 */
package app.loaders;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.functions2.DispatchFunction;

import ru.syreno.data.utils.ObservableUtilsKt;

import app.android.res.GlideImageLoader;

public final class DrawableLoader implements Function1<String, Observable<Drawable>> {
    public final Context context;

    public DrawableLoader(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Drawable> invoke(String securedUrl) {
        Intrinsics.checkNotNullParameter(securedUrl, "securedUrl");
        RequestBuilder request = GlideImageLoader.loadDrawableWithSize$default(context, securedUrl, 0, 2);
        Observable observable;
        if (request == null) {
            observable = null;
        } else {
            // Integer.MIN_VALUE keeps the original image size
            FutureTarget target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // Called with true here, while BlurredDrawableMapper passes false to the same helper.
            observable = ObservableUtilsKt.fromFuture(target, true);
        }
        Observable result = observable == null
                ? ObservableUtilsKt.errorObservable(new RuntimeException("Use only application context!"))
                : observable;
        // A fresh DispatchFunction is created on each call and given this loader.
        DispatchFunction mapper = new DispatchFunction(this);
        return new io.reactivex.internal.operators.observable.ObservableMap<>(result, mapper);
    }
}
