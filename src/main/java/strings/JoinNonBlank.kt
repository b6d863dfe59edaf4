package strings

/**
 * The non-blank parts joined with spaces, or null when every part is null or blank.
 */
fun joinNonBlank(vararg parts: String?): String? =
    parts.filterNot { it.isNullOrBlank() }.takeIf { it.isNotEmpty() }?.joinToString(" ")
