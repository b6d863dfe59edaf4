/*
 * Inflates the search-screen title layout into this RelativeLayout. It hands the layout's title
 * TextView, together with the title-with-artist format string resource, to a TitleViewContext
 * exposed as titleView. Unlike the other search views, it leaves its layout params unset.
 */
package com.yandex.music.sdk.helper.ui.searchapp.views.title

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import delegates.ViewBindingDelegate as VariantHolder
import playback.nowplaying.TitleViewContext
import ru.syreno.zeasn.tv.R

class SearchTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    val titleView: TitleViewContext

    init {
        inflate(context, R.layout.music_sdk_helper_view_title, this)
        // Reads titleTextView, so it must stay after the inflate call above.
        titleView = TitleViewContext(
            context,
            R.string.music_sdk_helper_track_title_with_artist_dash,
            titleTextView
        )
    }
}
