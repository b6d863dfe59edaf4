package common

/**
 * Drops the pairs whose value is null, keeping the order of the rest.
 */
fun <K, V : Any> List<Pair<K, V?>>.filterNotNullValues(): List<Pair<K, V>> =
    mapNotNull { (key, value) -> value?.let { key to it } }
