/*
 * Wraps a page of editorial sport items with optional paging data, read by Gson from "items" and
 * "pagingMeta", to satisfy Pageable.
 */
package ru.syreno.data.model.sport

import com.google.gson.annotations.SerializedName as b_2
import ru.syreno.data.model.selections.PagingMeta
import watchoption.Pageable

class SportItemsModel {
    data class Editorials(
            @b_2("items")
            override val items: List<SportItem.Editorial>,
            @b_2("pagingMeta")
            override val pagingMeta: PagingMeta? = null,
    ) : Pageable<SportItem.Editorial>
}
