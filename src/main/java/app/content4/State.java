/*
 * Immutable snapshot of a value being loaded: its content, a loading flag and an error. Every
 * instance is built by the masked constructor, either directly or through the no-argument one.
 * equals and hashCode cover all three fields.
 */
package app.content4;

import kotlin.jvm.internal.Intrinsics;

public final class State<T> {
    public final T content;
    public final Throwable error;
    public final boolean loading;

    public State() {
        this(null, false, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        State state = (State) obj;
        if (!Intrinsics.areEqual(this.content, state.content) || this.loading != state.loading || !Intrinsics.areEqual(this.error, state.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T content = this.content;
        int errorHash = 0;
        int hashCode = (content == null ? 0 : content.hashCode()) * 31;
        boolean loading = this.loading;
        // loading adds 1 when true and 0 when false, placed between the content hash and the error
        // hash.
        int loadingHash = 1;
        if (!loading) {
            loadingHash = 0;
        }
        int result = (hashCode + loadingHash) * 31;
        Throwable error = this.error;
        if (error != null) {
            errorHash = error.hashCode();
        }
        return result + errorHash;
    }

    @Override
    public String toString() {
        T content = this.content;
        boolean loading = this.loading;
        Throwable error = this.error;
        return "State(content=" + content + ", loading=" + loading + ", error=" + error + ")";
    }

    @SuppressWarnings("unchecked")
    public State(Object obj, boolean loading, Throwable error, int mask) {
        boolean isLoading;
        Throwable failure;
        Object value = (mask & 1) != 0 ? null : obj;
        if ((mask & 2) != 0) {
            isLoading = false;
        } else {
            isLoading = loading;
        }
        failure = (mask & 4) != 0 ? null : error;
        this.content = (T) value;
        this.loading = isLoading;
        this.error = failure;
    }
}
