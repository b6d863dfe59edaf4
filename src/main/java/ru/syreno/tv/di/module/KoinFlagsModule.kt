/*
 * Binds six feature-flag interfaces to singletons, five of them to existing INSTANCE objects.
 */
package ru.syreno.tv.di.module

import app.featureflags.DarkThemeToggle
import app.featureflags.FlagStateToggle
import app.featureflags.ProfileToggle
import org.koin.dsl.module
import app.di3.ConstantFlagProvider
import app.di3.PlayerDestinationProvider
import app.di3.TrueFlagProvider
import app.di3.TrueFlagProviderB
import app.di3.TrueFlagProviderC
import app.flags.BooleanFlag
import app.flags.UnseenFilmClickFlag
import features.ContinueWatchingEditFeature

val flagsModule = module {
    single<ProfileToggle> { TrueFlagProvider.INSTANCE }
    single<UnseenFilmClickFlag> { PlayerDestinationProvider.INSTANCE }
    single<BooleanFlag> { TrueFlagProviderB.INSTANCE }
    single<FlagStateToggle> { ConstantFlagProvider.INSTANCE }
    single<DarkThemeToggle> { TrueFlagProviderC.INSTANCE }
    // Anonymous implementation whose invoke returns true, so every lookup of this feature through
    // Koin yields true.
    single<ContinueWatchingEditFeature> { object : ContinueWatchingEditFeature { override fun invoke() = true } }
}
