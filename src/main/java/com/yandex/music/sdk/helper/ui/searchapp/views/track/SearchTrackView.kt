/*
 * Inflates the track layout into this RelativeLayout, sized to full width and content height, and
 * wraps it in a TrackCommonView exposed as trackView.
 */
package com.yandex.music.sdk.helper.ui.searchapp.views.track

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView
import ru.syreno.zeasn.tv.R

class SearchTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val trackView: TrackCommonView

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // With a non-null root, inflate returns that root, so this local is this view itself and
        // shadows the property assigned below.
        val trackView = inflate(context, R.layout.music_sdk_helper_view_track, this)
        this.trackView = TrackCommonView(
            trackView,
            false
        )
    }
}
