/*
 * Binds DisplayInfo2 as a single DefaultPlaybackFeaturesHolder, built from the platform context
 * and a GridPosition that Koin must already provide.
 */
package ru.syreno.domain.di.module

import app.android.res.DisplayInfo2
import app.android.res.GridPosition
import org.koin.core.module.Module
import org.koin.dsl.module
import platform.provideContext
import ru.syreno.domain.utils.DefaultPlaybackFeaturesHolder

val targetDeviceModule: Module = module {
    single<DisplayInfo2> {
        DefaultPlaybackFeaturesHolder(
            provideContext(),
            get<GridPosition>()
        )
    }
}
