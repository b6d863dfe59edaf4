package features

import app.remoteconfig.ConfigParameter

/**
 * Interactive creatives over TV channels; off by default.
 */
object InteractiveCreativesFeature : ConfigParameter {

    override fun getDefaultValue(): Any = false

    override fun getKey(): String = "tv_interactive_creatives"
}
