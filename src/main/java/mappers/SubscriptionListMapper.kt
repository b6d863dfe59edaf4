package mappers

import io.reactivex.functions.Function

/**
 * The collected rows as the read-only list the card shows.
 */
object SubscriptionListMapper : Function<ArrayList<Any>, List<Any>> {
    override fun apply(rows: ArrayList<Any>): List<Any> = rows
}
