package com.yandex.passport.internal.ui.domik

/**
 * A track that carries the logins the server suggested for it; the login screens offer them.
 */
interface LoginSuggestions {
    val suggestions: List<String>
}
