package sportdata

/**
 * The selection of a (selection, logo) pair.
 */
fun <A> Pair<A, *>.getFirstOfPair(): A = first
