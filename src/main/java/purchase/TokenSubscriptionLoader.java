/*
 * A TokenBoundLoader whose requests go through OAuthRequestLoader, the deleteDeviceBinding
 * endpoint.
 */
package purchase;

public final class TokenSubscriptionLoader extends TokenBoundLoader {

    public TokenSubscriptionLoader(
            GetDeviceIdInteractor tokenProvider,
            OAuthRequestLoader requestLoader) {
        super(tokenProvider, requestLoader);
    }
}
