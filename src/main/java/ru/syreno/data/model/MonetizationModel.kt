/*
 * Enum of monetization models Gson reads by their exact wire strings.
 */
package ru.syreno.data.model

import com.google.gson.annotations.SerializedName as b_2

enum class MonetizationModel {
    @b_2("AVOD") AVOD,
    @b_2("SVOD") SVOD,
    @b_2("TVOD") TVOD,
    @b_2("EST") EST
}
