/*
 * Drives a promo header that switches between a cover image and a trailer playing on a
 * TextureView. A lazily built PromoblockPlayerController gets two callbacks that post fade-in
 * tasks on the shared handler: the trailer fades in 1000 ms after the first callback, and the
 * cover fades in at once after the second. Each fade goes through startAlphaAnimation and then
 * reports back through onTrailerShown or onCoverShown. stop cancels the queued tasks and releases
 * the controller, while hide only marks the controller invisible and hides the dock.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.presenter

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.view.TextureView
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import ru.syreno.tv.hd.presentation.base.presenter.BaseContentHeaderPresenter
import ru.syreno.tv.hd.presentation.content.PromoblockPlayerController
import ru.syreno.tv.utils.AnimatorCancelListener
import ru.syreno.tv.utils.GradientLayer
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.tv.utils.gradientStop
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R
import ru.yandex.video.player.YandexPlayer

class PromoblockHeaderPresenter(
    view: View,
    val handler: Handler,
    val player: YandexPlayer<Player>,
    val onTrailerShown: () -> Unit,
    val onCoverShown: () -> Unit
) : BaseContentHeaderPresenter() {

    val dock: FrameLayout by lazy { view.findViewById<FrameLayout>(R.id.promoblockHeaderDock) }
    val fade: ImageView by lazy { view.findViewById<ImageView>(R.id.promoblockHeaderFade) }
    val cover: ImageView by lazy { view.findViewById<ImageView>(R.id.promoblockHeaderCover) }
    val trailerSurface: TextureView by lazy { view.findViewById<TextureView>(R.id.promoblockHeaderTrailerSurface) }
    val coverLogoGradient: ImageView by lazy { view.findViewById<ImageView>(R.id.promoblockHeaderCoverLogoGradient) }
    val coverLogoImage: ImageView by lazy { view.findViewById<ImageView>(R.id.promoblockHeaderCoverLogoImage) }

    /**
     * Built on first access, so the task fields declared below are already set when its callbacks
     * run.
     */
    val playerController: PromoblockPlayerController by lazy {
        PromoblockPlayerController(player, trailerSurface,
            {
                handler.postDelayed(showTrailerTask, 1000L)
            },
            {
                handler.post(showCoverTask)
            },
            null, 0
        )
    }

    private class ShowCoverAction(private val presenter: PromoblockHeaderPresenter) : Runnable {
        override fun run() {
            presenter.startAlphaAnimation(presenter.cover, true) { presenter.onCoverShown() }
        }
    }

    private class ShowTrailerAction(private val presenter: PromoblockHeaderPresenter) : Runnable {
        override fun run() {
            presenter.startAlphaAnimation(presenter.trailerSurface, true) { presenter.onTrailerShown() }
        }
    }

    /**
     * The runnables are kept as fields so that stop can cancel them with removeCallbacks, which
     * matches by instance.
     */
    val showCoverTask: Runnable = ShowCoverAction(this)
    val showTrailerTask: Runnable = ShowTrailerAction(this)
    /**
     * Re-evaluates playback through the controller. Any queued copy of this task is dropped by
     * stop.
     */
    val pendingTask = Runnable {
        playerController.updatePlayback()
    }

    /**
     * Stacks two gradient layers, one at 90 degrees and one at 180 degrees, each built from its
     * own list of stops.
     */
    val fadeDrawable: LayerDrawable by lazy {
        LayerDrawable(arrayOf(
            GradientLayer(90f,
                gradientStop(0.5f, 0f),
                gradientStop(0.495677f, 6.67f),
                gradientStop(0.482249f, 13.33f),
                gradientStop(0.459178f, 20f),
                gradientStop(0.426309f, 26.67f),
                gradientStop(0.384136f, 33.33f),
                gradientStop(0.334091f, 40f),
                gradientStop(0.278699f, 46.67f),
                gradientStop(0.221401f, 53.33f),
                gradientStop(0.166009f, 60f),
                gradientStop(0.115964f, 66.67f),
                gradientStop(0.0737909f, 73.33f),
                gradientStop(0.0409218f, 80f),
                gradientStop(0.0178514f, 86.67f),
                gradientStop(0.00442273f, 93.33f),
                gradientStop(0f, 100f)
            ),
            GradientLayer(180f,
                gradientStop(0f, 23.24f),
                gradientStop(0.014248f, 35.89f),
                gradientStop(0.04083f, 45.84f),
                gradientStop(0.079496f, 52.81f),
                gradientStop(0.129052f, 58.48f),
                gradientStop(0.163324f, 62.35f),
                gradientStop(0.222536f, 67.26f),
                gradientStop(0.282867f, 71.13f),
                gradientStop(0.396629f, 76.34f),
                gradientStop(1f, 100f)
            )
        ))
    }

    var promoId: String? = null

    /**
     * The controller is marked invisible before updatePlayback, so that update already sees the
     * hidden state.
     */
    override fun hide() {
        with(playerController) {
            visible = false
            updatePlayback()
        }
        hide(dock)
    }

    /**
     * Reports the cover as shown first. It then drops the promo id and any pending fade or
     * playback task, so nothing queued runs after the player is released.
     */
    fun stop() {
        onCoverShown()
        promoId = null
        handler.removeCallbacks(showCoverTask)
        handler.removeCallbacks(showTrailerTask)
        handler.removeCallbacks(pendingTask)
        playerController.release()
    }

    /**
     * A null drawable clears the logo and makes its backing gradient invisible. The layout space
     * is kept.
     */
    fun setCoverLogo(drawable: Drawable?) {
        coverLogoGradient.setVisibleOrInvisible(drawable != null)
        coverLogoImage.setImageDrawable(drawable)
    }

    /**
     * Fades the view to alpha 1 or 0 over 200 ms with no delay. If the animation is cancelled, the
     * listener snaps alpha to the target and still calls onEnd, so onTrailerShown or onCoverShown
     * runs even after an interrupted fade.
     */
    fun startAlphaAnimation(view: View, show: Boolean, onEnd: (() -> Unit)?) {
        val finalAlpha = if (show) 1f else 0f
        view.animateAlpha(finalAlpha, 200L, 0L, DecelerateInterpolator(), onEnd).setListener(
            AnimatorCancelListener {
                view.alpha = finalAlpha
                onEnd?.invoke()
            }
        )
    }
}
