/*
 * Yields the configured store type only while the availability checker reports the store
 * available; otherwise, or when no type is configured, yields null.
 */
package ru.syreno.domain.di.module

import inject.Provider
import ru.syreno.shared.common.provider.ApplicationStoreType
import storecheck.StoreAvailabilityChecker

internal class StoreTypeIfAvailable(
    private val applicationStoreType: ApplicationStoreType?,
    private val inAppSettings: Provider<StoreAvailabilityChecker>,
) : () -> ApplicationStoreType? {

    override fun invoke(): ApplicationStoreType? {
        // The checker is fetched from the provider on every call, and only when a type is present,
        // so availability is checked again each time.
        return applicationStoreType
            ?.takeIf { inAppSettings.get().isStoreAvailable() }
    }
}
