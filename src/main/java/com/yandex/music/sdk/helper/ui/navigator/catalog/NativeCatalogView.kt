/*
 * Builds a vertical catalog screen from an inflated layout that holds a list, a branding view and
 * a player view, and rebuilds it whenever the theme changes. The constructor wraps the context
 * with a theme and calls initViews, which inflates the layout, looks up the child views and resets
 * the screen state. setTheme tears the children down, switches the style on the same theme wrapper
 * and runs initViews again. The screen state sits in an observable property that reports each new
 * state's screen to the listener. The mySpin flag drives branding visibility through its own
 * observable delegate.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme
import com.yandex.music.sdk.helper.ui.navigator.views.branding.catalog.NaviBrandingView
import app.di2.ViewUtilsKt.dpToPx
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.syreno.zeasn.tv.R
import app.ui.player.getThemeStyleRes
import theme.resolveAttrData
import app.ui.player.wrapWithTheme

class NativeCatalogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context.wrapWithTheme(), attrs, defStyleAttr) {

    var adapterProvider: AdapterProvider? = null

    lateinit var presenter: NativeCatalogPresenter

    var bottomOffsetPx: Int by object : ObservableProperty<Int>(0) {}

    /**
     * Reads and writes go through spinModeDelegate, so each change that alters the value runs its
     * afterChange hook and toggles the branding view.
     */
    var mySpinModeEnabled: Boolean
        get() = spinModeDelegate.getValue(this, ::mySpinModeEnabled)

        set(value) {
            spinModeDelegate.setValue(this, ::mySpinModeEnabled, value)
        }

    var listener: ScreenListener? = null

    /**
     * Each assignment, including the reset at the end of initViews, calls the listener with the
     * new state's screen; the initial value given here does not notify.
     */
    private var state: ViewState by object : ObservableProperty<ViewState>(CatalogState()) {

        override fun afterChange(property: KProperty<*>, oldValue: ViewState, newValue: ViewState) {
            listener?.onScreenChanged(newValue.screen)
        }
    }

    private lateinit var recycler: RecyclerView
    private lateinit var brandingView: NaviBrandingView
    private lateinit var playerView: CatalogPlayerView
    private lateinit var themeWrapper: ContextThemeWrapper

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Property initializers run in declaration order, so this delegate exists before the init
     * block, where initViews reads mySpinModeEnabled; its hook touches brandingView and so depends
     * on initViews having run.
     */
    private val spinModeDelegate = object : ObservableProperty<Boolean>(false) {

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // в режиме mySpin брендинг скрыт
            brandingView.isVisible = !newValue
        }
    }

    init {
        // The cast expects wrapWithTheme() to have produced a ContextThemeWrapper; setTheme reuses
        // this same wrapper to switch styles.
        themeWrapper = this.context as ContextThemeWrapper
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Animates layout changes such as the player or branding views being shown or hidden.
        layoutTransition = LayoutTransition()

        initViews()
    }

    private fun initViews() {
        // The layout is attached to this view, so setTheme must remove the old children first, or
        // a second inflate would stack a new copy under the old one.
        inflate(context, R.layout.music_sdk_helper_view_native_navi_catalog, this)
        // Resolved against the current theme, so after setTheme the background follows the new
        // style.
        setBackgroundColor(context.resolveAttrData(R.attr.music_sdk_helper_native_catalog_background))
        recycler = findViewById(R.id.navi_catalog_view_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        // Adds a 16 dp gap above the first item only and below every item, so neighbouring items
        // are 16 dp apart rather than 32.
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val men16 = dpToPx(parent.context, 16)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = men16
                }
                outRect.bottom = men16
                outRect.left = 0
                outRect.right = 0
            }
        })

        brandingView = findViewById(R.id.navi_catalog_view_branding)
        // The delegate hook only fires on change, so the current flag is applied by hand to the
        // freshly inflated branding view.
        brandingView.isVisible = !mySpinModeEnabled
        playerView = findViewById(R.id.navi_catalog_view_player)

        // Assigning a fresh state notifies the listener with CATALOG after every build or rebuild.
        state = CatalogState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Saves the list's view hierarchy state before toggling the player and restores it afterwards,
     * so saved state such as the scroll position is put back after the layout change.
     */
    fun setPlayerVisibility(visibility: Boolean) {
        val myArray = SparseArray<Parcelable>()
        recycler.saveHierarchyState(myArray)
        playerView.isVisible = visibility
        recycler.restoreHierarchyState(myArray)
    }

    /**
     * The steps run in order: hide the current state, detach the adapter, drop the children and
     * the cached view holders, then apply the new style and inflate again.
     */
    fun setTheme(theme: MusicUiTheme) {
        state.hide()
        recycler.adapter = null
        removeAllViews()
        recycledViewPool.clear()
        // The wrapper is this view's context, so the following initViews inflates and resolves
        // attributes with the new style.
        themeWrapper.setTheme(theme.getThemeStyleRes())
        initViews()
    }

    interface ScreenListener {
        fun onScreenChanged(screen: NativeCatalogPresenter.Screen)
    }

    interface AdapterProvider

    /**
     * Pairs a screen value with the way its views are hidden; it is inner so subclasses can reach
     * recycler.
     */
    private abstract inner class ViewState(val screen: NativeCatalogPresenter.Screen) {

        abstract fun hide()
    }

    private inner class CatalogState : ViewState(NativeCatalogPresenter.Screen.CATALOG) {

        override fun hide() {
            recycler.isVisible = false
        }
    }
}
