/*
 * Turns a string into an ordered list of TextSource parts: text outside double-brace markers
 * becomes Resolved, text between them becomes Literal, and addNonEmptyToken skips empty pieces.
 */
package ru.syreno.tv.utils

/**
 * Splits [text] into plain parts and parts enclosed in `{{` and `}}`.
 */
fun parseApiTemplate(text: String): List<TextSource> {
    val parts = mutableListOf<TextSource>()
    val needle = "{{"
    val end = "}}"
    var search = 0
    // A value of -1 means plain text is being scanned; otherwise a `{{` was found and the loop
    // looks for the `}}` that closes it.
    var templateStart = -1
    while (search < text.length) {
        if (templateStart < 0) {
            templateStart = text.indexOf(needle, search)
            if (templateStart >= 0) {
                // leading text before template
                parts.addNonEmptyToken(text, search, templateStart) {
                    TextSource.Resolved(it)
                }
                search = templateStart + needle.length
            } else {
                // trailing text after last template
                parts.addNonEmptyToken(text, search, text.length) {
                    TextSource.Resolved(it)
                }
                search = text.length
            }
        } else {
            // The first `}}` closes the template, so "{{a{{b}}" yields the single Literal "a{{b".
            val templateEnd = text.indexOf(end, search)
            if (templateEnd >= 0) {
                // template itself
                parts.addNonEmptyToken(text, search, templateEnd) {
                    TextSource.Literal(it)
                }
                templateStart = -1
                search = templateEnd + end.length
            } else {
                // unfinished template - ignore
                search = text.length
            }
        }
    }
    return parts
}

fun MutableList<TextSource>.addNonEmptyToken(text: String, start: Int, end: Int, newItem: (String) -> TextSource?) {
    // "{{}}" gives an empty token, so nothing is added for it, and a null from newItem is dropped
    // as well.
    val token = text.substring(start, end)
    if (token.isNotEmpty()) {
        newItem(token)?.let { add(it) }
    }
}
