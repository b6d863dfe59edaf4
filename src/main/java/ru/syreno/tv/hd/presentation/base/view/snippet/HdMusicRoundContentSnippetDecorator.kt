/*
 * Changes only the frame drawable of HdMusicContentSnippetDecorator to a circle frame selector;
 * the layout, scale and view lookups are inherited.
 */
package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import ru.syreno.zeasn.tv.R

class HdMusicRoundContentSnippetDecorator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HdMusicContentSnippetDecorator(context, attrs, defStyleAttr) {

    @get:DrawableRes
    override val frameRes: Int get() = R.drawable.hd_selector_snippet_music_circle_frame

}
