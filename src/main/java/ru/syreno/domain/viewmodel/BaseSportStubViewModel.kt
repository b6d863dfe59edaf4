/*
 * Base for sport stub screens. Subclasses build the title, description and action text from a
 * Context and may react to the button through onClicked, while sport settings come from the
 * options source.
 */
package ru.syreno.domain.viewmodel

import android.content.Context
import app.android.res.Navigator
import io.reactivex.Scheduler
import app.sources.OptionsSource
import app.config.SportSettings

abstract class BaseSportStubViewModel(
    val sportSettingsProvider: OptionsSource,
    mainThreadScheduler: Scheduler,
    workThreadScheduler: Scheduler,
    navigator: Navigator?
) : BaseViewModel(mainThreadScheduler, workThreadScheduler, navigator) {

    /**
     * The custom getter has no backing field, so every read asks the options source again instead
     * of keeping a copy.
     */
    val sportSettings: SportSettings? get() {
        return sportSettingsProvider.getSportSettings()
    }

    abstract fun getTitle(context: Context): String

    abstract fun getDescription(context: Context): String

    abstract fun getActionText(context: Context): String

    // The stub's button; a stub without an action ignores it.
    open fun onClicked() {}
}
