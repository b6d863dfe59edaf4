/*
 * Custom RelativeLayout that inflates the branding layout into itself and forwards logo and My
 * Music clicks to an optional listener. The dot shows only when hasLikes and myMusicVisible are
 * both true, so callers must call updateDot after changing hasLikes; setMyMusicButtonVisible calls
 * it itself.
 */
package com.yandex.music.sdk.helper.ui.searchapp.views.branding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import ru.syreno.zeasn.tv.R

class SearchBrandingView(
    context: Context,
    attrs: AttributeSet? ,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Delegates to the primary constructor with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var hasLikes: Boolean = false

    var myMusicVisible: Boolean = false

    var brandingOnClickListener: BrandingClickListener? = null

    fun setMyMusicButtonVisible(visible: Boolean) {
        myMusicVisible = visible
        updateDot()
        myMusicButton.visibility = if (myMusicVisible) View.VISIBLE else View.GONE
    }

    fun updateDot() {
        dot.visibility = if (hasLikes && myMusicVisible) View.VISIBLE else View.GONE
    }

    fun setLogoClickable(clickable: Boolean) {
        // Only toggles clickability; the click listener stays attached.
        logo.isClickable = clickable
    }

    interface BrandingClickListener {
        fun onMyMusicClick()
        fun onLogoClick()
    }

    /**
     * Child views are resolved lazily on first use; a wrong view type raises IllegalStateException
     * with the cast error as cause.
     */
    private val logo: TextView by lazy {
        try {
            findViewById<View>(R.id.view_music_sdk_branding_logo) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for ${::logo}", e)
        }
    }
    private val dot: View by lazy {
        try {
            findViewById<View>(R.id.view_music_sdk_branding_dot)
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for ${::dot}", e)
        }
    }
    private val myMusicButton: TextView by lazy {
        try {
            findViewById<View>(R.id.view_music_sdk_branding_my_music) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for ${::myMusicButton}", e)
        }
    }

    /**
     * Width matches the parent and height wraps the content; inflation must come before the
     * listeners are set, since setting them forces the lazy lookups, which need the inflated
     * children.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.music_sdk_helper_view_branding, this)
        myMusicButton.setOnClickListener { brandingOnClickListener?.onMyMusicClick() }
        logo.setOnClickListener { brandingOnClickListener?.onLogoClick() }
    }
}
