/*
 * Pairs a price container view with the formatter that turns PriceDetails into display text, so
 * the two travel together as one object.
 */
package app.hd.contentcard;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.PriceDetails;

public final class PriceHolder {
    public final ViewGroup container;
    public final Function1<PriceDetails, String> priceFormatter;

    public PriceHolder(final ViewGroup container, final Function1<? super PriceDetails, String> priceFormatter) {
        // Only the formatter is null-checked; the container is stored as given.
        Intrinsics.checkNotNullParameter((Object) priceFormatter, "priceFormatter");
        this.priceFormatter = (Function1<PriceDetails, String>) priceFormatter;
        this.container = container;
    }
}
