/*
 * Models what a WebView screen currently shows: an Error wrapping a WebViewException, Content with
 * a page title and URL, or the Idle singleton. Error and Content compare by value through their
 * fields. Idle does not override equals, so Idle values compare by identity and are matched
 * against INSTANCE.
 */
package web.command;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import strings.StringBuilderFactory;

import ru.syreno.web.webview.model.WebViewException;

public abstract class WebViewState {

    public static final class Error extends WebViewState {
        public final WebViewException webViewException;

        public Error(WebViewException webViewException) {
            super((DefaultConstructorMarker) null);
            this.webViewException = webViewException;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            if (!Intrinsics.areEqual(this.webViewException, error.webViewException)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash requires a non-null exception, although equals accepts null.
            return this.webViewException.hashCode();
        }

        @Override
        public String toString() {
            return StringBuilderFactory.create("Error(webViewException=").append(this.webViewException).append(')').toString();
        }
    }

    public static final class Content extends WebViewState {
        /**
         * The title may be null, but the URL must not be, because hashCode treats only the title
         * as nullable.
         */
        public final String title;
        public final String url;

        public Content(String title, String url) {
            super((DefaultConstructorMarker) null);
            this.title = title;
            this.url = url;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Content)) {
                return false;
            }
            Content content = (Content) obj;
            if (!Intrinsics.areEqual(this.title, content.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, content.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            // For example, a null title contributes 0, so the hash is just the URL's hash code.
            return ((title == null ? 0 : title.hashCode()) * 31) + this.url.hashCode();
        }

        @Override
        public String toString() {
            return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("Content(title=").append(this.title)
                    .append(", url="), this.url, ')');
        }
    }

    public static final class Idle extends WebViewState {
        /**
         * The shared Idle value. Because equals is not overridden, an Idle built with the public
         * constructor is not equal to INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super((DefaultConstructorMarker) null);
        }
    }

    public WebViewState() {
    }

    public WebViewState(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
