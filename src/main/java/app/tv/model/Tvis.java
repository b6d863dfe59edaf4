/*
 * Wraps a single URL string, with equality and hashing over it.
 */
package app.tv.model;

import kotlin.jvm.internal.Intrinsics;

public final class Tvis {

    public Tvis(String url) {
        this.url = url;
    }

    public final String url;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tvis)) {
            return false;
        }
        Tvis other = (Tvis) o;
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences url, so hashing needs a non-null url. equals uses a null-safe comparison.
        return url.hashCode();
    }

    @Override
    public String toString() {
        String url = this.url;
        StringBuilder sb = new StringBuilder();
        sb.append("Tvis(url=");
        sb.append(url);
        sb.append(")");
        return sb.toString();
    }
}
