/*
 * Builds a vertical catalog row from an inflated layout holding a title, a horizontally scrolling
 * strip of suggestion chips and a button, and reports user actions through three nullable callback
 * properties. Construction styles this view, inflates the layout into it, then routes button
 * clicks and scroll stops to the callbacks. setSuggestions rebuilds the chip strip, giving each
 * chip a click handler that passes its own text to suggestionListener.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.yandex.music.sdk.helper.ui.views.common.VerboseHorizontalScrollView
import delegates.ViewBindingDelegate
import app.di2.ViewUtilsKt
import ru.syreno.zeasn.tv.R
import app.ui.player.ThemeExtKt

class NativeCatalogAliceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : LinearLayout(ThemeExtKt.`wrapWithTheme$default`(context, null, 1), attrs, defStyleAttr) {

    private val inflater by lazy { LayoutInflater.from(this.context) }
    /**
     * 16 dp converted to pixels on first use; applied as the outer margin of the first and last
     * chips.
     */
    private val sideOffset by lazy { ViewUtilsKt.dpToPx(context, 16) }

    /**
     * Callbacks are read when each event fires, so they can be assigned after construction; a null
     * callback makes that event do nothing.
     */
    var buttonListener: (() -> Unit)? = null
    var suggestionListener: ((String) -> Unit)? = null
    var captureStateListener: (() -> Unit)? = null

    /**
     * A view of the wrong type is rethrown as IllegalStateException naming the property, so a
     * layout mismatch fails with a clear message.
     */
    private val title: TextView by ViewBindingDelegate { property ->
        try {
            findViewById<View>(R.id.navi_catalog_alice_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val suggestionsView: LinearLayout by ViewBindingDelegate { property ->
        try {
            findViewById<View>(R.id.navi_catalog_alice_root) as LinearLayout
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val suggestionsScroller: VerboseHorizontalScrollView by ViewBindingDelegate { property ->
        try {
            findViewById<View>(R.id.navi_catalog_alice_suggestion_scroller) as VerboseHorizontalScrollView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val button: Button by ViewBindingDelegate { property ->
        try {
            findViewById<View>(R.id.navi_catalog_alice_button) as Button
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(ThemeExtKt.resolveAttrData(this.context, R.attr.music_sdk_helper_native_catalog_row_background))

        // Must run before the bindings are used below, since their lookups only find views once
        // this layout is attached as children.
        inflate(this.context, R.layout.music_sdk_helper_view_native_navi_catalog_alice, this)

        button.setOnClickListener { buttonListener?.invoke() }
        suggestionsScroller.onHorizontalScrollStopped = { captureStateListener?.invoke() }
    }

    private var suggestions: List<String>? = null

    private fun setSuggestions(value: List<String>) {
        // List equality compares contents, so an equal list keeps the existing chips and their
        // listeners.
        if (suggestions == value) {
            return
        }

        suggestions = value

        suggestionsView.removeAllViews()

        // An empty list throws NoSuchElementException here, after suggestions is stored and the
        // old chips are removed.
        val firstSuggestion = value.first()
        val lastSuggestion = value.last()

        for (suggestion in value) {
            val suggestionView = inflater.inflate(
                suggestionItemLayout,
                suggestionsView,
                false,
            ) as TextView

            // The outermost suggestions get a side offset so the row doesn't touch the screen edges
            val suggestionLayoutParams: ViewGroup.LayoutParams? = suggestionView.layoutParams
            (suggestionLayoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Matching is by string value: with ["a", "b", "a"] both "a" chips get the left
                // and right offsets, and a single-item list gives its only chip both margins.
                if (suggestion == firstSuggestion) {
                    leftMargin = sideOffset
                    suggestionView.layoutParams = this
                }
                if (suggestion == lastSuggestion) {
                    rightMargin = sideOffset
                    suggestionView.layoutParams = this
                }
            }

            suggestionView.apply {
                text = suggestion

                // The lambda captures this iteration's string, so each chip reports its own text.
                setOnClickListener { suggestionListener?.invoke(suggestion) }
            }

            suggestionsView.addView(suggestionView)
        }
    }

    companion object {
        @LayoutRes
        private val suggestionItemLayout = R.layout.music_sdk_helper_view_native_navi_catalog_alice_suggestion_item
    }
}
