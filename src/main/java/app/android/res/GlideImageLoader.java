/*
 * Glide helpers that build image requests from the app's request manager for a Context or a View
 * and deliver results to views or to callbacks. Every URL load uses DiskCacheStrategy.RESOURCE and
 * adds a placeholder only when its resource id is non-zero. Each builder-returning helper returns
 * null when no request manager can be found, so callers must handle a null builder. intoTarget
 * runs a load into an anonymous CustomTarget and records it in pendingTargets under its view;
 * cancelLoad later clears both the view's own request and that recorded target, and the target
 * removes its own entry when it finishes or is cleared.
 */
package app.android.res;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;

import java.util.WeakHashMap;

import app.android.layout.ResponseUtilsKt;
import app.content2.AppRequestManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.AppRequestBuilder;

public final class GlideImageLoader {
    /**
     * Weak keys let a View be collected while its entry is still here. Each view holds at most one
     * target: a new intoTarget for the same view overwrites the older entry.
     */
    public static final WeakHashMap<View, com.bumptech.glide.request.target.Target<?>> pendingTargets = new WeakHashMap<>();

    /**
     * Kotlin default-argument form: the mask bit with value 2 marks the second parameter, the
     * placeholder id, as omitted. For example, i2 = 2 forces i to 0, meaning no placeholder.
     */
    public static com.bumptech.glide.RequestBuilder loadDrawableWithSize$default(Context receiver, String url, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // Stays null when the context yields no request manager or the load returns no builder.
        com.bumptech.glide.RequestBuilder gVar = null;
        AppRequestManager requestManagerFor = ResponseUtilsKt.requestManagerForContext(receiver);
        if (requestManagerFor != null) {
            AppRequestBuilder imageRequestBuilder = (AppRequestBuilder) requestManagerFor.asDrawable().load(url);
            if (imageRequestBuilder != null) {
                gVar = applyDiskCacheStrategy(imageRequestBuilder);
                applyPlaceholder(gVar, i);
            }
        }
        return gVar;
    }

    /**
     * Loads a drawable resource by id with RESOURCE disk caching and no placeholder; returns null
     * when the context has no request manager.
     */
    public static final com.bumptech.glide.RequestBuilder<Drawable> loadDrawableById(Context receiver, @DrawableRes int i) {
        AppRequestManager requestManagerFor = ResponseUtilsKt.requestManagerForContext(receiver);
        if (requestManagerFor != null) {
            return (com.bumptech.glide.RequestBuilder<Drawable>) requestManagerFor.asDrawable().load(Integer.valueOf(i)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        }
        return null;
    }

    /**
     * Same mask rule as loadDrawableWithSize$default, then forwards to loadIntoView with the
     * view-scoped manager.
     */
    public static com.bumptech.glide.RequestBuilder loadIntoView$default(View receiver, String str, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return loadIntoView(receiver, str, i);
    }

    /**
     * Same as the Context variant but resolves the manager from the view; an id of 0 skips the
     * placeholder, and null comes back when either lookup fails.
     */
    public static final com.bumptech.glide.RequestBuilder<Drawable> loadIntoView(View receiver, String url, @DrawableRes int i) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        AppRequestManager requestManagerForView = ResponseUtilsKt.requestManagerForView(receiver);
        if (requestManagerForView != null) {
            AppRequestBuilder imageRequestBuilder = (AppRequestBuilder) ((AppRequestBuilder) requestManagerForView.asDrawable()).load(url);
            if (imageRequestBuilder != null) {
                com.bumptech.glide.RequestBuilder applyDiskCacheStrategy = applyDiskCacheStrategy(imageRequestBuilder);
                if (i != 0) {
                    applyDiskCacheStrategy.placeholder(i);
                }
                return applyDiskCacheStrategy;
            }
        }
        return null;
    }

