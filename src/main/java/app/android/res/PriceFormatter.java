/*
 * Kotlin function type turning a PriceDetails value into a String.
 */
package app.android.res;

import ru.syreno.data.model.PriceDetails;

public interface PriceFormatter extends kotlin.jvm.functions.Function1<PriceDetails, String> {
}
