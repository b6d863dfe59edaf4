/*
 * Describes which accounts to offer: a required primary environment, an optional secondary team
 * environment, and the account kinds to include or exclude. Builders come from
 * Builder.Factory.createBuilder, which returns an AccountFilter.Builder; each setter returns a
 * builder for chaining before build.
 */
package com.yandex.passport.api

import com.yandex.passport.account.AccountFilter

/**
 * Which accounts the host application offers: those of one environment, and of the kinds it
 * includes.
 */
interface PassportFilter {

    val primaryEnvironment: PassportEnvironment

    val secondaryTeamEnvironment: PassportEnvironment?

    interface Builder {

        fun setPrimaryEnvironment(environment: PassportEnvironment): Builder

        fun setSecondaryTeamEnvironment(environment: PassportEnvironment?): Builder

        fun onlyPhonish(): Builder

        fun includePhonish(): Builder

        fun includeMusicPhonish(): Builder

        fun includeMailish(): Builder

        fun excludeSocial(): Builder

        fun excludeLite(): Builder

        fun build(): PassportFilter

        class Factory {
            companion object {
                @JvmStatic
                fun createBuilder(): Builder = AccountFilter.Builder()
            }
        }
    }
}
