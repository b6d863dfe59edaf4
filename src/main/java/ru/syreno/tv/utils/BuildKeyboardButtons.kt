package ru.syreno.tv.utils

import app.animation.ContentItem

/**
 * The keys in the order given, as createKeyboardLayout(add, keys) builds them.
 */
fun buildKeyboardButtons(add: (String) -> Unit, vararg keys: Any): List<ContentItem> =
    createKeyboardLayout(add, *keys)
