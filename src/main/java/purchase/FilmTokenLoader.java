/*
 * A TokenBoundLoader whose requests go through DeviceTokenRequest, the deleteDevice endpoint.
 */
package purchase;

public final class FilmTokenLoader extends TokenBoundLoader {

    public FilmTokenLoader(
            GetDeviceIdInteractor tokenProvider,
            DeviceTokenRequest requestLoader) {
        super(tokenProvider, requestLoader);
    }
}
