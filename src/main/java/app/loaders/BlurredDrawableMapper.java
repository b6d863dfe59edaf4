package app.loaders;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;

import glide.GlideHelper;

import imaging.GlideRequests;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.GlideRequest;

import transform.LargeRadiusBlurTransformation;

import app.android.res.BlurTransformation;

public final class BlurredDrawableMapper implements Function2 {
    public final Context context;

    public BlurredDrawableMapper(Context context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Drawable drawable = (Drawable) o;
        int radius = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(drawable, "image");
        GlideRequests requests = GlideHelper.requestsFor(context);
        Observable observable = null;
        if (requests != null) {
            GlideRequest request = requests.asDrawable().load(drawable);
            if (request != null) {
                RequestBuilder blurred = (GlideRequest) request.x(radius <= 25 ? new BlurTransformation(radius, null)
                        : new LargeRadiusBlurTransformation(radius), true);
                if (blurred != null) {
                    // Integer.MIN_VALUE keeps the original image size
                    RequestFutureTarget target = new RequestFutureTarget<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    blurred.H(target, target, blurred, Executors.directExecutor());
                    observable = ObservableUtilsKt.fromFuture(target, false);
                }
            }
        }
        return observable == null
                ? ObservableUtilsKt.errorObservable(new RuntimeException("Use only application context!"))
                : observable;
    }
}
