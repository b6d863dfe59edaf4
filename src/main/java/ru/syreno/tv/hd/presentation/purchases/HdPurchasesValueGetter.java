/*
 * Returns a purchased film's purchase id as its saved-state value. The argument is cast to
 * PurchasedFilm, so any other item type throws ClassCastException.
 */
package ru.syreno.tv.hd.presentation.purchases;

import kotlin.jvm.internal.Intrinsics;

import film.PurchasedFilm;

import ru.syreno.tv.hd.presentation.base.StringStateSaver;

public final class HdPurchasesValueGetter extends StringStateSaver {
    @Override
    public Object get(Object obj) {
        PurchasedFilm purchasedFilm = (PurchasedFilm) obj;
        Intrinsics.checkNotNullParameter(purchasedFilm, "item");
        return purchasedFilm.getPurchase().getPurchaseId();
    }
}
