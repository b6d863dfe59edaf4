/*
 * An error panel that inflates its own layout into itself and makes the reload button scale when
 * focused. It lets callers attach a no-argument callback to that button's clicks.
 */
package ru.syreno.tv.presentation.tv.view.channelsgrid

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ru.syreno.tv.utils.autoScaleOnFocus
import ru.syreno.zeasn.tv.R

/**
 * Плашка ошибки для случая, когда каналов нет
 */
class NoChannelsErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in init, right after inflation. Callers can read it but cannot replace it.
     */
    var reloadButton: Button? = null
        private set

    init {
        // The layout is attached to this view, so the findViewById lookups below search inside it.
        inflate(context, R.layout.layout_no_channels_error, this)

        val title = findViewById<TextView>(R.id.no_channels_title)
        val hint = findViewById<TextView>(R.id.no_channels_hint)
        val button = findViewById<Button>(R.id.no_channels_reload_button)

        // The button gets its focus scaling here, once, during construction.
        button.autoScaleOnFocus(1.02f, 1.05f)
        this.reloadButton = button
    }

    fun setOnReloadClickListener(onClicked: () -> Unit) {
        // Each call replaces the previous click listener. The callback ignores the clicked view.
        reloadButton?.setOnClickListener { onClicked.invoke() }
    }

    companion object {
        const val DEFAULT_STYLE_RES = 0
    }
}
