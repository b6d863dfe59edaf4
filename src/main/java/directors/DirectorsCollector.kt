package directors

import io.reactivex.functions.BiFunction

/**
 * Adds each director's row to the list that the reduce starts with.
 */
object DirectorsCollector : BiFunction<ArrayList<Any>, Any, ArrayList<Any>> {
    override fun apply(rows: ArrayList<Any>, row: Any): ArrayList<Any> = rows.apply { add(row) }
}
