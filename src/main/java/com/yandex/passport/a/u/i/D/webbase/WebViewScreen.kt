/*
 * Drives a screen where a web view sits under an overlay page holding a progress bar, an error
 * image, an error message and one footer button. Each show method sets the visibility of the
 * overlay, the web view and the overlay parts it uses, then sets the footer through
 * setFooterButton, so these states can follow one another in any order. reload drops the overlay
 * and shows the web view again, and resetView also hides the footer button.
 */
package com.yandex.passport.a.u.i.D.webbase

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.hosts.ViewUtils

internal class WebViewScreen(view: View) : WebViewHolder {
    private val webView: WebView = view.findViewById(R.id.webview)

    /**
     * The views below are looked up inside zeroPage, so hiding zeroPage also hides the progress
     * bar, the error parts and the footer button.
     */
    private val zeroPage: View = view.findViewById(R.id.zero_page)

    private val progressBar: ProgressBar = zeroPage.findViewById(R.id.progress_web)

    private val errorImage: ImageView = zeroPage.findViewById(R.id.error_image)

    private val errorMessage: TextView = zeroPage.findViewById(R.id.text_error_message)

    private val backButton: Button = zeroPage.findViewById(R.id.button_back)

    override fun getView() = webView

    /**
     * Leaves the button's label and visibility as they were, since the button disappears with
     * zeroPage; its listener is cleared so a handler set by an earlier state stays detached.
     */
    override fun reload() {
        zeroPage.visibility = View.GONE
        webView.visibility = View.VISIBLE
        backButton.setOnClickListener(null)
    }

    fun showNotFoundError(closeBtnCallback: View.OnClickListener) {
        zeroPage.visibility = View.VISIBLE
        webView.visibility = View.GONE
        progressBar.visibility = View.GONE
        errorImage.visibility = View.VISIBLE
        errorImage.setImageResource(R.drawable.passport_domik_webam_notfound_error)
        errorMessage.visibility = View.VISIBLE
        errorMessage.setText(R.string.passport_webview_404_error_text)
        setFooterButton(FooterButtonType.Back, closeBtnCallback)
    }

    /**
     * Differs from showNotFoundError only in the message text; both show the same image and a Back
     * footer that calls closeBtnCallback.
     */
    fun showUnexpectedError(closeBtnCallback: View.OnClickListener) {
        zeroPage.visibility = View.VISIBLE
        webView.visibility = View.GONE
        progressBar.visibility = View.GONE
        errorImage.visibility = View.VISIBLE
        errorMessage.visibility = View.VISIBLE
        errorImage.setImageResource(R.drawable.passport_domik_webam_notfound_error)
        errorMessage.setText(R.string.passport_webview_unexpected_error_text)
        setFooterButton(FooterButtonType.Back, closeBtnCallback)
    }

    // Shows the progress page with a cancel button.
    override fun setCloseListener(cancelBtnCallback: View.OnClickListener) {
        zeroPage.visibility = View.VISIBLE
        webView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        errorImage.visibility = View.GONE
        errorMessage.visibility = View.GONE
        setFooterButton(FooterButtonType.Cancel, cancelBtnCallback)
    }

    /**
     * Shows the page again with nothing over it and no footer button.
     */
    fun resetView() {
        reload()
        setFooterButton(FooterButtonType.Hidden, null)
    }

    /**
     * The progress page over the web view, with no button, while the screen waits.
     */
    fun setLockVisible(visible: Boolean) {
        // Hiding the lock goes through reload, so the footer listener is cleared too, but the
        // button's label stays.
        if (!visible) {
            reload()
            return
        }
        zeroPage.visibility = View.VISIBLE
        webView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        errorImage.visibility = View.GONE
        errorMessage.visibility = View.GONE
        setFooterButton(FooterButtonType.Hidden, null)
    }

    /**
     * After a finished sign-in: the page is hidden and the footer button starts over.
     */
    fun showStartButton(onClick: () -> Unit) {
        zeroPage.visibility = View.VISIBLE
        webView.visibility = View.GONE
        progressBar.visibility = View.GONE
        errorImage.visibility = View.GONE
        errorMessage.visibility = View.GONE
        // The lambda is wrapped in a View.OnClickListener because setFooterButton takes that type;
        // the button shows the Back label.
        setFooterButton(FooterButtonType.Back, View.OnClickListener { onClick() })
    }

    fun showConnectionLostError(closeBtnCallback: View.OnClickListener) {
        zeroPage.visibility = View.VISIBLE
        webView.visibility = View.GONE
        // Unlike the other error pages, the progress bar stays visible beside the message and no
        // image is shown.
        progressBar.visibility = View.VISIBLE
        errorImage.visibility = View.GONE
        errorMessage.visibility = View.VISIBLE
        errorMessage.setText(R.string.passport_webview_coonection_lost_error_text)
        setFooterButton(FooterButtonType.Back, closeBtnCallback)
    }

    /**
     * Keeps the button's label, visibility and listener together: Hidden ignores listener and
     * clears the text and the click handler, Cancel uses the platform cancel string, and Back uses
     * the app's back label.
     */
    fun setFooterButton(type: FooterButtonType, listener: View.OnClickListener?) {
        when (type) {
            FooterButtonType.Hidden -> {
                backButton.visibility = View.GONE
                backButton.text = ""
                backButton.setOnClickListener(null)
            }
            FooterButtonType.Cancel -> {
                backButton.visibility = View.VISIBLE
                backButton.setText(android.R.string.cancel)
                backButton.setOnClickListener(listener)
            }
            FooterButtonType.Back -> {
                backButton.visibility = View.VISIBLE
                backButton.setText(R.string.passport_webview_back_button_text)
                backButton.setOnClickListener(listener)
            }
        }
    }

    /**
     * Hidden removes the button; Cancel and Back differ only in the label they show.
     */
    internal enum class FooterButtonType {
        Hidden,
        Cancel,
        Back
    }

    init {
        // Property initializers and init blocks run in text order, so progressBar has already been
        // found when it is tinted with the passport_progress_bar color.
        ViewUtils.setProgressBarColor(progressBar.context, progressBar, R.color.passport_progress_bar)
    }
}
