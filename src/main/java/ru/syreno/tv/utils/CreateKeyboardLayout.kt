package ru.syreno.tv.utils

import app.animation.ContentItem
import ru.syreno.zeasn.tv.R

/*
 * On-screen keyboard layouts for ButtonBoardViewGroup.setKeys: the keys row by row and the number
 * of columns. A text key types its text through the board's onKey, an empty string is a blank
 * cell, and the delete key runs the given delete action.
 */

private const val SPACE = " "

/**
 * The keys and the column count of the layout of type; del is the delete key's action. add is
 * not part of the keys: the board types text keys through its own onKey.
 */
@Suppress("UNUSED_PARAMETER")
fun createKeyboardLayout(type: KeyboardType, add: (String) -> Unit, del: () -> Unit): Pair<List<ContentItem>, Int> =
    when (type) {
        KeyboardType.RUSSIAN -> listOf(
            textKeys("А", "Б", "В", "Г", "Д", "Е", "Ё", "Ж", "З", "И", "Й"),
            textKeys("К", "Л", "М", "Н", "О", "П", "Р", "С", "Т", "У", "Ф"),
            textKeys("Х", "Ц", "Ч", "Ш", "Щ", "Ъ", "Ы", "Ь", "Э", "Ю", "Я"),
            textKeys("-", ",", ".") + ContentItem.TextItem(SPACE, 7, 0) + deleteKey(del)
        ).flatten() to 11
        KeyboardType.RUSSIAN_LETTERS_ONLY -> listOf(
            textKeys("А", "Б", "В", "Г", "Д", "Е", "Ё", "Ж", "З", "И", "Й"),
            textKeys("К", "Л", "М", "Н", "О", "П", "Р", "С", "Т", "У", "Ф"),
            textKeys("Х", "Ц", "Ч", "Ш", "Щ", "Ъ", "Ы", "Ь", "Э", "Ю", "Я"),
            listOf(ContentItem.TextItem(SPACE, 10, 0), deleteKey(del))
        ).flatten() to 11
        KeyboardType.ENGLISH -> listOf(
            textKeys("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"),
            textKeys("A", "S", "D", "F", "G", "H", "J", "K", "L", "'"),
            textKeys("Z", "X", "C", "V", "B", "N", "M", "-", ",", "."),
            listOf(ContentItem.TextItem(SPACE, 9, 0), deleteKey(del))
        ).flatten() to 10
        KeyboardType.ENGLISH_LETTERS_ONLY -> listOf(
            textKeys("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"),
            textKeys("A", "S", "D", "F", "G", "H", "J", "K", "L", ""),
            textKeys("", "Z", "X", "C", "V", "B", "N", "M", "", ""),
            listOf(ContentItem.TextItem(SPACE, 9, 0), deleteKey(del))
        ).flatten() to 10
        KeyboardType.SYMBOLS -> listOf(
            textKeys("1", "2", "3", "4", "5", "6", "7", "8", "9", "0"),
            textKeys("!", "@", "#", "$", "%", "&", "*", "(", ")", "-"),
            textKeys("_", "+", "=", ":", ";", "\"", "?", "/", ",", "."),
            listOf(ContentItem.TextItem(SPACE, 9, 0), deleteKey(del))
        ).flatten() to 10
        KeyboardType.DIGITS -> listOf(
            textKeys("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0"),
            listOf(deleteKey(del))
        ).flatten() to 3
        KeyboardType.DIGITS_EXT -> listOf(
            textKeys("1", "2", "3", "4", "5", "6", "7", "8", "9", SPACE, "0"),
            listOf(deleteKey(del))
        ).flatten() to 3
    }

/**
 * The keys in the order given: a string is a text key (an empty one a blank cell) and a function
 * is the delete key running it. add is not part of the keys: the board types text keys through
 * its own onKey.
 */
@Suppress("UNUSED_PARAMETER")
fun createKeyboardLayout(add: (String) -> Unit, vararg keys: Any): List<ContentItem> =
    keys.map { key ->
        when (key) {
            is String -> textKey(key)
            is Function0<*> -> deleteKey { key() }
            else -> throw IllegalArgumentException("Unsupported keyboard key ${key::class.java.simpleName}")
        }
    }

private fun textKeys(vararg texts: String): List<ContentItem> = texts.map(::textKey)

private fun textKey(text: String): ContentItem =
    if (text.isEmpty()) ContentItem.IconItem(1) else ContentItem.TextItem(text, 1, 0)

private fun deleteKey(del: () -> Unit): ContentItem =
    ContentItem.ActionItem(R.drawable.ic_keyboard_delete, { del() }, 1)
