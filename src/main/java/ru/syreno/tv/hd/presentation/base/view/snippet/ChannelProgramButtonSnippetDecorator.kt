package ru.syreno.tv.hd.presentation.base.view.snippet

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import ru.syreno.zeasn.tv.R

/**
 * Основной враппер кнопки канально-программного меню
 * Содержащиеся в нем дочерние вью определены в соответствующем лейауте
 */
class ChannelProgramButtonSnippetDecorator
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HdButtonSnippetDecorator(context, attrs, defStyleAttr) {

    // Only the layout is overridden here; everything else is inherited from
    // HdButtonSnippetDecorator.
    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.snippet_channel_program_button_decorator

}
