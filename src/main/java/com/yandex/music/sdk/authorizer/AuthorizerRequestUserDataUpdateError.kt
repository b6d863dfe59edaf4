/*
 * The error handler for a user-data refresh does nothing, so the current user and session stay as
 * they were.
 */
package com.yandex.music.sdk.authorizer

object AuthorizerRequestUserDataUpdateError :
    (AuthorizerEventListener.ErrorType) -> Unit {
    override fun invoke(errorType: AuthorizerEventListener.ErrorType) {
        // ошибка обновления данных пользователя игнорируется
    }
}
