/*
 * Base screen that shows HTML-formatted text in a WebView, or as plain text in a TextView when no
 * WebView is available. Subclasses supply the layout, the container, the child layouts, an HTML
 * header and an optional WebViewClient. onCreate picks a ContentRenderer, adds its view to the
 * container and calls setup. The renderer field is a lateinit set only in onCreate, so reading it
 * earlier throws.
 */
package ru.syreno.tv.presentation.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import ru.syreno.tv.presentation.base.BaseActivity
import ru.syreno.tv.utils.isWebViewAvailable
import ru.syreno.tv.utils.findOrInflateChild

/**
 * Отображение простого текста/либо веб-страницы
 */
abstract class BaseInfoActivity : BaseActivity() {

    @LayoutRes
    abstract fun getLayoutId(): Int
    @IdRes
    abstract fun getContainerId(): Int
    @LayoutRes
    abstract fun getWebViewId(): Int
    @LayoutRes
    abstract fun getTextViewId(): Int
    abstract fun getHeader(): String
    abstract fun getWebViewClient(): WebViewClient?

    lateinit var renderer: ContentRenderer<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(this.getLayoutId())

        val root = findViewById<ViewGroup>(getContainerId())

        // The choice is made on each creation. getWebViewClient and getHeader are called only on
        // the WebView branch.
        val renderer = when {
            isWebViewAvailable(applicationContext) -> {
                val webView = root.findOrInflateChild(getWebViewId()) as WebView
                val webViewClient = getWebViewClient()
                val header = getHeader()

                WebRenderer(webView, webViewClient, header)
            }
            else -> {
                val textView = root.findOrInflateChild(getTextViewId()) as TextView
                TextRenderer(textView)
            }
        }
        this.renderer = renderer
        root.addView(renderer.view)
        // Setup runs after the view is attached to the container. Only WebRenderer overrides it.
        renderer.setup()
    }

    class TextRenderer(
        view: TextView,
    ) : ContentRenderer<TextView>(view) {

        override fun render(text: String) {
            // Parsing to a Spanned and then calling toString keeps only the characters, so tags
            // and their styling are dropped.
            view.text = HtmlCompat
                .fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_MODE_LEGACY)
                .toString()
        }
    }

    class WebRenderer(
        view: WebView,
        val client: WebViewClient?,
        val header: String,
    ) : ContentRenderer<WebView>(view) {

        override fun setup() {
            // Scripts, network loads, images and zoom are all turned off, so only the inline
            // markup and non-network resources can be shown.
            view.settings.apply {
                javaScriptEnabled = false
                blockNetworkLoads = true
                blockNetworkImage = true

                loadsImagesAutomatically = false
                builtInZoomControls = false
                displayZoomControls = false
                setSupportZoom(false)
            }
            // A transparent background lets the activity layout show through the page.
            view.setBackgroundColor(Color.TRANSPARENT)
            if (client != null) {
                view.webViewClient = client
            }
        }

        override fun render(text: String) {
            // The header and text are inserted unescaped, so the header must be markup that is
            // valid before the body, such as a head element.
            val html = "<html>$header<body>$text</body></html>"
            // With the android_res base URL, relative references in the markup, such as font
            // files, resolve against app resources.
            view.loadDataWithBaseURL(
                "file:///android_res/",
                html,
                "text/html; charset=UTF-8",
                null,
                null)
        }
    }

    /**
     * Pairs a view with the way text is written into it. By default, setup does nothing.
     */
    abstract class ContentRenderer<V: View>(val view: V) {

        open fun setup() {}

        abstract fun render(text: String)
    }
}
