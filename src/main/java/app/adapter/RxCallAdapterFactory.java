/*
 * Retrofit call-adapter factory that delegates to an RxJava2CallAdapterFactory created lazily
 * through OriginalFactoryProvider. When an ErrorAdapter handler was supplied, each adapter the
 * delegate returns is wrapped in RxCallAdapterWrapper together with that handler.
 */
package app.adapter;

import app.error.ErrorAdapter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import ru.syreno.data.adapter.OriginalFactoryProvider;

public final class RxCallAdapterFactory
        extends CallAdapter.Factory {

    @Nullable
    public final ErrorAdapter handler;
    @NotNull
    public final Lazy original = LazyKt.lazy(OriginalFactoryProvider.INSTANCE);
    public RxCallAdapterFactory(@Nullable ErrorAdapter handler, DefaultConstructorMarker defaultMarker) {
        this.handler = handler;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        Object value = original.getValue();
        CallAdapter adapter = ((retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory) value).get(type, annotations, retrofit);
        // If the delegate returns null for an unsupported type, null is returned too, which lets
        // Retrofit try the next registered factory.
        adapter = adapter instanceof CallAdapter ? adapter : null;
        CallAdapter result = adapter;
        // With no handler, adapters pass through unwrapped.
        if (this.handler != null) {
            Object current = result;
            Object wrapped = result != null ? (CallAdapter)(new RxCallAdapterWrapper(result, this.handler)) : null;
            if (wrapped != null) {
                current = wrapped;
            }
            result = (CallAdapter)current;
        }
        return result;
    }

}
