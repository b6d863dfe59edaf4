package app.original.selection

import ru.syreno.data.model.selections.PagingMeta

/**
 * A copy of the model with the given fields replaced; the others are taken from it.
 */
fun SelectionsModel.copy(
    selections: List<Selection<out PromoItemBase>> = this.selections,
    pagingMeta: PagingMeta? = this.pagingMeta,
): SelectionsModel = SelectionsModel(selections, pagingMeta)
