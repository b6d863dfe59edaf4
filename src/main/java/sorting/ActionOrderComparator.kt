package sorting

import app.callbacks2.HdContentActionComparator
import ru.syreno.domain.model.HdContentAction

/**
 * The card's action order when no announce is shown: the ranks of [HdContentActionComparator],
 * except that the favourite action takes [favoriteRank] instead of leading the row. The sort is
 * stable, so actions of equal rank keep the order they were built in.
 */
class ActionOrderComparator(private val favoriteRank: Int) : Comparator<HdContentAction> {

    private val ranks = HdContentActionComparator()

    private fun rankOf(action: HdContentAction): Int =
        if (action is HdContentAction.SetFavorite) favoriteRank else ranks.priorityOf(action)

    override fun compare(left: HdContentAction, right: HdContentAction): Int = rankOf(left) - rankOf(right)
}
