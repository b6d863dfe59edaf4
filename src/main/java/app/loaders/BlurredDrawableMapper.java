/*
 * Blurs a given Drawable through Glide and emits the result as an Observable, taking the drawable
 * and an integer radius. A request manager is looked up from the stored context. If it, the load
 * or the transform step yields null, an error Observable with a RuntimeException is returned
 * instead of throwing.
 */
package app.loaders;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import app.android.layout.ResponseUtilsKt;

import app.content2.AppRequestManager;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.AppRequestBuilder;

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
        // Any Number is accepted and truncated by intValue, so 12.7 becomes 12.
        int radius = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(drawable, "image");
        AppRequestManager requests = ResponseUtilsKt.requestManagerForContext(context);
        Observable observable = null;
        if (requests != null) {
            AppRequestBuilder request = (AppRequestBuilder) requests.asDrawable().load(drawable);
            if (request != null) {
                // A radius of 25 or less uses BlurTransformation; anything larger, such as 40,
                // uses LargeRadiusBlurTransformation.
                RequestBuilder blurred = (AppRequestBuilder) request.transform(radius <= 25 ? new BlurTransformation(radius, null)
                        : new LargeRadiusBlurTransformation(radius));
                if (blurred != null) {
                    // Integer.MIN_VALUE keeps the original image size
                    FutureTarget target = blurred.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    // Called with false here, while DrawableLoader passes true to the same helper.
                    observable = ObservableUtilsKt.fromFuture(target, false);
                }
            }
        }
        return observable == null
                ? ObservableUtilsKt.errorObservable(new RuntimeException("Use only application context!"))
                : observable;
    }
}
