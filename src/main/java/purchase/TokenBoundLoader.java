/*
 * Runs a token-bound request for every device id from tokenProvider, passing the token and that id
 * to requestLoader.
 */
package purchase;

public abstract class TokenBoundLoader implements kotlin.jvm.functions.Function1 {

    public final GetDeviceIdInteractor tokenProvider;

    public final ContentPurchaser requestLoader;

    public TokenBoundLoader(
            GetDeviceIdInteractor tokenProvider,
            ContentPurchaser requestLoader) {
        this.tokenProvider = tokenProvider;
        this.requestLoader = requestLoader;
    }

    /**
     * The tokenProvider result is cast, and the device id it emits goes to requestLoader with the
     * token.
     */
    public io.reactivex.Observable<kotlin.Unit> loadWithToken(String token) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        // flatMap merges the inner requests, so each device id emitted gives one request and one
        // stream of its results.
        return ((io.reactivex.Observable<String>) tokenProvider.invoke())
                .flatMap(deviceId -> (io.reactivex.Observable<kotlin.Unit>) requestLoader.invoke(token, deviceId));
    }

    @Override
    public Object invoke(Object token) {
        return loadWithToken((String) token);
    }
}
