package migration

/**
 * Collects the schema steps of a database upgrade from fromVersion to toVersion; each step is
 * paired with the version it brings the schema to.
 */
class MigrationContext(val fromVersion: Int, val toVersion: Int) {
    val migrations: MutableList<Pair<Int, () -> Unit>> = mutableListOf()
}
