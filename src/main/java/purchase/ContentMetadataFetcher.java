package purchase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/**
 * A function type that takes one String and returns an Observable of kotlin.Unit.
 */
public interface ContentMetadataFetcher extends Function1<String, Observable<kotlin.Unit>> {
}
