/*
 * Models each player notification as one of seven immutable event classes under a sealed
 * interface, so a switch over PlayerEvent can cover every case. Each class except EmptyEvent is a
 * value type: equals compares all fields, hashCode mixes them, and toString prints the class name
 * with its fields. EmptyEvent carries no data, is shared as one instance and is compared by
 * identity.
 */
package com.yandex.music.sdk.playerfacade;

import app.position.PlayerPosition;

import app.visitor.Visitable;

import com.yandex.music.sdk.player.Player;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

/**
 * Only the listed classes may implement this interface, so a new event type has to be added to
 * this list.
 */
public sealed interface PlayerEvent permits PlayerEvent.ActionsEvent, PlayerEvent.EmptyEvent, PlayerEvent.ErrorEvent,
        PlayerEvent.PlayableEvent, PlayerEvent.ProgressEvent, PlayerEvent.StateEvent, PlayerEvent.VolumeEvent {

    final class ActionsEvent implements PlayerEvent {

        public final PlayerActions actions;

        public ActionsEvent(PlayerActions actions) {
            // A null actions throws a NullPointerException that names the parameter.
            Intrinsics.checkNotNullParameter(actions, "actions");
            this.actions = actions;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionsEvent)) {
                return false;
            }
            ActionsEvent other = (ActionsEvent) o;
            if (!Intrinsics.areEqual(actions, other.actions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Agrees with equals, which compares actions alone.
            return actions.hashCode();
        }

        @Override
        public String toString() {
            return StringBuilderFactory.create("ActionsEvent(actions=").append(actions).append(')').toString();
        }
    }

    final class EmptyEvent implements PlayerEvent {

        /**
         * The one instance in use; EventForwarder sends it on idle, and the class inherits
         * identity equals from Object.
         */
        public static final EmptyEvent INSTANCE = new EmptyEvent();
    }

    final class ErrorEvent implements PlayerEvent {

        public final Player.ErrorType error;

        public ErrorEvent(Player.ErrorType error) {
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ErrorEvent)) {
                return false;
            }
            ErrorEvent other = (ErrorEvent) o;
            // Compares references, so two events match only when they hold the same ErrorType
            // object.
            return error == other.error;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return StringBuilderFactory.create("ErrorEvent(error=").append(error).append(')').toString();
        }
    }

    final class PlayableEvent implements PlayerEvent {

        public final Visitable playable;
        /**
         * Copied from the interactive flag of onPlayableChanged.
         */
        public final boolean interactive;

        public PlayableEvent(Visitable playable, boolean interactive) {
            this.playable = playable;
            this.interactive = interactive;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PlayableEvent)) {
                return false;
            }
            PlayableEvent other = (PlayableEvent) o;
            if (!Intrinsics.areEqual(playable, other.playable)) {
                return false;
            }
            return interactive == other.interactive;
        }

        @Override
        public int hashCode() {
            // The playable's hash times 31, plus 1 when interactive is true or 0 otherwise; for
            // example, a playable hash of 7 with interactive true gives 7 * 31 + 1 = 218.
            int result = playable.hashCode() * 31;
            int interactiveHash = interactive ? 1 : 0;
            // The conditional maps the 0 or 1 to itself, so exactly 0 or 1 is added.
            return result + (interactiveHash != 0 ? 1 : interactiveHash);
        }

        @Override
        public String toString() {
            return androidx.core.view.accessibility.a_2.a(StringBuilderFactory.create("PlayableEvent(playable=")
                    .append(playable).append(", interactive="), interactive, ')');
        }
    }

    final class ProgressEvent implements PlayerEvent {

        public final PlayerPosition position;
        /**
         * Copied from the bySeek flag of onProgress.
         */
        public final boolean bySeek;

        public ProgressEvent(PlayerPosition position, boolean bySeek) {
            this.position = position;
            this.bySeek = bySeek;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProgressEvent)) {
                return false;
            }
            ProgressEvent other = (ProgressEvent) o;
            if (!Intrinsics.areEqual(position, other.position)) {
                return false;
            }
            return bySeek == other.bySeek;
        }

        @Override
        public int hashCode() {
            // Same scheme as PlayableEvent: the position's hash times 31, plus 1 when bySeek is
            // true.
            int result = position.hashCode() * 31;
            int bySeekHash = bySeek ? 1 : 0;
            return result + (bySeekHash != 0 ? 1 : bySeekHash);
        }

        @Override
        public String toString() {
            return androidx.core.view.accessibility.a_2.a(StringBuilderFactory.create("ProgressEvent(position=")
                    .append(position).append(", bySeek="), bySeek, ')');
        }
    }

    final class StateEvent implements PlayerEvent {

        public final PlayerFacadeState state;
        /**
         * In EventForwarder this holds the player's isPlaying() value at the time of the state
         * change.
         */
        public final boolean playWhenReady;

        public StateEvent(PlayerFacadeState state, boolean playWhenReady) {
            // Rejecting a null state here also keeps hashCode from failing on state.
            Intrinsics.checkNotNullParameter(state, "state");
            this.state = state;
            this.playWhenReady = playWhenReady;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StateEvent)) {
                return false;
            }
            StateEvent other = (StateEvent) o;
            // States are compared by reference, not with equals.
            if (state != other.state) {
                return false;
            }
            return playWhenReady == other.playWhenReady;
        }

        @Override
        public int hashCode() {
            // For example, a state hash of 10 gives 10 * 31 + 1 = 311 when playWhenReady is true
            // and 310 when it is false.
            int result = state.hashCode() * 31;
            int playWhenReadyHash = playWhenReady ? 1 : 0;
            return result + (playWhenReadyHash != 0 ? 1 : playWhenReadyHash);
        }

        @Override
        public String toString() {
            return androidx.core.view.accessibility.a_2.a(StringBuilderFactory.create("StateEvent(state=")
                    .append(state).append(", playWhenReady="), playWhenReady, ')');
        }
    }

    final class VolumeEvent implements PlayerEvent {

        /**
         * Stored exactly as onVolumeChanged received it; no range is enforced here.
         */
        public final float volume;

        public VolumeEvent(float volume) {
            this.volume = volume;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VolumeEvent)) {
                return false;
            }
            VolumeEvent other = (VolumeEvent) o;
            if (!Intrinsics.areEqual((Object) volume, other.volume)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // floatToIntBits reinterprets the float's bits as an int; for example, 1.0f gives
            // 0x3F800000.
            return Float.floatToIntBits(volume);
        }

        @Override
        public String toString() {
            return StringBuilderFactory.create("VolumeEvent(volume=").append(volume).append(')').toString();
        }
    }
}
