package viewholder

import android.content.Context
import android.view.ViewGroup

/**
 * Base of the presenters that inflate their views into a parent they are given.
 */
abstract class BaseViewHolder(val parent: ViewGroup) {

    val context: Context
        get() = parent.context
}
