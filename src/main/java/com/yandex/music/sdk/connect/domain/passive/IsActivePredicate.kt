/*
 * A predicate over the flag pairs made by ActiveFilterFlow that returns the flag, which is true
 * for active states.
 */
package com.yandex.music.sdk.connect.domain.passive

import app.connect.ConnectCombinedState

internal object IsActivePredicate : (Pair<Boolean, ConnectCombinedState>) -> Boolean {
    override fun invoke(param: Pair<Boolean, ConnectCombinedState>): Boolean = param.first
}
