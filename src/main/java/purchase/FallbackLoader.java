/*
 * Chooses one token-bound request: filmToken wins when present, otherwise personToken is used, and
 * with neither token a single Unit is returned. primaryLoader runs once before whichever request
 * is built.
 */
package purchase;

import ru.syreno.data.utils.ObservableUtilsKt;

public class FallbackLoader implements kotlin.jvm.functions.Function2<String, String, io.reactivex.Observable<kotlin.Unit>> {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> primaryLoader;

    public final TokenSubscriptionLoader filmLoader;

    public final FilmTokenLoader personLoader;

    public FallbackLoader(
            kotlin.jvm.functions.Function0<kotlin.Unit> primaryLoader,
            TokenSubscriptionLoader filmLoader,
            FilmTokenLoader personLoader) {
       this.primaryLoader = primaryLoader;
       this.filmLoader = filmLoader;
       this.personLoader = personLoader;
    }

    @Override
    public io.reactivex.Observable<kotlin.Unit> invoke(String filmToken, String personToken) {
        io.reactivex.Observable filmRequest;
        if (filmToken != null) {
            // primaryLoader runs when invoke is called, not when the returned Observable is
            // subscribed.
            primaryLoader.invoke();
            filmRequest = filmLoader.loadWithToken(filmToken);
        } else {
            filmRequest = null;
        }

        io.reactivex.Observable result = filmRequest;
        // loadWithToken always returns a stream, so this branch is reached only when filmToken is
        // null; given both tokens "a" and "b", only "a" is used.
        if (filmRequest == null) {
            if (personToken != null) {
                primaryLoader.invoke();
                result = personLoader.loadWithToken(personToken);
            } else {
                result = null;
            }

            if (result == null) {
                // With neither token given, the result wraps kotlin.Unit.INSTANCE and no request is built.
                result = ObservableUtilsKt.toObservable(kotlin.Unit.INSTANCE);
            }
        }

        return result;
    }
}
