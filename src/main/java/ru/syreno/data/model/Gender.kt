/*
 * Enum of the two genders Gson reads by their exact wire strings.
 */
package ru.syreno.data.model

import com.google.gson.annotations.SerializedName as b_2

enum class Gender {
    @b_2("MALE") MALE,
    @b_2("FEMALE") FEMALE
}
