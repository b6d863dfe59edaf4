package com.yandex.passport.internal.parcel

import com.yandex.passport.api.PassportPersonProfile

/**
 * The person of an account as the server keeps it: the display name, names, birthday (yyyy-MM-dd),
 * gender and the display names the account may choose from.
 */
data class Profile(
    val displayName: String?,
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val gender: PassportPersonProfile.PassportGender?,
    val displayNames: List<String>?
) {
    /**
     * The form fields that update the person; absent values are not sent.
     */
    fun toParams(): Map<String, String> = listOfNotNull(
        displayName?.let { "display_name" to it },
        firstName?.let { "firstname" to it },
        lastName?.let { "lastname" to it },
        birthday?.let { "birthday" to it },
        gender?.let { "gender" to it.toString() }
    ).toMap()
}
