/*
 * Hosts a WebView that loads an interactive ad iframe and talks to it in both directions. Outgoing
 * calls are published as WebViewCommand values on webViewCommands, which attach connects to the
 * WebView through a JsInjectCommandFilter, and attach also injects JsBridge under the name
 * "eventHandler". When the WebView reports content for iframeUrl, the iframe API events are wired
 * to that bridge, the once-a-second playhead updates start and any pendingParams are sent as init.
 * Bridge callbacks hop to the main thread, resize the WebView from the ad's percent bounds and
 * record the latest AdEvent in stateData, which drives expand, collapse, clear and destroy.
 */
package ru.syreno.player.interactive

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.geometry.Bounds
import app.livedata.NonNullObserver
import app.livedata.ValueTrackingLiveData
import app.tv.ui.performCommand
import logging.Logger
import ru.syreno.web.webview.view.WebView
import webview.lifecycle.JsInjectCommandFilter
import web.command.WebViewCommand
import web.command.WebViewState

class InteractiveCreativeView : FrameLayout {
    /**
     * Filled by JsBridge.onLoaded from the expanded* values and applied whenever the state is a
     * Started event with expanded set.
     */
    val expandedBounds = Bounds()
    val adBounds = Bounds()
    var liveTimeProvider: LiveTimeProvider? = null
    var iframeUrl: String? = null
        set(value) {
            // The stored value carries the suffix, e.g. ".../ad" becomes ".../ad?deviceType=2",
            // and onWebViewState compares the loaded URL against this suffixed string.
            field = value?.plus("?deviceType=2")
        }
    /**
     * Consumed once by onWebViewState when the iframe page arrives, then cleared, so init is sent
     * only after the event handlers are registered.
     */
    var pendingParams: IframeParams? = null
    /**
     * JavascriptInterface methods run off the main thread, so every bridge callback posts here
     * before touching views or LiveData, whose value setter needs the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeUpdater = TimeUpdater()
    private val jsBridge = JsBridge()
    val webViewCommands = ValueTrackingLiveData< WebViewCommand>()
    /**
     * Starts at InitialState and setState only accepts non-null values, so the !! in state cannot
     * fail.
     */
    private val stateData =
        MutableLiveData<ViewState>(ViewState.InitialState)

    val state: ViewState
        get() = stateData.value!!

    val stateLiveData: LiveData<ViewState>
        get() = stateData

    val webView: WebView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The WebView stays hidden and transparent until the iframe reports AdStarted.
        val inner = WebView(context, null, android.R.attr.webViewStyle).apply {
            visibility = View.GONE
            setBackgroundColor(0)
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
        }
        webView = inner

