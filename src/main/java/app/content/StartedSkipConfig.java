/*
 * Immutable value recording whether intro auto-skip is on, with false as the default from the
 * no-argument constructor. Equality, the hash and the text form depend on that flag alone.
 */
package app.content;

public final class StartedSkipConfig {
    public final boolean autoSkipIntroActivated;

    public StartedSkipConfig() {
        this.autoSkipIntroActivated = false;
    }

    public StartedSkipConfig(boolean autoSkipIntroActivated) {
        this.autoSkipIntroActivated = autoSkipIntroActivated;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StartedSkipConfig))
            return false;
        StartedSkipConfig startedSkipConfig = (StartedSkipConfig)other;
        return !(this.autoSkipIntroActivated != startedSkipConfig.autoSkipIntroActivated);
    }

    @Override
    public int hashCode() {
        // The hash is 1 when the flag is on and 0 when it is off. The following check leaves that
        // value unchanged.
        int n = this.autoSkipIntroActivated ? 1 : 0;
        if (n != 0)
            n = 1;
        return n;
    }

    @Override
    public String toString() {
        // The printed label is isAutoSkipIntroActivated, which differs from the field name.
        return "StartedSkipConfig(isAutoSkipIntroActivated=" + this.autoSkipIntroActivated + ')';
    }
}
