/*
 * Models whether the skip control is shown. Shown carries its resource ids, flags, callbacks and
 * auto-skip duration, while Hidden is a field-less singleton. Shown has value equality over all
 * eleven fields, including the three callbacks, and a second constructor that fills defaulted
 * arguments from a bit mask. Both subclasses reach the base through the marker constructor, which
 * only delegates to the no-argument one.
 */
package player.ui.state;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public abstract class SkipState {

    public static final class Shown extends SkipState {

        /**
         * A string resource id, always present as a primitive, while the two Integer ids below may
         * be null.
         */
        public final int skipTitle;
        public final Integer closeButtonTitle;
        public final Integer skipIcon;
        public final boolean isNextEpisodeSkip;
        public final boolean autoSkipEnabled;
        public final boolean closeButtonEnabled;
        public final boolean showSkipsOnMainScreen;
        /**
         * The callbacks take part in equals and hashCode, so rebuilding a state with fresh
         * callback instances can make it unequal to an otherwise identical one.
         */
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onAutoSkip;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onSkipClick;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> onCloseButtonClick;
        /**
         * Carried as whole seconds in a long, and hashCode folds its two 32-bit halves together.
         */
        public final long autoSkipDurationSec;

        public Shown(@StringRes int skipTitle, @StringRes Integer closeButtonTitle, @DrawableRes Integer skipIcon, boolean isNextEpisodeSkip, boolean autoSkipEnabled, boolean closeButtonEnabled, boolean showSkipsOnMainScreen, kotlin.jvm.functions.Function0<kotlin.Unit> onAutoSkip, kotlin.jvm.functions.Function0<kotlin.Unit> onSkipClick, kotlin.jvm.functions.Function0<kotlin.Unit> onCloseButtonClick, long autoSkipDurationSec) {
            super(null);
            this.skipTitle = skipTitle;
            this.closeButtonTitle = closeButtonTitle;
            this.skipIcon = skipIcon;
            this.isNextEpisodeSkip = isNextEpisodeSkip;
            this.autoSkipEnabled = autoSkipEnabled;
            this.closeButtonEnabled = closeButtonEnabled;
            this.showSkipsOnMainScreen = showSkipsOnMainScreen;
            this.onAutoSkip = onAutoSkip;
            this.onSkipClick = onSkipClick;
            this.onCloseButtonClick = onCloseButtonClick;
            this.autoSkipDurationSec = autoSkipDurationSec;
        }

        /**
         * Fields are compared in declaration order, and the first mismatch returns false. The
         * nullable ones go through areEqual, so two nulls match and a null against a value does
         * not.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Shown)) return false;
            Shown shown = (Shown) obj;
            if (this.skipTitle != shown.skipTitle) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.closeButtonTitle, shown.closeButtonTitle)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.skipIcon, shown.skipIcon)) {
                return false;
            }
            if (this.isNextEpisodeSkip != shown.isNextEpisodeSkip) {
                return false;
            }
            if (this.autoSkipEnabled != shown.autoSkipEnabled) {
                return false;
            }
            if (this.closeButtonEnabled != shown.closeButtonEnabled) {
                return false;
            }
            if (this.showSkipsOnMainScreen != shown.showSkipsOnMainScreen) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onAutoSkip, shown.onAutoSkip)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onSkipClick, shown.onSkipClick)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onCloseButtonClick, shown.onCloseButtonClick)) {
                return false;
            }
            if (this.autoSkipDurationSec != shown.autoSkipDurationSec) {
                return false;
            }
            return true;
        }

        /**
         * Uses the usual 31-multiplier chain: each boolean adds 1 or 0, and each null adds 0. The
         * long is folded by an xor of its halves, so a duration of 5 adds 5, while 4294967296
         * (2^32) adds 1 after the int cast.
         */
        public int hashCode() {
            int result = this.skipTitle * 31;
            Integer closeButtonTitle = this.closeButtonTitle;
            result = (result + (closeButtonTitle == null ? 0 : closeButtonTitle.hashCode())) * 31;
            Integer skipIcon = this.skipIcon;
            result = (result + (skipIcon == null ? 0 : skipIcon.hashCode())) * 31;
            result = (result + (this.isNextEpisodeSkip ? 1 : 0)) * 31;
            result = (result + (this.autoSkipEnabled ? 1 : 0)) * 31;
            result = (result + (this.closeButtonEnabled ? 1 : 0)) * 31;
            result = (result + (this.showSkipsOnMainScreen ? 1 : 0)) * 31;
            kotlin.jvm.functions.Function0<kotlin.Unit> onAutoSkip = this.onAutoSkip;
            result = (result + (onAutoSkip == null ? 0 : onAutoSkip.hashCode())) * 31;
            kotlin.jvm.functions.Function0<kotlin.Unit> onSkipClick = this.onSkipClick;
            result = (result + (onSkipClick == null ? 0 : onSkipClick.hashCode())) * 31;
            kotlin.jvm.functions.Function0<kotlin.Unit> onCloseButtonClick = this.onCloseButtonClick;
            result = (result + (onCloseButtonClick != null ? onCloseButtonClick.hashCode() : 0)) * 31;
            long autoSkipDurationSec = this.autoSkipDurationSec;
            return result + (int) (autoSkipDurationSec ^ (autoSkipDurationSec >>> 32));
        }

        /**
         * Lists every field in declaration order, and the callbacks print through their own
         * toString.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Shown(skipTitle=").append(this.skipTitle).append(", closeButtonTitle=").append(this.closeButtonTitle).append(", skipIcon=").append(this.skipIcon).append(", isNextEpisodeSkip=").append(this.isNextEpisodeSkip).append(", autoSkipEnabled=").append(this.autoSkipEnabled).append(", closeButtonEnabled=").append(this.closeButtonEnabled).append(", showSkipsOnMainScreen=").append(this.showSkipsOnMainScreen).append(", onAutoSkip=");
            sb.append(this.onAutoSkip).append(", onSkipClick=").append(this.onSkipClick).append(", onCloseButtonClick=").append(this.onCloseButtonClick).append(", autoSkipDurationSec=").append(this.autoSkipDurationSec).append(')');
            return sb.toString();
        }

        // Arguments whose bit is set in defaults take their default value; skipIcon and onCloseButtonClick are always null
        public Shown(int skipTitle, Integer closeButtonTitle, Integer skipIcon, boolean isNextEpisodeSkip, boolean autoSkipEnabled, boolean closeButtonEnabled, boolean showSkipsOnMainScreen, kotlin.jvm.functions.Function0 onAutoSkip, kotlin.jvm.functions.Function0 onSkipClick, kotlin.jvm.functions.Function0 onCloseButtonClick, long autoSkipDurationSec, int defaults) {
            // With defaults 18 (bits 2 and 16), closeButtonTitle becomes null and autoSkipEnabled
            // false, and the other arguments pass through. Bit 64 is the only bit that forces
            // true, for showSkipsOnMainScreen. skipTitle and autoSkipDurationSec have no bit and
            // are always taken as given.
            this(skipTitle, (defaults & 2) != 0 ? null : closeButtonTitle, null, (defaults & 8) != 0 ? false : isNextEpisodeSkip, (defaults & 16) != 0 ? false : autoSkipEnabled, (defaults & 32) != 0 ? false : closeButtonEnabled, (defaults & 64) != 0 ? true : showSkipsOnMainScreen, (defaults & 128) != 0 ? null : onAutoSkip, (defaults & 256) != 0 ? null : onSkipClick, null, autoSkipDurationSec);
        }

    }

    /**
     * Keeps Object's identity equals, so an equality check holds only against the same instance,
     * normally INSTANCE. A separately constructed Hidden is not equal to it.
     */
    public static final class Hidden extends SkipState {
        public static final Hidden INSTANCE = new Hidden();

        public Hidden() {
            super(null);
        }

    }

    public SkipState() {
    }

    /**
     * Ignores its marker argument and delegates to the no-argument constructor; both subclasses
     * call it as super(null).
     */
    public SkipState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

}
