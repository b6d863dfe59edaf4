package urls

/**
 * The address without its query string and fragment, e.g. "a/b?x=1#y" gives "a/b".
 */
fun String.withoutParameters(): String = substringBefore('#').substringBefore('?')
