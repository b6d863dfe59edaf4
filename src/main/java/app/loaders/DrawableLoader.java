package app.loaders;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.functions2.DispatchFunction;

import ru.syreno.data.utils.ObservableUtilsKt;

import utils.GlideUtils;

public final class DrawableLoader implements Function1<String, Observable<Drawable>> {
    public final Context context;

    public DrawableLoader(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Drawable> invoke(String securedUrl) {
        Intrinsics.checkNotNullParameter(securedUrl, "securedUrl");
        RequestBuilder request = GlideUtils.requestImage(context, securedUrl, 0, 2);
        Observable observable;
        if (request == null) {
            observable = null;
        } else {
            // Integer.MIN_VALUE keeps the original image size
            RequestFutureTarget target = new RequestFutureTarget<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
            request.H(target, target, request, Executors.directExecutor());
            observable = ObservableUtilsKt.fromFuture(target, true);
        }
        Observable result = observable == null
                ? ObservableUtilsKt.errorObservable(new RuntimeException("Use only application context!"))
                : observable;
        DispatchFunction mapper = new DispatchFunction(this);
        return new io.reactivex.internal.operators.observable.ObservableMap<>(result, mapper);
    }
}
