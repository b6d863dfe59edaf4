package purchase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/**
 * Rejects one user promotion by its id and emits a unit value once the backend has removed it.
 * ContentCardRequest does this with the delete call for the promotion.
 */
public interface RejectPromotionRequest extends Function1<String, Observable<kotlin.Unit>> {
}
