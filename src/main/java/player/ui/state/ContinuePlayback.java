/*
 * Immutable holder of one boolean flag with value equality: two instances are equal exactly when
 * their flags match.
 */
package player.ui.state;

public final class ContinuePlayback {
    public final boolean continuePlayback;

    public ContinuePlayback(boolean continuePlayback) {
        this.continuePlayback = continuePlayback;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContinuePlayback)) {
            return false;
        }
        ContinuePlayback that = (ContinuePlayback) object;
        return continuePlayback == that.continuePlayback;
    }

    /**
     * Returns 1 for true and 0 for false, so equal instances always share a hash.
     */
    public int hashCode() {
        int result = 1;
        if (!continuePlayback) {
            result = 0;
        }
        return result;
    }

    public String toString() {
        return com.yandex.music.sdk.helper.foreground.core.b_2.a("ContinuePlayback(continuePlayback=", continuePlayback, ")");
    }
}
