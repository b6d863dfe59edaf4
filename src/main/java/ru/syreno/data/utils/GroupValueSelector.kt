package ru.syreno.data.utils

import kotlin.text.MatchResult as c_2

/**
 * A stateless singleton, so one instance can be shared wherever this function type is needed.
 */
object GroupValueSelector : (c_2) -> Any? {
    override fun invoke(match: c_2): Any? = match.value
}
