/*
 * Music decorator that differs from HdMusicContentSnippetDecorator only in its layout. The frame
 * selector, 1.02f scale and inherited lookups stay the same.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

class HdMusicRadioSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HdMusicContentSnippetDecorator(context, attrs, defStyleAttr) {

    /**
     * The inherited lookups search this layout for R.id.snippet and R.id.snippetContainer.
     */
    @get:LayoutRes
    override val layoutId: Int get() = R.layout.hd_snippet_music_radio_decoration
}
