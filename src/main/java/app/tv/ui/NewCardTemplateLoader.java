/*
 * Prepares a WebViewWrapper to show a card template page and loads it on request. The constructor
 * sets up cookies through a separate WebView and applies the template's display settings. Each
 * load call installs a fresh web view client picked by SDK level, a NewCardChromeClient that
 * shares one new LoadingState with it, and a JavaScript bridge bound to that client, and only then
 * loads the URL. The callbacks passed in are forwarded to these clients, so redirects, waiting
 * changes, errors and page messages reach the caller through them.
 */
package app.tv.ui;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import analytics.events.TemplateErrorReporter;
import app.android.res.WebMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.tv.utils.DelegatingWebViewClient;
import ru.syreno.tv.utils.TvUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.tv.utils.WebMessageBridge;
import ru.syreno.tv.utils.WebViewWrapper;

public final class NewCardTemplateLoader {
    public final Function1<String, Boolean> onRedirect;
    public final Function1<Boolean, Unit> onWaiting;
    public final Function1<Throwable, Unit> onError;
    public final Function1<WebMessage, Unit> onMessage;
    public final TemplateErrorReporter monitoring;
    public final WebViewWrapper template;

    public NewCardTemplateLoader(WebViewWrapper template, Function1<? super String, Boolean> onRedirect, Function1<? super Boolean, Unit> onWaiting, Function1<? super Throwable, Unit> onError, Function1<? super WebMessage, Unit> onMessage, TemplateErrorReporter monitoring) {
        Intrinsics.checkNotNullParameter(monitoring, "monitoring");
        this.template = template;
        this.onRedirect = (Function1<String, Boolean>) onRedirect;
        this.onWaiting = (Function1<Boolean, Unit>) onWaiting;
        this.onError = (Function1<Throwable, Unit>) onError;
        this.onMessage = (Function1<WebMessage, Unit>) onMessage;
        this.monitoring = monitoring;
        Context context = template.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "template.context");
        // A hidden web view loads the passport update image so that auth cookies get set.
        WebView webView = new WebView(context);
        CookieManager instance = CookieManager.getInstance();
        // Cookies, third-party ones included for the separate view, must be accepted or the
        // request below can store none.
        instance.setAcceptCookie(true);
        instance.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Zero-size image markup: the page makes a single image request and shows nothing.
        webView.loadData("<img src='https://passport.yandex.ru/auth/update/' width='0px' height='0px' opacity='0'/>", "text/html; charset=UTF-8", null);
        WebSettings settings = template.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "template.settings");
        TvUtilsKt.init(settings);
        // Initial scale is a percentage, here 96 percent of the page's natural size.
        template.setInitialScale(96);
        // Color 0 is fully transparent ARGB, so whatever is behind the template shows through
        // until the page paints.
        template.setBackgroundColor(0);
    }

    public final void load(String templateUrl) {
        // A null URL does nothing: the current clients and page stay as they were.
        if (templateUrl == null) {
            return;
        }
        // A new flag for each load, starting as loading, so an earlier page's finished state
        // cannot carry over into this one.
        LoadingState loadingState = new LoadingState(true);
        TemplateWebViewClient companion = TemplateWebViewClient.EMPTY;
        Function1<String, Boolean> onRedirect = this.onRedirect::invoke;
        Function1<Boolean, Unit> onWaiting = this.onWaiting::invoke;
        Function1<Throwable, Unit> onError = this.onError::invoke;
        Function1<WebMessage, Unit> onMessage = this.onMessage::invoke;
        TemplateErrorReporter monitoring = this.monitoring;
        Intrinsics.checkNotNullParameter(templateUrl, "templateUrl");
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
        Intrinsics.checkNotNullParameter(onRedirect, "onRedirect");
        Intrinsics.checkNotNullParameter(onWaiting, "onWaiting");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Intrinsics.checkNotNullParameter(onMessage, "onMessage");
        Intrinsics.checkNotNullParameter(monitoring, "monitoring");
        int sdkInt = Build.VERSION.SDK_INT;
        TemplateWebViewClient webViewClient;
        // SDK 23 gets its own client; above 23 the Api24 client is built with a final argument of
        // 0, and below 23 with 1, e.g. SDK 21 yields TemplateWebViewClientApi24 with 1.
        if (sdkInt == 23) {
            webViewClient = new TemplateWebViewClientApi23(templateUrl, loadingState, onRedirect, onWaiting, onError, onMessage, monitoring);
        } else {
            webViewClient = sdkInt > 23
                    ? new TemplateWebViewClientApi24(templateUrl, loadingState, onRedirect, onWaiting, onError, onMessage, monitoring, 0)
                    : new TemplateWebViewClientApi24(templateUrl, loadingState, onRedirect, onWaiting, onError, onMessage, monitoring, 1);
        }
        this.template.setWebViewClient(webViewClient);
        // Uses the same loadingState as the web view client, together with the stored onError and
        // monitoring.
        this.template.setWebChromeClient(new NewCardChromeClient(templateUrl, loadingState, this.onError, this.monitoring));
        UiUtilsKt.setVisible(this.template, true);
        WebViewWrapper webViewWrapper = this.template;
        Intrinsics.checkNotNullParameter(webViewWrapper, "<this>");
        Intrinsics.checkNotNullParameter(templateUrl, "url");
        Intrinsics.checkNotNullParameter(webViewClient, "listener");
        // Removing the bridge first leaves one MESSAGE_BRIDGE object, bound to this load's client
        // and not to one from an earlier load.
        webViewWrapper.removeJavascriptInterface("MESSAGE_BRIDGE");
        webViewWrapper.addJavascriptInterface(new WebMessageBridge(webViewClient), "MESSAGE_BRIDGE");
        WebViewClient currentClient = webViewWrapper.getWebViewClient();
        // Wraps the installed client in DelegatingWebViewClient unless it already is one, so
        // wrappers are not stacked.
        if (!(currentClient instanceof DelegatingWebViewClient)) {
            webViewWrapper.setWebViewClient(new DelegatingWebViewClient(currentClient));
        }
        // Loading comes last, so the clients and the bridge are in place before the page's first
        // callbacks.
        webViewWrapper.loadUrl(templateUrl);
    }
}
