/*
 * Custom FrameLayout that inflates its own layout holding a cover image, a pulse background view
 * and a title. At construction it loads an image animation and a background animation from
 * resources and builds resetRunnable from this widget. The child views are looked up once in init.
 */
package ru.syreno.tv.presentation.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.c_2
import java.util.concurrent.TimeUnit
import ru.syreno.zeasn.tv.R

class MusicDeepdiveWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val imageAnimation = AnimationUtils.loadAnimation(context, R.anim.music_deepdive_widget_image_anim)
    val backgroundAnimation = AnimationUtils.loadAnimation(context, R.anim.music_deepdive_widget_background_anim)
    val resetRunnable: Runnable = c_2(this)

    lateinit var coverImage: ImageView
    lateinit var pulseBackground: View
    lateinit var titleText: TextView

    val coverCornerRadius = resources.getDimensionPixelOffset(R.dimen.music_deepdive_widget_cover_image_corner_radius)

    init {
        // Turning clipToPadding off lets children draw inside this layout's padding.
        clipToPadding = false
        // With attachToRoot true, the inflated children go directly under this widget, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.music_deepdive_widget, this, true)
        coverImage = findViewById(R.id.coverImage)
        pulseBackground = findViewById(R.id.pulseBackground)
        titleText = findViewById(R.id.titleText)
    }

    companion object {
        const val INITIAL_OFFSET = 0
        /**
         * One second, so 1000 ms.
         */
        val PULSE_DELAY_MS = TimeUnit.SECONDS.toMillis(1)
    }
}
