/*
 * Routes RxJava Consumer values and Play services task failures into one Kotlin callback. accept
 * either casts the value to MusicRecognitionModel and null-checks it (variant 0) or passes it on
 * unchanged. onFailure ignores the variant and passes the exception straight to the same callback.
 */
package app.music;

import app.deepdive.MusicRecognitionModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;

public final class ConsumerAdapter implements Consumer, OnFailureListener {
    // Selects which of the merged lambda bodies accept() runs.
    public final int variant;
    /**
     * This single callback receives both accepted values and failure exceptions, so it has to
     * handle both kinds of argument.
     */
    public final Function1 callback;

    @Override
    public void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                Function1 function1 = this.callback;
                // Variant 0 needs obj to be a MusicRecognitionModel; any other object throws
                // ClassCastException here.
                MusicRecognitionModel deepdiveResult = (MusicRecognitionModel) obj;
                Intrinsics.checkNotNullParameter(function1, "$callback");
                // In variant 0 a null value throws here, before the callback is reached.
                Intrinsics.checkNotNullExpressionValue(deepdiveResult, "it");
                function1.invoke(deepdiveResult);
                return;
            }
            default: {
                Function1 function1 = this.callback;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Any other variant forwards the value as is, including null, with no cast.
                function1.invoke(obj);
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // The variant is not checked, and neither the callback nor the exception is null-checked
        // here.
        this.callback.invoke(exc);
    }

    public ConsumerAdapter(Function1 function1, int variant) {
        this.variant = variant;
        // Both branches store the same callback, so the variant only changes how accept behaves.
        if (variant != 1) {
            this.callback = function1;
            return;
        }
        this.callback = function1;
    }
}
