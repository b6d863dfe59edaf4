package base

import android.content.Context
import android.view.ViewGroup

/**
 * A view holder built on its container: the views it inflates go into [containerView].
 */
abstract class BaseViewHolder(val containerView: ViewGroup) {

    val context: Context
        get() = containerView.context
}
