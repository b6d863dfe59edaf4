/*
 * Describes a URL result as either Valid, carrying a URL string with value equality, or the
 * singleton Empty.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

public interface UrlState {
    /**
     * Initialized through begin() when the interface initializes, so it holds 0 but is not a
     * compile-time constant.
     */
    public static final int BEGIN = begin();

    static int begin() {
        return 0;
    }

    public static final class Valid implements UrlState {
        public final String url;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Valid)) {
                return false;
            }
            Valid valid = (Valid) obj;
            if (!Intrinsics.areEqual(this.url, valid.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Equal URLs give equal hashes, consistent with equals.
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.e_2.a("Valid(url=", this.url, ")");
        }

        public Valid(String url) {
            this.url = url;
        }
    }

    public static final class Empty implements UrlState {
        /**
         * Empty has no equals override, so compare against INSTANCE by identity or use instanceof.
         */
        public static final Empty INSTANCE = new Empty();
    }
}
