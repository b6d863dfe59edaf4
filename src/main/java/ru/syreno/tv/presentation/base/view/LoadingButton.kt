/*
 * A focusable button that either shows its text and icon or, while loading, hides them and stops
 * accepting clicks. The progress dots appear only while loading and focused. Initial text and icon
 * come from styled attributes read once in the constructor. Every focus change reapplies the
 * stored loading flag, so the loader follows focus.
 */
package ru.syreno.tv.presentation.base.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R
import ui.resources.ResourceIds

class LoadingButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private val loaderView: DotProgressBar
    private val textView: AppCompatTextView
    private val iconView: ImageView
    /**
     * The last value passed to setLoading, kept so focus changes can redraw the same state.
     */
    private var loading: Boolean = false

    init {
        isFocusable = true

        // The layout is attached to this frame, so the findViewById calls below resolve its views.
        LayoutInflater.from(context).inflate(R.layout.layout_loading_button, this, true)

        loaderView = findViewById(R.id.buttonLoader)
        textView = findViewById(R.id.buttonText)
        iconView = findViewById(R.id.icon)

        context.theme.obtainStyledAttributes(
                attrs,
                ResourceIds.marginAttrs,
                0,
                0
        ).run {
            // recycle runs in finally, so the TypedArray is released even if reading an attribute
            // throws.
            try {
                val text = getString(1)
                // Without a text attribute, whatever text the inflated layout holds is kept.
                if (text != null) {
                    textView.text = text
                }
                // A missing attribute yields -1, and takeIf maps any id of 0 or less to null,
                // which clears the icon.
                val icon = getResourceId(0, -1)
                setIcon(icon.takeIf { it > 0 })
            } finally {
                recycle()
            }
        }

        setLoading(false)
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
        // The dots stay hidden when loading is set on an unfocused button. onFocusChanged shows
        // them once focus arrives.
        loaderView.setVisibleOrInvisible(isLoading && isFocused)
        // Text and icon use INVISIBLE rather than GONE, so the button keeps its size while
        // loading.
        textView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        iconView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        // Turning off clicks while loading blocks repeat presses until setLoading(false).
        isClickable = !isLoading
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setLoading(loading)
    }

    fun setIcon(@DrawableRes resourceId: Int?) {
        if (resourceId != null) {
            iconView.setImageResource(resourceId)
        } else {
            iconView.setImageDrawable(null)
        }
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setText(@StringRes resourceId: Int) {
        textView.setText(resourceId)
    }
}
