@file:JvmName("IsOnly")

package ru.syreno.domain.utils

/** True when the list is not empty and every element equals [item]. */
fun <T> List<T>.isOnly(item: T): Boolean = isNotEmpty() && all { it == item }
