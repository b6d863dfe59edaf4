package sportcontent

/**
 * The selection of a (selection, logo, background) triple.
 */
val <A> Triple<A, *, *>.firstElement: A
    get() = first
