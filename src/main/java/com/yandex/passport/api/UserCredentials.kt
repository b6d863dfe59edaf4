/*
 * Parcelable value object holding a login and password for an environment, plus an optional avatar
 * URL. Equality and hashing use all four fields, and toString hides the password. The parcel form
 * writes the fields in a fixed order, and Creator must read them back in that same order.
 */
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.account.Environment

/**
 * Credentials of the user.
 */
class UserCredentials(val environment: Environment,
                      val login: String,
                      val password: String,
                      val avatarUrl: String?) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is UserCredentials) {
            if (environment == other.environment && login == other.login
                && password == other.password && avatarUrl == other.avatarUrl) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31 in declaration order. A null avatarUrl hashes as
        // 0 through Kotlin's nullable hashCode, which keeps this consistent with equals.
        var result = 31 * environment.hashCode() + login.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + (avatarUrl.hashCode())
        return result
    }

    override fun toString(): String {
        // Replaces the password with *** so the result can go to logs without showing it.
        return ("UserCredentials(" +
            "environment=" + environment +
            ", login=" + login +
            ", password=***" +
            ", avatarUrl=" + avatarUrl +
            ")")
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: environment, login, password, avatarUrl.
     * Changing one side without the other misreads the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(environment, flags)
        parcel.writeString(login)
        parcel.writeString(password)
        parcel.writeString(avatarUrl)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCredentials> = Creator()

    }

    class Creator constructor() : Parcelable.Creator<UserCredentials> {

        /**
         * The !! throws NullPointerException if environment, login or password reads back as null.
         * Only avatarUrl may be null.
         */
        override fun createFromParcel(parcel: Parcel): UserCredentials? = UserCredentials(
            parcel.readParcelable<Environment>(UserCredentials::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )


        override fun newArray(size: Int): Array<UserCredentials?>? = arrayOfNulls(size)
    }

}
