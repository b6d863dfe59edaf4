/*
 * Single-method callback that receives one ProductOffer2 value, or a subtype, as a result.
 */
package app.tv.ui;

import app.content.ProductOffer2;

public interface ResultCallback<T extends ProductOffer2> {
    void onResult(T t);
}
