package extensions

/** The pairs whose second value is not null. */
@Suppress("UNCHECKED_CAST")
fun <A, B : Any> List<Pair<A, B?>>.filterNotNullSecond(): List<Pair<A, B>> =
    filter { it.second != null } as List<Pair<A, B>>
