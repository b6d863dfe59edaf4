package ru.syreno.domain.di.module

import device.DisplayInfo
import device.GridPosition
import org.koin.core.module.Module
import org.koin.dsl.module
import platform.provideContext
import ru.syreno.domain.utils.DefaultPlaybackFeaturesHolder

val targetDeviceModule: Module = module {
    // Needs a GridPosition binding elsewhere; resolved when DisplayInfo is first requested.
    single<DisplayInfo> {
        DefaultPlaybackFeaturesHolder(
            provideContext(),
            get<GridPosition>()
        )
    }
}
