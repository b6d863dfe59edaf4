package security

/** The given items as a read-only list, in the order given. */
fun <T> toSecurityList(vararg items: T): List<T> = items.asList()
