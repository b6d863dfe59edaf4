package environment

import org.koin.core.component.KoinComponent

/**
 * The Koin component through which the graph's factories read the values the Koin modules hold
 * (API versions, device info, platform). It works once App has started Koin.
 */
object AppEnvironment : KoinComponent {
    @JvmField
    val instance = this

    @JvmField
    val environment = this
}
