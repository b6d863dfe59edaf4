/*
 * Names whether content can be bought, is bought or cannot be bought, using identical JSON
 * strings.
 */
package ru.syreno.data.model.content

import com.google.gson.annotations.SerializedName as b_2

enum class ContentPurchasability {
    @b_2("PURCHASABLE")
    PURCHASABLE,

    @b_2("PURCHASED")
    PURCHASED,

    @b_2("UNPURCHASABLE")
    UNPURCHASABLE
}