        addView(inner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        inner.loadUrlInterceptorHolder.state.observeForever(NonNullObserver(this::onWebViewState))

        // applyBounds scales fractions by this view's current size, so bounds are re-applied after
        // each layout with a non-zero height, using the expanded set only while the ad is started
        // and expanded.
        addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            if ((bottom - top) != 0) {
                val current = state
                val expanded = current is ViewState.IframeLoaded &&
                        current.creativeState is AdEvent.Started && current.creativeState.expanded
                applyBounds(if (expanded) expandedBounds else adBounds)
            }
        }
    }

    override fun isFocused(): Boolean = webView.isFocused

    override fun onDetachedFromWindow() {
        // Unregisters the bridge and stops the repeating playhead updates, so no further posts run
        // after detach.
        webView.performCommand(WebViewCommand.RemoveJsInject("eventHandler"))
        handler.removeCallbacks(timeUpdater)
        super.onDetachedFromWindow()
    }

    /**
     * Requires the fragment's view to exist; commands are delivered only while that view lifecycle
     * is active, and the bridge name must match the one used in onWebViewState.
     */
    fun attach(fragment: Fragment) {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        Logger.tag("WebViewExtensions")
        Logger.d("attach")
        webViewCommands.observe(viewLifecycleOwner, JsInjectCommandFilter(webView, fragment))
        Logger.tag("InteractiveCreativeView")
        Logger.d("attachEventHandler")
        webView.performCommand(WebViewCommand.JsInject(jsBridge, "eventHandler"))

        setState(ViewState.IdleState)
    }

    /**
     * Only asks the iframe to change; stateData is updated later when the iframe fires
     * AdExpandedChange, and outside the Started state nothing is sent.
     */
    private fun setExpanded(expanded: Boolean) {
        val state = state
        if (state is ViewState.IframeLoaded && state.creativeState is AdEvent.Started) {
            webViewCommands.value = WebViewCommand.JsExecute(
                if (expanded) "window['iframeApi'].expandAd();" else "window['iframeApi'].collapseAd();"
            )
        }
    }

    fun collapse() {
        setExpanded(false)
    }

    fun toggle() {
        val state = state
        // Inverts the recorded expanded flag; when the ad is not started this requests expand,
        // which setExpanded then ignores.
        setExpanded(!(state is ViewState.IframeLoaded && state.creativeState is AdEvent.Started && state.creativeState.expanded))
    }

    fun expand() {
        setExpanded(true)
    }

    fun clear() {
        Logger.tag("InteractiveCreativeView")
        Logger.d("clear")
        // Keeps the page loaded: the ad is cleared and hidden, but the state returns to
        // IframeLoaded(LoadedEvent) so expand and init can still follow.
        if (state is ViewState.IframeLoaded) {
            webView.visibility = View.GONE
            webViewCommands.value = WebViewCommand.JsExecute("window['iframeApi'].clearAd();")
            setState(ViewState.IframeLoaded(AdEvent.LoadedEvent))
        }
    }

    fun destroy() {
        Logger.tag("InteractiveCreativeView")
        Logger.d("destroy")
        // From Initial or Idle there is nothing to unload; otherwise the page is replaced with
        // about:blank, whose content report then yields IdleState in onWebViewState.
        when (state) {
            is ViewState.IframeLoaded, is ViewState.DestroyedState -> {
                webView.visibility = View.GONE
                handler.removeCallbacks(timeUpdater)
                webViewCommands.value = WebViewCommand.LoadUrl("about:blank", null, 2)
                setState(ViewState.IdleState)
            }
            else -> {
                // nothing to release
            }
        }
    }

    fun initIframe(params: IframeParams) {
        // Positional destructuring, so it follows IframeParams' field order; reordering those
        // fields silently swaps values here.
        val (mediaPlayHead, deviceId, appPackage, diffTimestamp, tvisUrl) = params
        // Example: mediaPlayHead 1000 and diffTimestamp 0 give "init({deviceType: 2,
        // mediaPlayHead: 1000, ... diffTimestamp: 0, ...});".
        val options = "window['iframeApi'].init({deviceType: %d, mediaPlayHead: %d, ifa: \"%s\", " +
                "appBundle: \"%s\", diffTimestamp: %d, tvisAddress: \"%s\"});"
            .format(
                DEVICE_TYPE_PLAYER,
                mediaPlayHead,
                deviceId,
                appPackage,
                diffTimestamp,
                tvisUrl
            )
        webViewCommands.value = WebViewCommand.JsExecute(options)
    }

    fun setAdPlaying(playing: Boolean) {
        // %b yields "playing: true" or "playing: false".
        val options = "window['iframeApi'].updateAdState({playing: %b});".format(playing)
        webViewCommands.value = WebViewCommand.JsExecute(options)
    }

    /*
     * Once the iframe page is loaded, subscribes the JS bridge to the iframe API events.
     */
    private fun onWebViewState(state: WebViewState) {
        // Only content for exactly iframeUrl counts as loaded; any other page yields IdleState and
        // a web error yields DestroyedState, after which bridge callbacks are ignored.
        val newState = when (state) {
            is WebViewState.Content -> if (state.url == iframeUrl) {
                // %1$s becomes "eventHandler", the name JsBridge was injected under in attach;
                // each iframe event is forwarded to the bridge method of the same meaning.
                webViewCommands.value = WebViewCommand.JsExecute(
                    """
                |window['iframeApi'].on('AdRequested', () => %1${'$'}s.onRequested());
                |window['iframeApi'].on('AdLoaded', ({left, top, width, height, expandedLeft, expandedTop, expandedWidth, expandedHeight}) => {
                |%1${'$'}s.onLoaded(left, top, width, height, expandedLeft, expandedTop, expandedWidth, expandedHeight);
                |});
                |window['iframeApi'].on('AdStarted', () => %1${'$'}s.onStarted());
                |window['iframeApi'].on('AdStopped', () => %1${'$'}s.onStopped());
                |window['iframeApi'].on('AdError', () => %1${'$'}s.onError());
                |window['iframeApi'].on('AdExpandedChange', ({expanded}) => %1${'$'}s.onExpandedChange(expanded));
                |""".trimMargin().format("eventHandler")
                )

                // Sends the first playhead update at once; TimeUpdater then reschedules itself
                // every second.
                timeUpdater.run()
                pendingParams?.let { initIframe(it) }
                pendingParams = null

                ViewState.IframeLoaded(AdEvent.LoadedEvent)
            } else {
                ViewState.IdleState
            }
            is WebViewState.Error -> ViewState.DestroyedState
            else -> ViewState.IdleState
        }

        setState(newState)
    }

    private fun setState(value: ViewState) { stateData.value = value }

    /**
     * Bounds are fractions of this view; e.g. left 0.1 and width 0.5 in a 1920-wide view give
     * leftMargin 192 and width 960. Zero width or height leaves the layout unchanged.
     */
    private fun applyBounds(bounds: Bounds) {
        if (bounds.width != 0f && bounds.height != 0f) {
            val parentWidth = width
            val parentHeight = height
            with(webView) {
                // The cast holds because the constructor added the WebView with
                // FrameLayout.LayoutParams.
                val params = layoutParams as LayoutParams
                params.leftMargin = (bounds.left * parentWidth).toInt()
                params.topMargin = (bounds.top * parentHeight).toInt()
                params.width = (bounds.width * parentWidth).toInt()
                params.height = (bounds.height * parentHeight).toInt()
                // Reassigning the params makes the WebView lay out again with the new margins and
                // size.
                layoutParams = params
            }
        }
    }

    /**
     * InitialState lasts until attach; DestroyedState follows a web error and makes JsBridge drop
     * events; IframeLoaded carries the last ad event.
     */
    sealed interface ViewState {
        object InitialState : ViewState
        object IdleState : ViewState
        object DestroyedState : ViewState
        data class IframeLoaded(
            val creativeState: AdEvent
        ) : ViewState
    }

    data class IframeParams(
        val mediaPlayHead: Long,
        val deviceId: String,
        val appPackage: String,
        val diffTimestamp: Long,
        val tvisUrl: String,
    )

    /**
     * Its value is sent as the time in each once-a-second updateMediaPlayHead call; with no
     * provider nothing is sent but the updates keep rescheduling.
     */
    interface LiveTimeProvider {
        fun getCurrentTime(): Long
    }

    sealed interface AdEvent {
        object LoadedEvent : AdEvent
        object RequestedEvent : AdEvent
        /**
         * onStarted records fromStartedEvent true and expanded false; onExpandedChange records the
         * reported expanded flag with fromStartedEvent false.
         */
        data class Started(
            val expanded: Boolean,
            val fromStartedEvent: Boolean = false
        ) : AdEvent
        object StoppedEvent : AdEvent
        object NoWrapperEvent : AdEvent
        object FailedEvent : AdEvent
        object CollapsedEvent : AdEvent
    }

    /**
     * Each method posts to the main-thread handler and does nothing once the state is
     * DestroyedState.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun onRequested() {
            Logger.tag("InteractiveCreativeView")
            Logger.d("onRequested")
            handler.post { if (state !is ViewState.DestroyedState) setState(ViewState.IframeLoaded(AdEvent.RequestedEvent)) }
        }

        @JavascriptInterface
        fun onLoaded(left: Int, top: Int, width: Int, height: Int, expandedLeft: Int, expandedTop: Int, expandedWidth: Int, expandedHeight: Int) {
            Logger.tag("InteractiveCreativeView")
            Logger.d(String.format(
                "onLoaded left=%d top=%d width=%d height=%d expandedLeft=%d expandedTop=%d " +
                        "expandedWidth=%d expandedHeight=%d",
                left,
                top,
                width,
                height,
                expandedLeft,
                expandedTop,
                expandedWidth,
                expandedHeight
            ))
            handler.post {
                if (state !is ViewState.DestroyedState) {
                    adBounds.setPercentBounds(left, top, width, height)
                    expandedBounds.setPercentBounds(expandedLeft, expandedTop, expandedWidth, expandedHeight)
                    applyBounds(adBounds)
                    setState(ViewState.IframeLoaded(AdEvent.LoadedEvent))
                }
            }
        }

        @JavascriptInterface
        fun onStarted() {
            Logger.tag("InteractiveCreativeView")
            Logger.d("onStarted")
            handler.post {
                if (state !is ViewState.DestroyedState) {
                    webView.visibility = View.VISIBLE
                    applyBounds(adBounds)
                    setState(
                        ViewState.IframeLoaded(
                            AdEvent.Started(false, true)
                        )
                    )
                }
            }
        }

        @JavascriptInterface
        fun onStopped() {
            Logger.tag("InteractiveCreativeView")
            Logger.d("onStopped")
            handler.post {
                if (state !is ViewState.DestroyedState) {
                    setState(ViewState.IframeLoaded(AdEvent.StoppedEvent))
                }
            }
        }

        @JavascriptInterface
        fun onError() {
            Logger.tag("InteractiveCreativeView")
            Logger.d("onError")
            handler.post {
                if (state !is ViewState.DestroyedState) {
                    setState(ViewState.IframeLoaded(AdEvent.FailedEvent))
                }
            }
        }

        @JavascriptInterface
        fun onExpandedChange(expanded: Boolean) {
            Logger.tag("InteractiveCreativeView")
            Logger.d("onExpandedChange expanded=%b".format(expanded))
            handler.post {
                if (state !is ViewState.DestroyedState) {
                    applyBounds(if (expanded) expandedBounds else adBounds)
                    setState(
                        ViewState.IframeLoaded(
                            AdEvent.Started(expanded)
                        )
                    )
                }
            }
        }
    }

    /*
     * Reports the live playhead position to the iframe once a second.
     */
    inner class TimeUpdater: Runnable {
        override fun run() {
            liveTimeProvider?.getCurrentTime()?.let {
                webViewCommands.value =
                    WebViewCommand.JsExecute("window['iframeApi'].updateMediaPlayHead({time: %d});".format(it))
            }
            // Reschedules whether or not a time was sent; only destroy and onDetachedFromWindow
            // remove it.
            handler.postDelayed(this, 1_000)
        }
    }

    companion object {
        /**
         * Sent as deviceType in init; the iframeUrl setter appends its own literal, so changing
         * this does not change the URL suffix.
         */
        private const val DEVICE_TYPE_PLAYER = 2
    }
}
