/*
 * Holds one page of purchased films that Gson reads from data and hasMore, and serves them through
 * PlayerSettings2's size, hasMore and items calls.
 */
package ru.syreno.data.model.purchases

import com.google.gson.annotations.SerializedName as b_2
import paging.PlayerSettings2
import film.PurchasedFilm

data class PurchasesModel(
    @b_2("data")
    override var items: List<PurchasedFilm>,
    @b_2("hasMore")
    private var hasMore: Boolean
) : PlayerSettings2<PurchasedFilm> {

    constructor() : this(emptyList(), false)

    override fun size() = items.size

    override fun hasMore() = hasMore

    override fun items() = items
}
