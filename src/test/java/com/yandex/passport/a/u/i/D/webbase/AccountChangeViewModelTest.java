/*
 * Drives AccountChangeViewModel and WebViewContainer on Robolectric WebViews, using anonymous
 * holders that record the calls made on them. The first test follows one page through a load, url
 * checks, an HTTP error, an update, a close and the activity's destruction. The second runs the
 * container's mid-height animation and checks the WebView's height afterwards. After each call
 * whose work is posted, the main looper is idled before checking.
 */
package com.yandex.passport.a.u.i.D.webbase;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.analytics.AppAnalyticsTracker;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.auth.qr.WebViewContainer;
import com.yandex.passport.ui.webam.ErrorView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in page's WebView controller: which urls the screen takes, load errors, close and destroy; its container's size. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountChangeViewModelTest {

    /**
     * Builds a main-frame GET request with no headers; only its url differs between uses.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void pageIsDrivenForItsScreenUntilTheScreenIsDestroyed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        WebView webView = new WebView(activity);
        // One-element arrays let the anonymous holder record the close listener and the reload
        // count from inside its methods.
        View.OnClickListener[] close = new View.OnClickListener[1];
        int[] shown = new int[1];
        WebViewHolder holder = new WebViewHolder() {
            @Override public WebView getView() { return webView; }
            // Each reload counts as one showing of the page.
            @Override public void reload() { shown[0]++; }
            @Override public void setCloseListener(View.OnClickListener listener) { close[0] = listener; }
        };
        // The controller observes the activity's lifecycle, which is how destroying the activity
        // below ends it.
        AccountChangeViewModel page = new AccountChangeViewModel(holder, activity.getLifecycle(),
                new EventReporter(new AppAnalyticsTracker(YandexMetricaInternal.getReporter(activity, "passport"))));
        List<Object> seen = new ArrayList<>();
        // Urls containing "/am/finish" are reported as handled by this handler.
        page.setUrlStatusHandler(url -> url.contains("/am/finish"));
        page.setErrorListener(error -> { seen.add(error); return Unit.INSTANCE; });
        page.setCloseListener(() -> { seen.add("closed"); return Unit.INSTANCE; });

        // The load is posted, so the looper is idled before the loaded url and the reload count
        // are checked.
        page.loadUrl("http://127.0.0.1:9/am");
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:9/am", shadowOf(webView).getLastLoadedUrl());
        assertEquals(1, shown[0]);

        // The client the controller installed is read from the WebView's shadow so its callbacks
        // can be called directly.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The finish url is taken over by the screen instead of being loaded, while any other url
        // loads normally.
        assertTrue(client.shouldOverrideUrlLoading(webView, mainFrame("http://127.0.0.1:9/am/finish?status=ok")));
        assertFalse(client.shouldOverrideUrlLoading(webView, mainFrame("http://127.0.0.1:9/am/next")));

        // A 404 on the main frame is mapped to Error.NotFound and passed to the error listener.
        client.onReceivedHttpError(webView, mainFrame("http://127.0.0.1:9/am"),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals(AccountChangeViewModel.Error.NotFound, seen.get(0));
        assertTrue(page.isActive());
        // update(true) makes the page inactive and reloads it, which is counted as the second
        // showing.
        page.update(true);
        ShadowLooper.idleMainLooper();
        assertFalse(page.isActive());
        assertEquals(2, shown[0]);

        // Clicking the close control that the controller set on the holder reaches the screen's
        // close listener.
        close[0].onClick(null);
        assertEquals("closed", seen.get(1));

        // Pausing, stopping and destroying the activity moves the controller's lifecycle to
        // destroyed.
        controller.pause().stop().destroy();
        assertTrue(page.isDestroyed());
        // After destruction loadUrl is ignored, so the last loaded url is still the first one.
        page.loadUrl("http://127.0.0.1:9/other");
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:9/am", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aPageExpandedToFullscreenKeepsFillingItsContainer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConstraintLayout container = new ConstraintLayout(activity);
        WebView webView = new WebView(activity);
        // A 0 by 0 size in ConstraintLayout means match constraints, so the WebView is sized by
        // its constraints rather than in pixels.
        container.addView(webView, new ConstraintLayout.LayoutParams(0, 0));
        // The container is attached and laid out before the WebViewContainer is built on it.
        activity.setContentView(container);
        ShadowLooper.idleMainLooper();
        WebViewContainer page = new WebViewContainer(container, null, new ErrorView2() {
            @Override public void show(int errorMessageRes) { }
            @Override public void hideError() { }
        }, null, webView);
        page.updateViewState(20f, 16, 16, 278, WebViewContainer.VerticalBias.Bottom, false);
        ShadowLooper.idleMainLooper();

        page.animateToMid(true);
        // Idling the looper for one second of virtual time lets the animation run to its end.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The height is still 0, the match-constraints value, so the expanded page keeps filling
        // its container instead of taking a fixed height.
        assertEquals(0, webView.getLayoutParams().height);
    }
}