    /**
     * Clears in two steps: first the request the manager tracks for the view itself, then the
     * CustomTarget that intoTarget recorded, which is a separate target.
     */
    public static final void cancelLoad(View receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        com.bumptech.glide.RequestManager requestManagerForView = ResponseUtilsKt.requestManagerForView(receiver);
        if (requestManagerForView != null) {
            requestManagerForView.clear(receiver);
        }
        // The entry is removed even when no manager is found, so a stale target is not kept.
        com.bumptech.glide.request.target.Target<?> remove = pendingTargets.remove(receiver);
        if (remove != null) {
            com.bumptech.glide.RequestManager requestManagerForView2 = ResponseUtilsKt.requestManagerForView(receiver);
            if (requestManagerForView2 != null) {
                requestManagerForView2.clear(remove);
            }
        }
    }

    /**
     * Passes null as the failure callback, so a failed load invokes nothing; function12 and i are
     * not forwarded.
     */
    public static com.bumptech.glide.request.target.CustomTarget intoTargetDefault(com.bumptech.glide.RequestBuilder gVar, View view, Function1 function1, Function1 function12, int i) {
        return intoTarget(gVar, view, function1, null);
    }

    /**
     * A resource id of 0 means no placeholder, and the builder is returned as is.
     */
    public static final <T> com.bumptech.glide.RequestBuilder<T> applyPlaceholder(com.bumptech.glide.RequestBuilder<T> requestBuilder, @DrawableRes int i) {
        if (i != 0) {
            requestBuilder.placeholder(i);
        }
        return requestBuilder;
    }

    public static final <T> com.bumptech.glide.RequestBuilder<T> applyDiskCacheStrategy(com.bumptech.glide.RequestBuilder<T> requestBuilder) {
        // RESOURCE caches the decoded, transformed result on disk rather than the source data.
        com.bumptech.glide.request.BaseRequestOptions options = requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        Intrinsics.checkNotNullExpressionValue(options, "diskCacheStrategy(DiskCacheStrategy.RESOURCE)");
        return (com.bumptech.glide.RequestBuilder<T>) options;
    }

    /**
     * onSuccess and view are required, and onFailure may be null.
     */
    public static final <T> com.bumptech.glide.request.target.CustomTarget<T> intoTarget(final com.bumptech.glide.RequestBuilder<T> gVar, final View view, final Function1<? super T, Unit> function1, final Function1<? super Drawable, Unit> function12) {
        Intrinsics.checkNotNullParameter(gVar, "<this>");
        Intrinsics.checkNotNullParameter(view, "target");
        Intrinsics.checkNotNullParameter(function1, "onSuccess");
        final WeakHashMap<View, com.bumptech.glide.request.target.Target<?>> weakHashMap = pendingTargets;
        com.bumptech.glide.request.target.CustomTarget<T> iVar = new com.bumptech.glide.request.target.CustomTarget<T>() {
            @Override // com.bumptech.glide.request.target.Target
            public void onLoadFailed(Drawable drawable) {
                // Each callback removes the entry only while it still points at this target, so an
                // older target finishing does not drop a newer one recorded for the same view.
                if (Intrinsics.areEqual(weakHashMap.get(view), this)) {
                    weakHashMap.remove(view);
                }
                // Callbacks only fire while the request is still active.
                com.bumptech.glide.request.Request request = getRequest();
                if (request != null && !request.isCleared()) {
                    Function1<? super Drawable, Unit> function13 = function12;
                    if (function13 != null) {
                        function13.invoke(drawable);
                    }
                }
            }

            @Override // com.bumptech.glide.request.target.Target
            public void onLoadCleared(Drawable drawable) {
                // A cleared target only drops its map entry; neither callback runs.
                if (Intrinsics.areEqual(weakHashMap.get(view), this)) {
                    weakHashMap.remove(view);
                }
            }

            @Override // com.bumptech.glide.request.target.Target
            public void onResourceReady(T resource, com.bumptech.glide.request.transition.Transition<? super T> transition) {
                if (Intrinsics.areEqual(weakHashMap.get(view), this)) {
                    weakHashMap.remove(view);
                }
                com.bumptech.glide.request.Request request = getRequest();
                if (request != null && !request.isCleared()) {
                    function1.invoke(resource);
                }
            }
        };
        gVar.into(iVar);
        // Registered after into(); cancelLoad finds the target through this entry.
        pendingTargets.put(view, iVar);
        // Returned so the caller can also clear this target directly.
        return iVar;
    }
}
