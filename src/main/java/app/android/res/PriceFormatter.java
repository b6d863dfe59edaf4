package app.android.res;

import ru.syreno.data.model.PriceDetails;

/**
 * Function type from PriceDetails to a String.
 */
public interface PriceFormatter extends ml.l_2<PriceDetails, String> {
}
