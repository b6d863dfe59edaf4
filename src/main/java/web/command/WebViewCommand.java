/*
 * Describes operations to apply to a WebView as small immutable value objects: a list of commands,
 * adding or removing an injected JavaScript object, running JavaScript, setting a user agent,
 * loading data and loading a URL. The subclasses with fields define equals, hashCode and toString
 * over those fields, the way Kotlin data classes do, so commands can be compared by value. The
 * constructor taking a DefaultConstructorMarker only delegates to the no-argument one.
 */
package web.command;

import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import strings.StringBuilderFactory;

public abstract class WebViewCommand {

    // A group of commands, run in list order.
    public static final class Commands extends WebViewCommand {
        /**
         * Equality compares this list with List.equals, element by element through each command's
         * equals.
         */
        public final java.util.List<WebViewCommand> commands;

        public Commands(java.util.List<WebViewCommand> commands) {
            this.commands = commands;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Commands)) {
                return false;
            }
            // Intrinsics.areEqual is a null-safe equals, so two groups whose lists are both null
            // count as equal.
            if (!Intrinsics.areEqual(commands, ((Commands) obj).commands)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for a null list instead of throwing.
            return Objects.hashCode(commands);
        }

        @Override
        public String toString() {
            return "Commands(commands=" + commands + ")";
        }
    }

    public static final class RemoveJsInject extends WebViewCommand {
        public final String name;

        public RemoveJsInject(String name) {
            super((DefaultConstructorMarker) null);
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RemoveJsInject)) {
                return false;
            }
            RemoveJsInject removeJsInject = (RemoveJsInject) obj;
            if (!Intrinsics.areEqual(this.name, removeJsInject.name)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash requires a non-null name, even though equals accepts nulls.
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("RemoveJsInject(name="), this.name, ')');
        }
    }

    public static final class JsInject extends WebViewCommand {
        public final Object jsObject;
        public final String name;

        public JsInject(Object jsObject, String name) {
            super((DefaultConstructorMarker) null);
            // A null JavaScript object is rejected here, so hashCode can call jsObject.hashCode
            // without a null check.
            Intrinsics.checkNotNullParameter(jsObject, "jsObject");
            this.jsObject = jsObject;
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JsInject)) {
                return false;
            }
            JsInject jsInject = (JsInject) obj;
            if (!Intrinsics.areEqual(this.jsObject, jsInject.jsObject)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, jsInject.name)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash combines both fields the way equals compares them, so equal commands get
            // equal hashes.
            return (this.jsObject.hashCode() * 31) + this.name.hashCode();
        }

        @Override
        public String toString() {
            return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("JsInject(jsObject=").append(this.jsObject)
                    .append(", name="), this.name, ')');
        }
    }

    public static final class JsExecute extends WebViewCommand {
        public final String jsCode;

        public JsExecute(String jsCode) {
            super((DefaultConstructorMarker) null);
            this.jsCode = jsCode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JsExecute)) {
                return false;
            }
            JsExecute jsExecute = (JsExecute) obj;
            if (!Intrinsics.areEqual(this.jsCode, jsExecute.jsCode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash requires non-null JavaScript code.
            return this.jsCode.hashCode();
        }

        @Override
        public String toString() {
            return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("JsExecute(jsCode="), this.jsCode, ')');
        }
    }

    // No fields remain; every comparison is made against null.
    public static final class SetUserAgent extends WebViewCommand {

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetUserAgent)) {
                return false;
            }
            Objects.requireNonNull((SetUserAgent) obj);
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            return "SetUserAgent(userAgent=null)";
        }
    }

    // No fields remain; every comparison is made against null.
    public static final class LoadData extends WebViewCommand {

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadData)) {
                return false;
            }
            Objects.requireNonNull((LoadData) obj);
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) null, null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public String toString() {
            return "LoadData(data=null, mimeType=null, encoding=null)";
        }
    }

    public static final class LoadUrl extends WebViewCommand {
        public final Map<String, String> headers;
        public final String url;

        /**
         * The mask argument selects which parameters take their defaults.
         */
        public LoadUrl(String url, Map map, int defaultsMask) {
            super((DefaultConstructorMarker) null);
            // Headers come from the default when bit 2 of the mask is set; otherwise the map argument is used.
            Map headers;
            if ((defaultsMask & 2) != 0) {
                headers = MapsKt.emptyMap();
            } else {
                headers = map;
            }
            // The check runs after the default is chosen. LoadUrl(url, null, 2) gets empty
            // headers, while LoadUrl(url, null, 0) throws.
            Intrinsics.checkNotNullParameter(headers, "headers");
            this.url = url;
            this.headers = headers;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadUrl)) {
                return false;
            }
            LoadUrl loadUrl = (LoadUrl) obj;
            if (!Intrinsics.areEqual(this.url, loadUrl.url)) {
                return false;
            }
            // Headers are compared with Map.equals, so maps of different types with the same
            // entries are equal.
            if (!Intrinsics.areEqual(this.headers, loadUrl.headers)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash requires a non-null URL and combines it with the headers hash as 31 * url +
            // headers.
            return (this.url.hashCode() * 31) + this.headers.hashCode();
        }

        @Override
        public String toString() {
            // For example, url "a" with no headers gives "LoadUrl(url=a, headers={})".
            return StringBuilderFactory.create("LoadUrl(url=").append(this.url).append(", headers=").append(this.headers).append(')').toString();
        }
    }

    public WebViewCommand() {
    }

    public WebViewCommand(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
