/*
 * Names the function shape String to Observable of Unit, which MsisdnRequest implements.
 */
package purchase;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

public interface ContentInfoFetcher extends Function1<String, Observable<kotlin.Unit>> {
}
