package app.experiments

import ru.syreno.data.exp.Config

class ExperimentRegistry(vararg exps: Pair<String, Class<out Config>>) : BillingTarget {

    val experimentsByName = exps
        .map { (manualName, clazz) -> ExpDescriptor(manualName, clazz) }
        .associateBy { it.name.lowercase() }

    override operator fun get(name: String): ExpDescriptor? {
        return experimentsByName[name.lowercase()]
    }
}
