/*
 * Maps a regex match to its whole matched text, not a group.
 */
package ru.syreno.data.utils

import kotlin.text.MatchResult

object GroupValueSelector : (MatchResult) -> Any? {
    override fun invoke(match: MatchResult): Any? = match.value
}
