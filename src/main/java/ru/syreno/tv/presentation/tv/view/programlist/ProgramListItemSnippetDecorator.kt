/*
 * Decorates each program-list snippet with its own decoration layout, docks the content into that
 * layout's snippet view and turns off focus scaling by giving no scale target and a factor of one.
 */
package ru.syreno.tv.presentation.tv.view.programlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.zeasn.tv.R

class ProgramListItemSnippetDecorator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseHdSnippetDecorator(context, attrs, defStyleAttr) {

  override val layoutId: Int
    get() = R.layout.snippet_program_list_item_decoration

  override fun findContentDock(view: View): ViewGroup = view.findViewById(R.id.snippet)

  override fun onInitialized() {
    // Copies the parent row's drawable state, such as focus, so the decoration follows the row's
    // selection.
    isDuplicateParentStateEnabled = true
  }

  override fun getScaleTarget(view: View): View? = null

  override val scaleFactor: Float
    get() = 1.0f
}
