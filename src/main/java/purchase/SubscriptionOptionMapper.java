/*
 * Function type that turns a SubscriptionOption and a pair of strings into an Observable of
 * SubscriptionPromo.
 */
package purchase;

import kotlin.Pair;

import app.payment.SubscriptionPromo;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function2;
import ru.syreno.data.model.subscription.SubscriptionOption;

public interface SubscriptionOptionMapper extends Function2<SubscriptionOption, Pair<? extends String, ? extends String>, Observable<SubscriptionPromo>> {
}
