package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.auth.LegacyAccountType
import com.yandex.passport.api.PassportEnvironment

/**
 * Installation of the sign-in service an account lives in. Instances are the five constants; they
 * are compared by identity.
 */
class Environment private constructor(
    override val integer: Int,
    private val name: String,
    val isTeam: Boolean
) : PassportEnvironment, Parcelable {

    /**
     * Team accounts change their password through the company's own service, not here.
     */
    fun hidesPasswordRestore(): Boolean = isTeam

    fun isTestEnvironment(): Boolean = this == TESTING || this == TEAM_TESTING

    /** One of the testing environments, team or not. */
    val isTest: Boolean
        get() = isTestEnvironment()

    /** What [from] reads back from a stored account: "rc", "test" or "prod". */
    val affinity: String
        get() = when (this) {
            RC -> "rc"
            TESTING, TEAM_TESTING -> "test"
            else -> "prod"
        }

    override fun toString(): String = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(integer)
    }

    companion object {
        @JvmField
        val PRODUCTION = Environment(1, "PRODUCTION", false)
        @JvmField
        val TEAM_PRODUCTION = Environment(2, "TEAM_PRODUCTION", true)
        @JvmField
        val TESTING = Environment(3, "TESTING", false)
        @JvmField
        val TEAM_TESTING = Environment(4, "TEAM_TESTING", true)
        @JvmField
        val RC = Environment(5, "RC", false)

        private val values = listOf(PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC)

        /**
         * Unknown values give PRODUCTION.
         */
        @JvmStatic
        fun from(integer: Int): Environment = values.firstOrNull { it.integer == integer } ?: PRODUCTION

        @JvmStatic
        fun fromInteger(integer: Int): Environment = from(integer)

        @JvmStatic
        fun from(environment: PassportEnvironment): Environment = from(environment.integer)

        /**
         * Reads the number written by Uid.toSerializedString; text that is no number gives PRODUCTION.
         */
        @JvmStatic
        fun from(integerString: String): Environment = from(integerString.toIntOrNull() ?: PRODUCTION.integer)

        /**
         * For accounts stored by the system account manager: the account type tells team accounts
         * apart and the affinity ("test", "rc" or "prod") the installation.
         */
        @JvmStatic
        fun from(legacyAccountType: Int, affinity: String?, name: String?): Environment {
            val team = legacyAccountType == LegacyAccountType.TEAM
            return when {
                affinity == "rc" -> RC
                affinity == "test" || name?.endsWith("@test") == true -> if (team) TEAM_TESTING else TESTING
                else -> if (team) TEAM_PRODUCTION else PRODUCTION
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Environment> {
            override fun createFromParcel(parcel: Parcel): Environment = from(parcel.readInt())

            override fun newArray(size: Int): Array<Environment?> = arrayOfNulls(size)
        }
    }
}
