/*
 * RxJava function with two behaviours chosen by variant. With 0 it recovers from an error: the
 * result of ObservableUtilsKt.handleNonAuthError for the throwable and itemProvider is emitted,
 * and a null result re-emits the original error. Any other variant maps a Long through
 * itemProvider.
 */
package app.error;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import ru.syreno.data.utils.ObservableUtilsKt;

public final class ItemProviderMapper implements Function {
    public final int variant;
    public final Function1 itemProvider;

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                Function1 function1 = this.itemProvider;
                Throwable th = (Throwable) obj;
                Observable observable = null;
                Object handleNonAuthError = ObservableUtilsKt.handleNonAuthError(th, function1);
                if (handleNonAuthError != null) {
                    observable = ObservableUtilsKt.toObservable(handleNonAuthError);
                }
                return observable == null ? new ObservableError<Object>(Functions.justCallable(th)) : observable;
            default:
                Function1 function12 = this.itemProvider;
                // The input must be a Long on this path; any other type throws ClassCastException.
                Long l = (Long) obj;
                return function12.invoke(l);
        }
    }

    public ItemProviderMapper(Function1 function1, int i) {
        this.variant = i;
        this.itemProvider = function1;
    }
}
