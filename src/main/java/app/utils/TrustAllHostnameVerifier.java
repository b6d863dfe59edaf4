/*
 * A hostname verifier that passes every check to the platform default captured from
 * HttpsURLConnection. It offers two prebuilt instances whose behaviour is identical.
 */
package app.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {

    /**
     * Both instances delegate to the same static verifier, so this one and SECONDARY_INSTANCE
     * accept and reject the same hosts.
     */
    public static final app.utils.TrustAllHostnameVerifier DEFAULT_INSTANCE;

    public static final app.utils.TrustAllHostnameVerifier SECONDARY_INSTANCE;

    /**
     * Captured once at class load. A default installed on HttpsURLConnection afterwards is not
     * seen here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    static {
        DEFAULT_INSTANCE = new app.utils.TrustAllHostnameVerifier(0);
        SECONDARY_INSTANCE = new app.utils.TrustAllHostnameVerifier(1);
    }

    // the argument is ignored
    public TrustAllHostnameVerifier(int i) {
    }

    // checks the host name with the platform's default verifier
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return PLATFORM_VERIFIER.verify(str, sSLSession);
    }
}
