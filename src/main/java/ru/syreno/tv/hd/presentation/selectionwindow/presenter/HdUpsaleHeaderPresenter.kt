/*
 * Supplies the header for the HD upsale selection window, with child views found lazily inside the
 * supplied view. Construction builds a two-layer gradient for the fade view and preloads two
 * upsale images through Glide, so the view must already contain the fade id when the presenter is
 * created. bindDock and hide only call show or hide on the dock view, and the other headers are
 * left to callers.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.presenter

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.android.res.GlideImageLoader
import ru.syreno.tv.hd.presentation.base.presenter.BaseContentHeaderPresenter
import ru.syreno.tv.utils.GradientLayer
import ru.syreno.tv.utils.gradientStop
import ru.syreno.zeasn.tv.R

class HdUpsaleHeaderPresenter(
    view: View
) : BaseContentHeaderPresenter() {

    /**
     * The lookup runs on first access, not at construction, so the same view instance is returned
     * on every later read.
     */
    val dock: View by lazy { view.findViewById<View>(R.id.upsaleHeaderDock) }

    val image: ImageView by lazy { view.findViewById<ImageView>(R.id.upsaleHeaderImage) }

    val title: TextView by lazy { view.findViewById<TextView>(R.id.upsaleHeaderTitle) }

    val offerText: TextView by lazy { view.findViewById<TextView>(R.id.upsaleHeaderOfferText) }

    val offerSubtext: TextView by lazy { view.findViewById<TextView>(R.id.upsaleHeaderOfferSubtext) }

    /**
     * Unlike the public views, this one is read in init, so its lookup happens during
     * construction.
     */
    private val fade: View by lazy { view.findViewById<View>(R.id.upsaleHeaderFade) }

    init {
        // LayerDrawable paints its array in order, so the 180-degree layer is drawn over the
        // 90-degree one. In the first layer the first stop value falls from 0.7 to 0 as the second
        // rises from 0 to 100. In the second it rises from 0 to 0.8 over 62.19 to 100.
        val drawable = LayerDrawable(
            arrayOf(
                GradientLayer(
                    90f,
                    gradientStop(
                        0.7f, 0.0f,
                    ),
                    gradientStop(
                        0.694f, 6.67f,
                    ),
                    gradientStop(
                        0.675f, 13.33f,
                    ),
                    gradientStop(
                        0.643f, 20f,
                    ),
                    gradientStop(
                        0.597f, 26.67f,
                    ),
                    gradientStop(
                        0.538f, 33.33f,
                    ),
                    gradientStop(
                        0.468f, 40f,
                    ),
                    gradientStop(
                        0.39f, 46.67f,
                    ),
                    gradientStop(
                        0.31f, 53.33f,
                    ),
                    gradientStop(
                        0.232f, 60f,
                    ),
                    gradientStop(
                        0.162f, 66.67f,
                    ),
                    gradientStop(
                        0.103f, 73.33f,
                    ),
                    gradientStop(
                        0.057f, 80f,
                    ),
                    gradientStop(
                        0.025f, 86.67f,
                    ),
                    gradientStop(
                        0.006f, 93.33f,
                    ),
                    gradientStop(
                        0.0f, 100f,
                    ),
                ),
                GradientLayer(
                    180f,
                    gradientStop(
                        0.0f, 62.19f
                    ),
                    gradientStop(
                        0.1f, 69.17f
                    ),
                    gradientStop(
                        0.32f, 77.31f
                    ),
                    gradientStop(
                        0.56f, 86.57f
                    ),
                    gradientStop(
                        0.684f, 94.54f
                    ),
                    gradientStop(
                        0.8f, 100f
                    ),
                ),
            )
        )
        // Warm up the upsale images so they show without delay
        GlideImageLoader.loadDrawableById(
            view.context, R.drawable.hd_img_upsale_ya_plus
        )
            ?.preload()
        // The safe call skips preloading whenever the loader returns null for an id.
        GlideImageLoader.loadDrawableById(
            view.context, R.drawable.hd_img_upsale_ya_premium
        )
            ?.preload()
        // The drawable is assigned only after both preloads are requested.
        fade.background = drawable
    }

    /**
     * Only the dock is shown here, and title, offer texts and image keep their current visibility.
     */
    override fun bindDock() {
        show(dock)
    }

    /**
     * This matches bindDock, so the dock is the only view it hides.
     */
    override fun hide() {
        hide(dock)
    }
}
