/*
 * Hosts the big player screen for the navigator: it inflates one layout, hands out its fixed
 * title, control and banner views, and wraps the list in a loading overlay. Three boolean
 * properties (placeholders, back button and close button visibility) are pushed onto the child
 * views through ObservableProperty observers. The observers do nothing until `initialized` is set
 * after inflation. The init block and setTheme then assign each property to itself to replay the
 * stored values onto the new views. setTheme re-inflates everything, so view references taken
 * before the call point at detached views.
 */
package com.yandex.music.sdk.helper.ui.navigator.bigplayer

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.player.getThemeStyleRes
import theme.resolveAttrData
import app.ui.player.wrapWithTheme
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme
import com.yandex.music.sdk.helper.ui.navigator.views.control.NaviControlView
import com.yandex.music.sdk.helper.ui.navigator.views.title.NaviTitleView
import com.yandex.music.sdk.helper.ui.views.banner.SmallBannerView
import com.yandex.music.sdk.helper.ui.views.control.ControlCommonView
import com.yandex.music.sdk.helper.ui.views.loading.LoadingOverlay
import kotlin.properties.ObservableProperty
import ru.syreno.zeasn.tv.R
import kotlin.reflect.KProperty

internal class BigPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context.wrapWithTheme(), attrs, defStyleAttr) {

    /**
     * The list's adapter can implement this to learn when the close button is shown or hidden,
     * since list items may need to react to it.
     */
    interface CloseButtonListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    // Observers leave the views alone until they have been inflated.
    private var initialized = false

    lateinit var typeResolver: (position: Int) -> BigPlayerItemType

    /**
     * Each delegate stores the value and calls afterChange on every assignment, even when the
     * value is unchanged.
     */
    var placeholders by PlaceholdersObserver(false, this)
    var backButtonVisible by BackButtonVisibleObserver(true, this)
    var closeButtonVisible by CloseButtonVisibleObserver(true, this)

    lateinit var fixedTitleView: NaviTitleView
        private set

    lateinit var fixedControlView: ControlCommonView
        private set

    private lateinit var viewsList: RecyclerView

    private lateinit var viewsListLoading: LoadingOverlay

    lateinit var bannerView: SmallBannerView
        private set

    /**
     * The constructor passes the wrapped context to the superclass, so this cast throws at
     * construction if that context is not a ContextThemeWrapper; setTheme relies on it.
     */
    private val themeWrapper = this.context as ContextThemeWrapper

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        inflateViews()

        // Set only after every lateinit view is assigned, because the observers read those views.
        initialized = true

        // Starts in placeholder mode: title and control show placeholders and the list's loading
        // overlay is visible.
        placeholders = true

        // Self-assignment replays each stored value through its observer, now that `initialized`
        // lets the observers reach the views.
        placeholders = placeholders
        backButtonVisible = backButtonVisible
        closeButtonVisible = closeButtonVisible
    }

    private fun inflateViews() {
        inflate(context, R.layout.music_sdk_helper_view_navi_big_player, this)

        bannerView = findViewById(R.id.big_player_navigator_small_banner)

        viewsList = findViewById(R.id.big_player_navigator_list)

        fixedTitleView = findViewById(R.id.big_player_navigator_fixed_title)

        // The exposed control view is the inner controlView of the NaviControlView, with the
        // wrapper's shadow turned off.
        fixedControlView = findViewById<NaviControlView>(R.id.big_player_navigator_fixed_control)
            .apply { shadowEnabled = false }
            .controlView

        bannerView.internalOffset = 0

        viewsList.layoutManager = ShowViewLayoutManager(context)

        // The overlay is built anew on each inflation, so its background colour is resolved from
        // whichever theme is current.
        viewsListLoading = LoadingOverlay(
            context, viewsList, context.resolveAttrData(R.attr.music_sdk_helper_background)
        )
    }

    fun setTheme(theme: MusicUiTheme) {
        // Switching the wrapper's theme affects only views inflated afterwards, hence the full
        // re-inflation that follows.
        themeWrapper.setTheme(theme.getThemeStyleRes())

        removeAllViews()
        inflateViews()

        // The new views start from layout defaults, so the stored values are replayed onto them.
        backButtonVisible = backButtonVisible
        closeButtonVisible = closeButtonVisible
        placeholders = placeholders
    }

    private class PlaceholdersObserver(
        defaultValue: Boolean,
        private val view: BigPlayerView
    ) : ObservableProperty<Boolean>(defaultValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (view.initialized) {
                view.fixedTitleView.placeholders = newValue
                view.fixedControlView.placeholders = newValue
                if (newValue) {
                    view.viewsListLoading.show()
                } else {
                    view.viewsListLoading.hide()
                }
            }
        }
    }

    private class BackButtonVisibleObserver(
        defaultValue: Boolean,
        private val view: BigPlayerView
    ) : ObservableProperty<Boolean>(defaultValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (view.initialized) {
                val brandingView = view.fixedTitleView.brandingView
                brandingView.backButton?.visibility = if (newValue) View.VISIBLE else View.GONE
                brandingView.onChanged()
            }
        }
    }

    private class CloseButtonVisibleObserver(
        defaultValue: Boolean,
        private val view: BigPlayerView
    ) : ObservableProperty<Boolean>(defaultValue) {
        /**
         * Besides toggling the branding button and calling onChanged, this also notifies the list
         * adapter when it implements CloseButtonListener.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (view.initialized) {
                val brandingView = view.fixedTitleView.brandingView
                brandingView.closeButton?.visibility = if (newValue) View.VISIBLE else View.GONE
                brandingView.onChanged()

                (view.viewsList.adapter as? CloseButtonListener)?.onVisibilityChanged(newValue)
            }
        }
    }

}
