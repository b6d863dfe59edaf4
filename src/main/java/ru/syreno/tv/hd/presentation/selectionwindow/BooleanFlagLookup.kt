/*
 * Wraps a Koin lookup of BooleanFlag in a zero-argument function, resolving it through the Koin
 * instance reached from the given Android component and returning it typed as Any.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.content.ComponentCallbacks
import app.flags.BooleanFlag
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin as resolverOf

class BooleanFlagLookup(
    private val thisInject: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: (() -> Any?)?
) : Lambda<Any>(0), Function0<Any> {
    // The lookup always resolves without a qualifier and without parameters
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    /**
     * The lookup runs on each call rather than at construction.
     */
    override fun invoke() = thisInject.resolverOf().get<Any>(
        BooleanFlag::class, qualifier, parameters
    )
}
