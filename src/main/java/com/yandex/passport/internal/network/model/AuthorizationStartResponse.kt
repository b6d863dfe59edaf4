package com.yandex.passport.internal.network.model

/** The registration state of a track, with the names the account already has. */
data class AuthorizationStartResponse(
    val trackId: String,
    val firstName: String?,
    val lastName: String?,
    val state: String
) {
    companion object {
        /** The states of an unfinished registration that the client can complete. */
        val knownStates = setOf("complete_social", "complete_social_with_login", "complete_lite", "complete_neophonish")
    }
}
