/*
 * Holds two fixed switches, one for playback recovery and one for falling back to radio, with
 * value equality over both. Two configs are equal only when both flags match.
 */
package app.playback.control;

import androidx.core.view.accessibility.a_2;
import strings.StringBuilderFactory;

public final class QueuesConfig {
    public final boolean enabledPlaybackRecovery;
    public final boolean enabledFallbackToRadio;

    public QueuesConfig(boolean enabledPlaybackRecovery, boolean enabledFallbackToRadio) {
        this.enabledPlaybackRecovery = enabledPlaybackRecovery;
        this.enabledFallbackToRadio = enabledFallbackToRadio;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QueuesConfig)) {
            return false;
        } else {
            QueuesConfig config = (QueuesConfig) other;
            if (this.enabledPlaybackRecovery != config.enabledPlaybackRecovery) {
                return false;
            } else {
                return this.enabledFallbackToRadio == config.enabledFallbackToRadio;
            }
        }
    }

    @Override
    public int hashCode() {
        int recovery = this.enabledPlaybackRecovery ? 1 : 0;
        // The hash is recovery times 31 plus fallback, so (true, false) gives 31, (false, true)
        // gives 1 and (true, true) gives 32; all four combinations differ.
        int result = (recovery != 0 ? 1 : recovery) * 31;
        int fallback = this.enabledFallbackToRadio ? 1 : 0;
        return result + (fallback == 0 ? fallback : 1);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("QueuesConfig(enabledPlaybackRecovery=");
        sb.append(this.enabledPlaybackRecovery);
        sb.append(", enabledFallbackToRadio=");
        return a_2.a(sb, this.enabledFallbackToRadio, ')');
    }
}
