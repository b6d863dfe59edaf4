package sportannounce

import app.android.res.Tuple4

/**
 * The announce of an (announce, background, first logo, second logo) tuple.
 */
fun <A> Tuple4<A, *, *, *>.getFirstOfTriple(): A = item0
