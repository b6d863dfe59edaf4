/*
 * Drives a mini player assembled from views supplied by the caller. It swaps track content for
 * placeholder shapes behind a loading overlay, sends play, next, previous and close taps to a
 * Callbacks listener, and styles the title and cover. Construction sets outlines, starts in
 * placeholder mode and, once root is laid out, installs a touch delegate that divides the controls
 * frame among its buttons. The layout listeners sit in observable properties whose setters detach
 * the previous listener, so release() removes them by assigning null.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.miniplayer

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.ui.buttons.LikeDislikeButtons
import app.ui.buttons.PlayButtonView

import com.yandex.music.sdk.helper.ui.views.PlayButtonState
import com.yandex.music.sdk.helper.ui.views.loading.LoadingOverlay
import ui.layout.OneShotLayoutListener as SupportDisposableOnLayoutChangeListener
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut

import kotlin.properties.Delegates

import ui.outline.RoundRectOutlineProvider

import ru.syreno.zeasn.tv.R

import theme.resolveAttrData
import theme.resolveAttrResourceId

import ui.touch.TouchGroup
import ui.touch.TouchTarget

import app.views.applyOutlineProvider

class MiniPlayerCommonView(
    private val root: View,
    roundCover: Boolean,
    private val coverView: ImageView,
    private val coverPlaceholder: View,
    private val likeContainer: ViewGroup,
    likeView: ImageView,
    private val titleView: TextView,
    private val titlePlaceholder: View,
    private val subtitleView: TextView,
    private val subtitlePlaceholder: View,
    private val controlsFrame: ViewGroup,
    playPauseButton: ImageButton,
    progressBar: ProgressBar?,
    private val nextButton: ImageButton,
    private val previousButton: ImageButton?,
    private val closeButton: ImageButton?,
    private val statusView: TextView?,
) {

    /**
     * Setting true shows the overlay and placeholder shapes and hides the like container,
     * controls, cover and text; false reverses each toggle. Like and controls use isInvisible, so
     * they keep their layout space while hidden.
     */
    var placeholders by Delegates.observable(false) { _, _, value ->
        if (value) loadingOverlay.show() else loadingOverlay.hide()

        likeContainer
            .isInvisible = value

        controlsFrame
            .isInvisible = value

        titleView.isVisible = !value
        subtitleView.isVisible = !value
        coverView.isInvisible = value
        coverPlaceholder.isVisible = value
        titlePlaceholder.isVisible = value
        subtitlePlaceholder.isVisible = value
    }

    fun release() {
        loadingOverlay.hide()
        // Only what was posted with the view as token is cleared: the handler is the window's,
        // shared by its other views. It is null, and nothing runs, when the view is not attached.
        statusView?.handler?.removeCallbacksAndMessages(statusView)

        layoutChangeListener = null
        titleLayoutChangeListener = null
    }

    private val placeholderDrawable by lazy {
        val colorDrawable = ColorDrawable(root.context.resolveAttrData(R.attr.music_sdk_helper_track_background))
        val placeholderDrawable = root.context.resolveAttrResourceId(R.attr.music_sdk_helper_track_placeholder).let {
            ContextCompat.getDrawable(root.context, it)
        }
        LayerDrawable(arrayOf<Drawable?>(colorDrawable, placeholderDrawable))
    }

    /**
     * Requires root to be a ViewGroup; otherwise the cast throws during construction.
     */
    private val loadingOverlay = LoadingOverlay(
        root.context,
        root as ViewGroup,
        root.context.resolveAttrData(R.attr.music_sdk_helper_background),
    )

    /**
     * Read once from resources. It decides both whether the previous button shows and how the
     * controls frame is split into touch areas.
     */
    private val isLandscape = root.resources.getBoolean(
        R.bool.music_sdk_helper_orientation_landscape,
    )

    /**
     * Replacing the value marks the old listener fired and removes it from root, so this property
     * keeps at most one listener attached.
     */
    private var layoutChangeListener by Delegates.observable<SupportDisposableOnLayoutChangeListener?>(null) { _, oldValue, _ ->
        oldValue?.fired = true
        oldValue?.let { root.removeOnLayoutChangeListener(it) }
    }

    /**
     * Same rule as layoutChangeListener, applied to titleView.
     */
    var titleLayoutChangeListener by Delegates.observable<SupportDisposableOnLayoutChangeListener?>(null) { _, oldValue, _ ->
        oldValue?.fired = true
        oldValue?.let { titleView.removeOnLayoutChangeListener(it) }
    }

    init {
        val coverSize = root.resources.getDimensionPixelSize(
            R.dimen.music_sdk_helper_view_navi_catalog_player_image_size,
        )

        // With a close button, the paused state shows close and hides next, and any other state
        // does the reverse. Without a close button, next is left as it is.
        PlayButtonView(playPauseButton, progressBar) { state ->
            closeButton?.let {
                val isPause = state == PlayButtonState.PAUSED
                nextButton.isVisible = !isPause
                it.isVisible = isPause
            }
        }

        // The container is shown only while the buttons report enabled, and a tap anywhere in it
        // is forwarded to likeView.
        LikeDislikeButtons(likeView, null) { buttons ->
            likeContainer.isVisible = buttons.getEnabled()
            likeContainer.setOnClickListener {
                likeView.performClick()
            }
        }

        root.setBackgroundColor(root.context.resolveAttrData(R.attr.music_sdk_helper_background))
        // A tap on the player body counts as play/pause. listener is read at click time, so it may
        // be set after construction.
        root.setOnClickListener { listener?.onPlayPauseClick() }

        if (roundCover) {
            val coverOutline = RoundRectOutlineProvider.withRadiusDp(4)
            coverView.applyOutlineProvider(coverOutline)
            coverPlaceholder.applyOutlineProvider(coverOutline)
        }

        val placeholderOutline = RoundRectOutlineProvider.withRadiusDp(2)
        titlePlaceholder.applyOutlineProvider(placeholderOutline)
        subtitlePlaceholder.applyOutlineProvider(placeholderOutline)

        // This runs after loadingOverlay is initialised, which the observer needs. The view stays
        // in placeholder mode until a caller sets false.
        placeholders = true

        previousButton?.let {
            // Shown only in landscape, the only case where the touch split gives it an area.
            it.isVisible = isLandscape
            it.setOnClickListener { listener?.onPreviousClick() }
        }
        nextButton.setOnClickListener { listener?.onNextClick() }
        closeButton?.setOnClickListener { listener?.onClose() }

        titleView.styleTitle()

        // Splits the controls frame into touch areas, one per visible button.
        layoutChangeListener = root.doOnLaidOut {
            controlsFrame.setTouchDelegate(
                TouchGroup(controlsFrame) {
                    // Sizes are read after layout. In landscape with w = 300, third = 100, so
                    // previous gets 0–100, play 101–200 and next 201–300. Otherwise play gets
                    // 0–150 and next 151–300, and the close target takes the same rectangle as
                    // next.
                    val w = controlsFrame.width
                    val h = controlsFrame.height
                    if (isLandscape && previousButton != null) {
                        val third = w / 3
                        addChild(TouchTarget(previousButton, Rect(0, 0, third, h)))
                        addChild(TouchTarget(playPauseButton, Rect(third + 1, 0, third * 2, h)))
                        addChild(TouchTarget(nextButton, Rect(third * 2 + 1, 0, w, h)))
                    } else {
                        addChild(TouchTarget(playPauseButton, Rect(0, 0, w / 2, h)))
                        addChild(TouchTarget(nextButton, Rect(w / 2 + 1, 0, w, h)))
                        closeButton?.let { addChild(TouchTarget(it, Rect(w / 2 + 1, 0, w, h), false)) }
                    }
                },
            )
        }
    }

    interface Callbacks {
        fun onPlayPauseClick()
        fun onNextClick()
        fun onPreviousClick()
        fun onClose()
    }

    /**
     * Null until the host sets it. Every click handler uses a safe call, so taps before then do
     * nothing.
     */
    var listener: Callbacks? = null

    /**
     * Font, primary text colour and pixel size are resolved from the view's own context and theme
     * attributes.
     */
    private fun TextView.styleTitle() {
        typeface = ResourcesCompat.getFont(context, R.font.ys_text_medium)
        setTextColor(context.resolveAttrData(R.attr.music_sdk_helper_text_color_primary))
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.music_sdk_helper_view_navi_catalog_player_title_text_size),
        )
    }
}
