/*
 * Inflates a fixed layout into this frame and forwards clicks on one child view to
 * norbeVikOnClickListener. The listener is read at click time, so it can be set or cleared after
 * construction, and clicks do nothing while it is null.
 */
package com.yandex.music.sdk.helper.ui.views.norbevik

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import delegates.ViewBindingDelegate as ViewBindingProperty
import norbevik.NorbeVikListener as OnMoreMusicClickListener
import ru.syreno.zeasn.tv.R

internal class NorbeVikView : FrameLayout {

    /**
     * A ClassCastException raised while finding the child is rethrown as an IllegalStateException
     * that names this property and keeps the original as its cause.
     */
    private val norbeVikButton by ViewBindingProperty<View> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_more_music) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    var norbeVikOnClickListener: OnMoreMusicClickListener? = null

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflation must come before norbeVikButton is read, because the binding finds it among
        // this view's children.
        inflate(context, R.layout.music_sdk_helper_view_more_music, this)

        norbeVikButton.setOnClickListener { norbeVikOnClickListener?.onClick() }
    }
}
