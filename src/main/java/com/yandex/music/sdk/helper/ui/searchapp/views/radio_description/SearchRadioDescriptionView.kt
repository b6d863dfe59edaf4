/*
 * Hosts the radio description layout on the search screen. The constructor inflates its XML into
 * this RelativeLayout and fetches the title text and the HQ image button through delegated
 * lookups. It then wraps both in a ZalroVelView, which it exposes as radioView. The inflate call
 * must run before radioView is built, because building it reads both delegated views.
 */
package com.yandex.music.sdk.helper.ui.searchapp.views.radio_description

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import delegates.ViewBindingDelegate as VariantHolder
import app.zalrovel.ZalroVelView
import ru.syreno.zeasn.tv.R

class SearchRadioDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Looks the button up by id. A view of another type under that id becomes an
     * IllegalStateException that names this property and carries the cast failure as its cause.
     */
    private val hqButton: ImageButton by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_radio_description_hq) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val titleView: TextView by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_radio_description_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    val radioView: ZalroVelView

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        inflate(context, R.layout.music_sdk_helper_view_radio_description, this)

        radioView = ZalroVelView(
            titleView,
            hqButton
        )
    }
}
