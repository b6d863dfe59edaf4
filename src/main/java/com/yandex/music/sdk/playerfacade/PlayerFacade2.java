/*
 * Declares the control surface of a player facade: loading a playable, starting, stopping,
 * seeking, volume, state queries and listener registration. shutdown returns a SnapshotState and
 * restoreState accepts one, so a caller can capture the playable, whether it was playing, its
 * progress and its speed factor, and apply them again later. DefaultImpls supplies the default
 * argument for stop.
 */
package com.yandex.music.sdk.playerfacade;

import app.visitor.Visitable;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public interface PlayerFacade2 {

    void setPosition(double ratio);

    void seekTo(double ratio);

    void reset();

    PlayerActions getActions();

    boolean isPlaying();

    boolean isPrepared();

    Visitable getPlayable();

    PlayerFacadeState getState2();

    void load(Visitable playable, boolean playWhenReady, PlaybackCallback callback);

    void rewind();

    void start();

    void stop(boolean actual);

    void release();

    double getDuration();

    double getProgress();

    float getVolume();

    void setVolume(float volume);

    void resume();

    /**
     * Listeners added here receive PlayerListener callbacks; EventForwarder is one such listener
     * and reads isPlaying and getDuration back from this facade.
     */
    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);

    SnapshotState shutdown();

    void restoreState(SnapshotState snapshotState);

    /**
     * Immutable value with the fields that shutdown captures; any field can take its default
     * (null, false, 0.0) through the no-argument or masked constructors.
     */
    final class SnapshotState {

        public final Visitable playable;
        public final boolean playing;
        public final double progress;
        public final double speedFactor;

        public SnapshotState(Visitable playable, boolean playing, double progress, double speedFactor) {
            this.playable = playable;
            this.playing = playing;
            this.progress = progress;
            this.speedFactor = speedFactor;
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public SnapshotState(Visitable playable, boolean playing, double progress, double speedFactor, int mask) {
            // For example, mask 5 sets bits 1 and 4, so playable becomes null and progress becomes
            // 0.0, while playing and speedFactor are kept.
            this((mask & 1) != 0 ? null : playable, (mask & 2) != 0 ? false : playing,
                    (mask & 4) != 0 ? 0.0 : progress, (mask & 8) != 0 ? 0.0 : speedFactor);
        }

        /**
         * All four fields take their defaults: no playable, not playing, zero progress and zero
         * speed factor.
         */
        public SnapshotState() {
            this(null, false, 0.0, 0.0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SnapshotState)) {
                return false;
            }
            SnapshotState other = (SnapshotState) o;
            if (!Intrinsics.areEqual(playable, other.playable)) {
                return false;
            }
            if (playing != other.playing) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) progress, other.progress)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) speedFactor, other.speedFactor)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Visitable playable = this.playable;
            // A null playable hashes as 0, and each later field is added after multiplying the
            // running result by 31.
            int result = (playable == null ? 0 : playable.hashCode()) * 31;
            int playingHash = playing ? 1 : 0;
            int withPlaying = (result + (playingHash != 0 ? 1 : playingHash)) * 31;
            long progressBits = Double.doubleToLongBits(progress);
            long speedFactorBits = Double.doubleToLongBits(speedFactor);
            // Each double is folded to an int by XORing its upper and lower 32 bits, as
            // Double.hashCode does; 0.0 has all-zero bits and adds 0.
            return (withPlaying + (int) (progressBits ^ progressBits >>> 32)) * 31
                    + (int) (speedFactorBits ^ speedFactorBits >>> 32);
        }

        @Override
        public String toString() {
            return StringBuilderFactory.create("SnapshotState(playable=").append(playable).append(", playing=")
                    .append(playing).append(", progress=").append(progress).append(", speedFactor=")
                    .append(speedFactor).append(')').toString();
        }
    }

    final class DefaultImpls {
        /**
         * Bit 1 of i marks actual as not supplied, so it defaults to true: i = 1 calls stop(true),
         * and i = 0 passes actual as given.
         */
        public static void stopDefault(PlayerFacade2 self, boolean actual, int i, Object obj) {
            if ((i & 1) != 0) {
                actual = true;
            }
            self.stop(actual);
        }
    }
}
