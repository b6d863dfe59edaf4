/*
 * Holds one navigation display option, whether a gradient is needed, as a value that is compared
 * and hashed by that flag.
 */
package app.content;

import com.yandex.music.sdk.helper.foreground.core.b_2;

public final class NavigationConfig {

    public final boolean needGradient;

    public NavigationConfig(boolean needGradient) {
        this.needGradient = needGradient;
    }

    /**
     * The no-argument form turns the gradient on.
     */
    public NavigationConfig() {
        this(true);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationConfig)) {
            return false;
        }
        NavigationConfig other = (NavigationConfig) obj;
        return needGradient == other.needGradient;
    }

    @Override
    public int hashCode() {
        // true hashes as 1 and false as 0.
        return needGradient ? 1 : 0;
    }

    @Override
    public String toString() {
        return b_2.a("NavigationConfig(needGradient=", needGradient, ")");
    }

}
