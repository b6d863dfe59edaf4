/*
 * Holds the container view, spacing and snippet presenter for a row of button snippets, and lazily
 * builds two containers on the container's context: a centred horizontal LinearLayout and a
 * scrolling HdHorizontalRow. Neither is attached to containerView here, and both turn off clipping
 * so children can draw outside their bounds.
 */
package ru.syreno.tv.hd.presentation.base.view.buttonrow

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter
import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdButtonSnippetDecorator

class HdButtonRowPresenter<T : Any>(
    @JvmField val containerView: ViewGroup,
    private val spacing: Int,
    val presenter: BaseHdContentSnippetPresenter<T, out BaseHdButtonSnippetDecorator>
) {

    /** Up to this many buttons are laid out side by side; more go into the scrolling row. */
    val maxButtons = 3

    /**
     * Built only on first access, so a row that never reads this property never creates the
     * layout.
     */
    val linearLayout: LinearLayout by lazy {
        LinearLayout(containerView.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_HORIZONTAL
            clipChildren = false
            clipToPadding = false
        }
    }
    val buttonsRow: HdHorizontalRow by lazy {
        HdHorizontalRow(containerView.context, null, 0).apply {
            clipChildren = false
            clipToPadding = false
        }
    }

}
