package utils

/** The positions after this one, up to [end] exclusive. */
fun Int.indicesFrom(end: Int): IntRange = this + 1 until end

/** The positions before this one, down to [start] inclusive. */
fun Int.indicesDownTo(start: Int): IntProgression = this - 1 downTo start
