/*
 * Error-recovery function for RxJava: given a throwable it returns a source to continue with, an
 * Observable when variant is 0 and a Single otherwise. errorHandler decides first, and when it
 * accepts the error, itemProvider's value for that error is emitted. Otherwise
 * ObservableUtilsKt.handleNonAuthError receives the error and itemProvider, and its non-null
 * result is emitted. A null result re-emits the original error, so the stream still fails.
 */
package app.error;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.jvm.functions.Function1;

import ru.syreno.data.utils.ObservableUtilsKt;

public final class ErrorFallbackMapper implements Function {
    /**
     * 0 selects the Observable form; any other value selects the Single form.
     */
    public final int variant;
    /**
     * Must return a Boolean for the throwable; true means the error is replaced directly by
     * itemProvider's value.
     */
    public final Function1 errorHandler;
    public final Function1 itemProvider;

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                Function1 function1 = this.errorHandler;
                Function1 function12 = this.itemProvider;
                Throwable th = (Throwable) obj;
                Observable observable = null;
                // The cast requires errorHandler to return a Boolean; any other result throws
                // ClassCastException.
                if (((Boolean) function1.invoke(th)).booleanValue()) {
                    observable = ObservableUtilsKt.toObservable(function12.invoke(th));
                } else {
                    Object handleNonAuthError = ObservableUtilsKt.handleNonAuthError(th, function12);
                    if (handleNonAuthError != null) {
                        observable = ObservableUtilsKt.toObservable(handleNonAuthError);
                    }
                    if (observable == null) {
                        // justCallable wraps th, so every subscriber receives this same throwable.
                        observable = new ObservableError<Object>(Functions.justCallable(th));
                    }
                }
                return observable;
            default:
                Function1 function13 = this.errorHandler;
                Function1 function14 = this.itemProvider;
                Throwable th2 = (Throwable) obj;
                SingleSource singleSource = null;
                if (((Boolean) function13.invoke(th2)).booleanValue()) {
                    // In RxJava 2 Single.just throws NullPointerException on null, so itemProvider
                    // must return a value for this error.
                    singleSource = Single.just(function14.invoke(th2));
                } else {
                    Object handleNonAuthError2 = ObservableUtilsKt.handleNonAuthError(th2, function14);
                    if (handleNonAuthError2 != null) {
                        singleSource = new SingleJust<Object>(handleNonAuthError2);
                    }
                    if (singleSource == null) {
                        singleSource = new SingleError<Object>(Functions.justCallable(th2));
                    }
                }
                return singleSource;
        }
    }

    public ErrorFallbackMapper(Function1 function1, Function1 function12, int i) {
        this.variant = i;
        this.errorHandler = function1;
        this.itemProvider = function12;
    }
}
