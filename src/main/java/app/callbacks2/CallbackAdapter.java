/*
 * Wraps one Invokable1 callback so it can be handed to RxJava as a Consumer or Predicate and to
 * Play services as an OnSuccessListener. Only accept reads kind; onSuccess and test forward
 * straight to the stored callback.
 */
package app.callbacks2;

import java.util.Set;

import app.functions.Invokable1;

import checks.Checks;

import io.reactivex.functions.Consumer;
import com.google.android.gms.tasks.OnSuccessListener;

import ru.syreno.data.exception.AuthRequiredException;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;

import io.reactivex.functions.Predicate;

public final class CallbackAdapter implements Consumer, OnSuccessListener, Predicate {

    /**
     * Read only in accept: 0 filters out AuthRequiredException, any other value forwards every
     * error.
     */
    public final int kind;
    public final Invokable1 onError;

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                Invokable1 callback = this.onError;
                Throwable it = (Throwable) value;
                Checks.checkNotNullParameter(callback, "$onError");
                // authorization errors are not passed on
                if (it instanceof AuthRequiredException) {
                    it = null;
                }
                // A null value also lands here, so with kind 0 neither a null nor an auth error
                // reaches the callback.
                if (it != null) {
                    callback.invoke(it);
                    return;
                }
                return;
            default:
                Invokable1 handler = this.onError;
                Throwable error = (Throwable) value;
                Checks.checkNotNullParameter(handler, "$onError");
                // This branch has no filter, so an AuthRequiredException is forwarded like any
                // other error.
                Checks.checkNotNullExpressionValue(error, "it");
                handler.invoke(error);
                return;
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.onError.invoke(value);
    }

    @Override
    public boolean test(Object result) {
        Invokable1 function = this.onError;
        Set<String> set = BaseHdContentCardViewModel.SIMILAR_FILMS_TITLE;
        Checks.checkNotNullParameter(function, "$tmp0");
        // The result is cast and unboxed, so a callback returning null throws NullPointerException
        // and a non-Boolean result throws ClassCastException.
        return (Boolean) function.invoke(result);
    }

    public CallbackAdapter(Invokable1 onError, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.onError = onError;
                return;
            case 2:
                this.onError = onError;
                return;
            default:
                this.onError = onError;
                return;
        }
    }
}
