package ru.syreno.domain.di.module

import app.passport.AccountRepository

/**
 * При ошибке сбрасывает auth токен в паспорте.
 */
internal class DropAuthTokenOnError(
    private val passportHelper: AccountRepository
) : (Throwable) -> Unit {
    /**
     * The error is ignored: every failure drops the token.
     */
    override fun invoke(e: Throwable) {
        passportHelper.dropAuthToken(null)
    }

}
