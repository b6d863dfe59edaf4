package purchase;

/**
 * Sends one authorized request for a token and a device id; invoke returns the reactive source
 * that completes with the request.
 */
public interface ContentPurchaser {

    Object invoke(String token, String deviceId);
}
