/*
 * Immutable value holding one flag. equals, hashCode and toString all depend on that flag alone,
 * so two instances with the same flag are interchangeable as map keys and in comparisons.
 */
package app.content;

public final class DtDeauthorize {
    public final boolean shouldDtDeauthorize;

    public DtDeauthorize(boolean shouldDtDeauthorize) {
        this.shouldDtDeauthorize = shouldDtDeauthorize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DtDeauthorize))
            return false;
        DtDeauthorize dtDeauthorize = (DtDeauthorize)other;
        return !(this.shouldDtDeauthorize != dtDeauthorize.shouldDtDeauthorize);
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false. The following check leaves that value unchanged.
        int n = this.shouldDtDeauthorize ? 1 : 0;
        if (n != 0)
            n = 1;
        return n;
    }

    @Override
    public String toString() {
        return "DtDeauthorize(shouldDtDeauthorize=" + this.shouldDtDeauthorize + ')';
    }
}
