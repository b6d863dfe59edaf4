/*
 * Subclass that adds nothing to BasePassportAuthInitializer; it passes the credentials providers,
 * uid provider and uid holder unchanged to the base constructor.
 */
package app.auth;

import java.util.Collection;

import ru.syreno.tv.auth.BasePassportAuthInitializer;

import app.passport.CredentialsProvider;
import app.passport.UidHolder;
import app.passport.UidProvider;

public final class TvPassportAuthInitializer extends BasePassportAuthInitializer {
    public TvPassportAuthInitializer(Collection<? extends CredentialsProvider> credentialsProviders, UidProvider uidProvider, UidHolder uidHolder) {
        super(credentialsProviders, uidProvider, uidHolder);
    }
}
