/*
 * Builds a case-insensitive lookup of experiment descriptors, keyed by each lower-cased name, so
 * "Foo" and "foo" find the same entry.
 */
package app.experiments

class ExperimentRegistry(vararg exps: Pair<String, Class<out ExpSetting>>) : ExpRegistry {

    val experimentsByName = exps
        .map { (manualName, clazz) -> ExpDescriptor(manualName, clazz) }
        .associateBy { it.name.lowercase() }

    override operator fun get(name: String): ExpDescriptor? {
        return experimentsByName[name.lowercase()]
    }
}
