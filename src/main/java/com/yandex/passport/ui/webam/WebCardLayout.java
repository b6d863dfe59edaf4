/*
 * Holds the views of a web card (web view, progress indicator, error view, optional hint and
 * cancel button) and switches their visibility between loading, loaded and error states. The
 * constructor installs a rounded outline on the web view that reads cornerRadius from this object.
 * reload shows the web view, setCloseListener wires the cancel button and enters a loading state,
 * and showErrorMessage swaps in the error message.
 */
package com.yandex.passport.ui.webam;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.passport.a.u.i.D.webbase.WebViewHolder;

/**
 * Container to hold embedded web view-based card control.
 */
public final class WebCardLayout implements WebViewHolder {
    /**
     * The constructor does not set it, so it stays 0 (square corners) until assigned; the outline
     * provider reads it through getCornerRadius.
     */
    public float cornerRadius;
    public final ConstraintLayout container;
    public final View cancelBtn;
    public final View progressView;
    public final ErrorView2 errorLayout;
    /**
     * May be null; every method checks it for null before changing its visibility.
     */
    public final View hintView;
    public final WebView webView;
    /**
     * The constructor sets it to true, and it decides which branch setCloseListener takes.
     */
    public boolean webViewVisible;

    public WebCardLayout(ConstraintLayout container, View cancelBtn, View progressView, ErrorView2 errorLayout,
            View hintView, WebView webView) {
        this.container = container;
        this.cancelBtn = cancelBtn;
        this.progressView = progressView;
        this.errorLayout = errorLayout;
        this.hintView = hintView;
        this.webView = webView;
        webViewVisible = true;
        // The provider keeps a reference to this object, so later corner radius changes reach the
        // outline.
        getView().setOutlineProvider(new RoundedOutlineProvider(this));
    }

    @Override
    public WebView getView() {
        return webView;
    }

    @Override
    public void reload() {
        errorLayout.hideError();
        progressView.setVisibility(View.GONE);
        View hintView = this.hintView;
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
        getView().setVisibility(View.VISIBLE);
        // Focus moves to the web view only after it is made visible.
        getView().requestFocus();
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public void setCloseListener(View.OnClickListener cancelBtnCallback) {
        cancelBtn.setOnClickListener(cancelBtnCallback);
        errorLayout.hideError();
        // Progress is shown in both branches below; only the hint and web view visibility depend
        // on webViewVisible.
        progressView.setVisibility(View.VISIBLE);
        if (webViewVisible) {
            View hintView = this.hintView;
            if (hintView != null) {
                hintView.setVisibility(View.GONE);
            }
            getView().setVisibility(View.GONE);
        } else {
            View hintView = this.hintView;
            if (hintView != null) {
                hintView.setVisibility(View.VISIBLE);
            }
            getView().setVisibility(View.VISIBLE);
        }
    }

    public final void showErrorMessage(@StringRes int errorMessageRes, boolean hideWebView) {
        errorLayout.show(errorMessageRes);
        progressView.setVisibility(View.GONE);
        View hintView = this.hintView;
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
        // When hideWebView is false, the page stays visible alongside the error view.
        if (hideWebView) {
            getView().setVisibility(View.GONE);
        }
    }
}
