/*
 * Wraps a base URL string as a value type whose equality and hash depend only on that string.
 * PRODUCTION is the shared instance for the production API.
 */
package app.config2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class EndPoint {
    public static final Companion Companion = new Companion(null);

    public static final EndPoint PRODUCTION = new EndPoint("https://api.ott.example/v13/");

    public final String url;

    static {
        new EndPoint("https://api-testing.ott.example/v13/");
    }

    /**
     * The url is stored as given. hashCode dereferences it, so instances must carry a non-null
     * url.
     */
    public EndPoint(String str) {
        this.url = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndPoint)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((EndPoint) obj).url);
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("EndPoint(url="), this.url, ')');
    }

    /**
     * Has no members; its constructor ignores the marker it receives.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
