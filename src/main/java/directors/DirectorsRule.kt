package directors

import app.error.ValueHolder
import io.reactivex.functions.Predicate

/**
 * Keeps the directors whose filmography loaded.
 */
object DirectorsRule : Predicate<ValueHolder<*>> {
    override fun test(filmography: ValueHolder<*>): Boolean = filmography.value != null
}
