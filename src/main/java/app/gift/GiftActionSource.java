/*
 * Supplies, when invoked, a stream of gift actions, each paired with an error value.
 */
package app.gift;

import app.functions.Function0;

import kotlin.Pair;

import ru.syreno.domain.gift.GiftAction;

import io.reactivex.Observable;

public interface GiftActionSource extends Function0<Observable<Pair<? extends GiftAction, ? extends Throwable>>> {
}
