/*
 * Small helpers, some of whose methods switch on an integer kind fixed at construction.
 * selectSystemStateHandler returns its argument unchanged for every kind after a null check. The
 * static helpers write one element to an Appendable according to its type and post an error State
 * to LiveData.
 */
package app.content4;

import androidx.lifecycle.MutableLiveData;

import j4.IntentFactory;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.systemstate.SystemStateHandler;

public class ScreenHelper {
    public final int kind;

    public ScreenHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                // Reading the field forces the class to initialize.
                Object obj = IntentFactory.INSTANCE;
                return;
            default:
                return;
        }
    }

    /**
     * Throws AssertionError carrying the given message when value is null. Any non-null value
     * passes, empty ones included.
     */
    public void assertValue(String message, Object value) {
        if (value == null) {
            throw new AssertionError(message);
        }
    }

    public SystemStateHandler selectSystemStateHandler(SystemStateHandler systemStateHandler) {
        switch (this.kind) {
            case 17:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
            case 18:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
            default:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
        }
    }

    /**
     * A transform, when given, always decides the text, even for a null or CharSequence element.
     * Without one, null goes to append((CharSequence) null), which by the Appendable contract
     * writes the four characters null. A Character is appended as a single char, and anything else
     * through String.valueOf.
     */
    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform)
            throws IOException {
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }

    public static final <T> void postError(MutableLiveData<State<T>> mutableLiveData, Throwable error) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        // Mask 3 resets content to null and loading to false but keeps error, which gives
        // State(content=null, loading=false, error=error). postValue allows the call from any
        // thread.
        mutableLiveData.postValue(new State<>(null, false, error, 3));
    }
}
