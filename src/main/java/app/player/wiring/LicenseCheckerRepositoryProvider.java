/*
 * Dagger factory that dispatches on a kind fixed at construction to one of three module bindings,
 * all fed from one provider. That provider is declared as supplying an AccountRepository, but the
 * other kinds cast its value to a device id preference or a license checker API. Whoever builds
 * this factory must pair each kind with a provider of the matching type, or get a
 * ClassCastException. Each call builds a new result.
 */
package app.player.wiring;

import java.util.Objects;

import app.passport.AccountRepository;
import app.preferences.DeviceIdPreference;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import di.Provider;

import ru.yandex.video.ott.data.net.LicenseCheckerApi;
import ru.yandex.video.ott.data.repository.impl.LicenseCheckerRepositoryImpl;

/**
 * Serves three bindings of {@link PassportAccountModule}: kind 0 the account provider,
 * kind 1 the device id parameters, any other kind the license checker repository.
 */
public final class LicenseCheckerRepositoryProvider implements Factory {
    public final int kind;
    public final PassportAccountModule module;
    /**
     * Read once per get call and interpreted according to kind.
     */
    public final Provider<AccountRepository> provider;

    public LicenseCheckerRepositoryProvider(PassportAccountModule module, Provider provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // May return null when no account is signed in or no token is available.
                return this.module.provideAccountProvider(this.provider.get());
            case 1: {
                PassportAccountModule module = this.module;
                // The cast goes through Object because the field's generic type is unrelated to
                // DeviceIdPreference.
                DeviceIdPreference deviceIdPreference = (DeviceIdPreference) (Object) this.provider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(deviceIdPreference, "deviceIdPreference");
                // The preference becomes the id source of the new DeviceIdParamsFactory, so the id
                // is read on each later get of that factory, not here.
                return new DeviceIdParamsFactory(deviceIdPreference);
            }
            default: {
                PassportAccountModule module = this.module;
                LicenseCheckerApi licenseCheckerApi = (LicenseCheckerApi) this.provider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(licenseCheckerApi, "licenseCheckerApi");
                // A fresh repository wraps the API on every call.
                return new LicenseCheckerRepositoryImpl(licenseCheckerApi);
            }
        }
    }
}
