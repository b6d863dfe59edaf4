/*
 * Static helpers push ResourceState values into a MutableLiveData. The post methods use postValue,
 * which delivers the value on the main thread, and only the last of several quick posts is
 * dispatched. The set methods use setValue, which must be called on the main thread and notifies
 * active observers at once. The class also has a type-constructor equality check that reports null
 * arguments through throwNullArgument, plus an int kind set by its constructors.
 */
package app.state2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import app.billing.BillingGateway;

import ru.syreno.domain.systemstate.SystemStateHandler;

public class StateLiveDataHelper {

    public static final <T> void postLoading(MutableLiveData<app.state2.ResourceState<T>> liveData) {
        // Mask 5 (bits 1 and 4) keeps only loading true, so any earlier content is not carried
        // into this state.
        liveData.postValue(new app.state2.ResourceState<>(null, true, null, 5));
    }

    public static final <T> void postError(MutableLiveData<app.state2.ResourceState<T>> liveData, Throwable error) {
        // Mask 3 (bits 1 and 2) keeps only the error, so content is null and loading false.
        liveData.postValue(new app.state2.ResourceState<>(null, false, error, 3));
    }

    public static final <T> void postContent(MutableLiveData<app.state2.ResourceState<T>> liveData, T content) {
        // Mask 6 (bits 2 and 4) keeps only the content; isSuccess is true when that content is
        // non-null and false when it is null.
        liveData.postValue(new app.state2.ResourceState<>(content, false, null, 6));
    }

    /**
     * The set methods use the same masks as the post methods; only the LiveData call differs.
     */
    public static final <T> void setLoading(MutableLiveData<app.state2.ResourceState<T>> liveData) {
        liveData.setValue(new app.state2.ResourceState<>(null, true, null, 5));
    }

    public static final <T> void setError(MutableLiveData<app.state2.ResourceState<T>> liveData, Throwable error) {
        liveData.setValue(new app.state2.ResourceState<>(null, false, error, 3));
    }

    public static final <T> void setContent(MutableLiveData<app.state2.ResourceState<T>> liveData, T content) {
        liveData.setValue(new app.state2.ResourceState<>(content, false, null, 6));
    }

    /**
     * A null a throws with index 3 and a null b with index 4, both naming
     * assertEqualTypeConstructors; otherwise the result comes from a.equals(b).
     */
    public boolean typesEqual(TypeConstructor a, TypeConstructor b) {
        if (a == null) {
            throwNullArgument(3);
        }
        if (b == null) {
            throwNullArgument(4);
        }
        return a.equals((Object) b);
    }

    // Throws the exception for a null @NotNull argument; index selects the parameter and method named in the message.
    public static void throwNullArgument(int index) {
        Object[] args = new Object[3];
        // The first switch picks the parameter name; unlisted indexes such as 0 and 3 fall through
        // to "a".
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // The second switch picks the method name; for example, index 9 gives capture, and indexes
        // 1, 2 or unlisted ones give assertEqualTypes.
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        // The three args fill the %s slots in order: parameter name, class path, method name.
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public SystemStateHandler requireSystemStateHandler(SystemStateHandler systemStateHandler) {
        return systemStateHandler;
    }

    /**
     * Whatever is passed in, kind is always 2.
     */
    public StateLiveDataHelper(Context context, BillingGateway.AvailabilityCheck experimentsProvider) {
        this(2);
    }

    /**
     * Set once by a constructor; it is 2 for objects built through the Context constructor.
     */
    public final int kind;

    public StateLiveDataHelper(int kind) {
        this.kind = kind;
    }
}
