/*
 * Decides which stored accounts a sign-in request may see, and carries that choice between
 * processes. filter first keeps accounts whose environment number is the primary or secondary team
 * environment, then judges each by its account type code against the flags. Builder gathers the
 * flags and requires a primary environment before build. from takes a foreign PassportFilter's
 * environments only. writeToParcel and CREATOR must agree on one field order: primary number,
 * secondary number or 0, then seven flags.
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportFilter

/**
 * The SDK's own form of [PassportFilter]. Accounts of the primary environment (or of the secondary
 * team environment) pass; the flags add or remove the account kinds.
 */
data class AccountFilter(
    override val primaryEnvironment: Environment,
    override val secondaryTeamEnvironment: Environment?,
    val onlyPhonish: Boolean,
    val includePhonish: Boolean,
    val includeMusicPhonish: Boolean,
    val includeMailish: Boolean,
    val excludeSocial: Boolean,
    val excludeLite: Boolean,
    /** Only accounts of a domain mail (PDD) are wanted. */
    val onlyPdd: Boolean = false
) : PassportFilter, Parcelable {

    /**
     * Only phone accounts are wanted, so registration makes a phone-only account.
     */
    val isNeophonish: Boolean
        get() = onlyPhonish

    /**
     * The accounts that pass, in the given order: of the filter's environments, phone accounts
     * only when asked for, all others unless only phone accounts are, social and lite ones unless
     * excluded, mail ones when included.
     */
    fun filter(accounts: List<MasterAccount>): List<MasterAccount> {
        // Environments are compared by their number. For example, primary 1 and secondary 2 give
        // [1, 2], so an account in environment 3 is dropped whatever its type.
        val environments = listOfNotNull(primaryEnvironment, secondaryTeamEnvironment).map { it.integer }
        return accounts.filter { account ->
            account.uid.environment.integer in environments && when (account.accountType) {
                // Type 10 passes when any one of the three phone flags is set; with all flags
                // false it is dropped.
                10 -> onlyPhonish || includePhonish || includeMusicPhonish
                // Type 5 passes unless onlyPhonish or excludeLite is set.
                5 -> !onlyPhonish && !excludeLite
                6 -> !onlyPhonish && !excludeSocial
                // Type 12 needs includeMailish, so a default filter drops it, as it does type 10.
                12 -> !onlyPhonish && includeMailish
                else -> !onlyPhonish
            }
        }
    }

    /**
     * Nothing but plain values is written, so no special contents are declared.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(primaryEnvironment.integer)
        // 0 marks a missing secondary environment; no Environment constant has the number 0, so
        // the reader can tell it apart.
        out.writeInt(secondaryTeamEnvironment?.integer ?: 0)
        // The flag order here is the index order that createFromParcel reads back (flags[0] to
        // flags[6]).
        out.writeBooleanArray(
            booleanArrayOf(onlyPhonish, includePhonish, includeMusicPhonish, includeMailish, excludeSocial, excludeLite, onlyPdd)
        )
    }

    class Builder : PassportFilter.Builder {
        /**
         * Stays null until set; build throws if it is still null.
         */
        private var primaryEnvironment: Environment? = null
        private var secondaryTeamEnvironment: Environment? = null
        private var onlyPhonish = false
        private var includePhonish = false
        private var includeMusicPhonish = false
        private var includeMailish = false
        private var excludeSocial = false
        /**
         * There is no onlyPdd setter, so every filter built here has onlyPdd false.
         */
        private var excludeLite = false

        override fun setPrimaryEnvironment(environment: PassportEnvironment) =
            apply { primaryEnvironment = Environment.from(environment) }

        /**
         * Passing null clears a team environment set earlier.
         */
        override fun setSecondaryTeamEnvironment(environment: PassportEnvironment?) =
            apply { secondaryTeamEnvironment = environment?.let { Environment.from(it) } }

        override fun onlyPhonish() = apply { onlyPhonish = true }

        override fun includePhonish() = apply { includePhonish = true }

        override fun includeMusicPhonish() = apply { includeMusicPhonish = true }

        override fun includeMailish() = apply { includeMailish = true }

        override fun excludeSocial() = apply { excludeSocial = true }

        override fun excludeLite() = apply { excludeLite = true }

        /**
         * @throws IllegalStateException when no primary environment was set
         */
        override fun build(): AccountFilter {
            val primary = checkNotNull(primaryEnvironment) { "You must set primary environment" }
            return AccountFilter(
                primary, secondaryTeamEnvironment, onlyPhonish, includePhonish, includeMusicPhonish,
                includeMailish, excludeSocial, excludeLite
            )
        }
    }

    companion object {
        /**
         * An AccountFilter is returned as is. Any other filter gives only its two environments,
         * and every flag, onlyPdd included, is false.
         */
        @JvmStatic
        fun from(filter: PassportFilter): AccountFilter = filter as? AccountFilter
            ?: AccountFilter(
                Environment.from(filter.primaryEnvironment),
                filter.secondaryTeamEnvironment?.let { Environment.from(it) },
                onlyPhonish = false, includePhonish = false, includeMusicPhonish = false,
                includeMailish = false, excludeSocial = false, excludeLite = false
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountFilter> {
            override fun createFromParcel(parcel: Parcel): AccountFilter {
                val primary = Environment.from(parcel.readInt())
                // The 0 check is needed because Environment.from(0) would give PRODUCTION, not
                // null.
                val secondary = parcel.readInt().takeIf { it != 0 }?.let { Environment.from(it) }
                // The array must be 7 long to match the seven flags written; Parcel rejects a
                // length that differs.
                val flags = BooleanArray(7).also { parcel.readBooleanArray(it) }
                return AccountFilter(primary, secondary, flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6])
            }

            override fun newArray(size: Int): Array<AccountFilter?> = arrayOfNulls(size)
        }
    }
}
