/*
 * Base type for typed experiment settings, with one nested subclass per kind: channel top, music,
 * test metrics, a disabled marker and watch-next trailer. Gson fills the mutable fields of the
 * channel and music settings from their serialized keys, while the trailer setting takes its flag
 * through its constructor. Subclasses with fields define value equality over those fields; the
 * test metrics and disabled settings keep identity equality.
 */
package app.experiments;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExpSetting {

    public ExpSetting() {
    }

    /**
     * Does the same as the no-arg constructor; subclasses that call super(null) land here, and the
     * marker argument is ignored.
     */
    public ExpSetting(DefaultConstructorMarker marker) {
    }

    public static final class ChannelTopSetting extends ExpSetting {

        /**
         * Mutable and set from the alt_channel_json key; it stays null when the key is absent, and
         * equals and hashCode treat that null as a value that hashes to 0.
         */
        @SerializedName("alt_channel_json")
        private String channelJsonName;

        public boolean equals(Object other) {
            boolean same;
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExpSetting.ChannelTopSetting)) {
                return false;
            }
            ExpSetting.ChannelTopSetting o = (ExpSetting.ChannelTopSetting) other;
            if (!Intrinsics.areEqual(this.channelJsonName, o.channelJsonName)) {
                same = false;
            } else {
                same = true;
            }
            if (!same) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String channelJsonName = this.channelJsonName;
            int i = 0;
            if (channelJsonName != null) {
                i = channelJsonName.hashCode();
            }
            return i;
        }

        @Override
        public String toString() {
            return android.support.v4.media.e_2.a("ChannelTop(channelJsonName=", this.channelJsonName, ")");
        }
    }

    public static final class MusicSetting extends ExpSetting {

        /**
         * Boxed so it has three states: true, false, or null when the key is missing; equality
         * tells null apart from false.
         */
        @SerializedName("enableMusic")
        private Boolean enableMusic;

        public boolean equals(Object other) {
            boolean same;
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExpSetting.MusicSetting)) {
                return false;
            }
            ExpSetting.MusicSetting o = (ExpSetting.MusicSetting) other;
            if (!Intrinsics.areEqual(this.enableMusic, o.enableMusic)) {
                same = false;
            } else {
                same = true;
            }
            if (!same) {
                return false;
            }
            return true;
        }

        /**
         * Uses Boolean.hashCode, so true gives 1231, false gives 1237 and null gives 0.
         */
        public int hashCode() {
            Boolean enableMusic = this.enableMusic;
            return enableMusic == null ? 0 : enableMusic.hashCode();
        }

        @Override
        public String toString() {
            return "Music(enableMusic=" + this.enableMusic + ")";
        }
    }

    /**
     * Has no fields and no equals override, so two instances compare unequal unless they are the
     * same object.
     */
    public static final class TestMetricsSetting extends ExpSetting {

        public TestMetricsSetting() {
            super(null);
        }

    }

    public static final class DisabledSetting extends ExpSetting {
        public DisabledSetting() {
            super(null);
        }

        /**
         * Shared instance; because equality is by identity, only this object equals it, and a
         * newly constructed DisabledSetting does not.
         */
        public static final DisabledSetting instance = new DisabledSetting();
    }

    public static final class WatchNextTrailerSetting extends ExpSetting {

        /**
         * Final and set only through the constructor; it may be null, and getTrailerEnabled passes
         * that null on to callers.
         */
        @SerializedName("forceWatchNextTrailerModeActivated")
        private final Boolean isTrailerEnabled;

        public WatchNextTrailerSetting(Boolean isTrailerEnabled) {
            super(null);
            this.isTrailerEnabled = isTrailerEnabled;
        }

        public final Boolean getTrailerEnabled() {
            return this.isTrailerEnabled;
        }

        public boolean equals(Object other) {
            boolean same;
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExpSetting.WatchNextTrailerSetting)) {
                return false;
            }
            ExpSetting.WatchNextTrailerSetting o = (ExpSetting.WatchNextTrailerSetting) other;
            if (!Intrinsics.areEqual(this.isTrailerEnabled, o.isTrailerEnabled)) {
                same = false;
            } else {
                same = true;
            }
            if (!same) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            Boolean isTrailerEnabled = this.isTrailerEnabled;
            if (isTrailerEnabled == null) {
                return 0;
            }
            return isTrailerEnabled.hashCode();
        }

        @Override
        public String toString() {
            return "WatchNextTrailer(isTrailerEnabled=" + this.isTrailerEnabled + ")";
        }
    }

}
