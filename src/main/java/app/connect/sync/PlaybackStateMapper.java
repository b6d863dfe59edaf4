/*
 * Classifies a combined connect state as idle, active or passive, and uses that class to filter
 * emissions whose mode does not fit their source state. select calls toState on the emission's own
 * state and keeps or drops the emission. The three state classes are plain holders: idle is a
 * single shared instance, while active and passive compare and hash by the state they wrap.
 */
package app.connect.sync;

import app.connect.ConnectCombinedState;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;
import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class PlaybackStateMapper {
    /**
     * A null combined state maps to the shared idle instance. Otherwise the current device's active
     * flag picks active or passive, each wrapping the given state.
     */
    public final PlaybackState2 toState(ConnectCombinedState combinedState) {
        if (combinedState == null) {
            return PlaybackState2.IdlePlaybackState.INSTANCE;
        } else {
            // The current device's own active flag alone decides the branch; other devices in the
            // state are not consulted.
            return combinedState.devices.currentDevice.getActive() ?
                    new PlaybackState2.ActivePlaybackState(combinedState) : new PlaybackState2.PassivePlaybackState(combinedState);
        }
    }

    /**
     * The emission when its mode is the one its source state is in, else null: an idle state
     * passes none.
     */
    public final <T> Emission<T> select(Emission<T> emission) {
        // Emission's constructors reject a null sourceState, so here the result is always active
        // or passive; idle only comes from calling toState with null directly.
        PlaybackState2 state = toState(emission.sourceState);
        // Mode ACTIVE needs an active state, and any other mode needs a passive one. For example,
        // an ACTIVE emission whose current device is inactive yields null.
        boolean matches = emission.mode == ConnectRemoteClient.Mode.ACTIVE
                ? state instanceof PlaybackState2.ActivePlaybackState
                : state instanceof PlaybackState2.PassivePlaybackState;
        return matches ? emission : null;
    }

    public abstract static class PlaybackState2 {
        public PlaybackState2() {
        }

        public static final class IdlePlaybackState extends PlaybackState2 {
            /**
             * Holds no state, so one shared instance serves every idle result.
             */
            public static final PlaybackState2.IdlePlaybackState INSTANCE = new PlaybackState2.IdlePlaybackState();

            public IdlePlaybackState() {
                // Goes through the marker constructor, which only chains to the no-argument one.
                super(null);
            }
        }

        public static final class ActivePlaybackState extends PlaybackState2 {
            public final ConnectCombinedState state;

            public ActivePlaybackState(ConnectCombinedState combinedState) {
                super(null);
                this.state = combinedState;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof PlaybackState2.ActivePlaybackState)) {
                    return false;
                } else {
                    PlaybackState2.ActivePlaybackState activePlaybackState = (PlaybackState2.ActivePlaybackState) obj;
                    return Intrinsics.areEqual(state, activePlaybackState.state);
                }
            }

            @Override
            public int hashCode() {
                // Assumes a non-null wrapped state, which toState always supplies.
                return state.hashCode();
            }

            @Override
            public String toString() {
                StringBuilder sb = StringBuilderFactory.create("Active(state=");
                sb.append(state);
                sb.append(')');
                return sb.toString();
            }
        }

        public static final class PassivePlaybackState extends PlaybackState2 {

            public final ConnectCombinedState state;

            public PassivePlaybackState(ConnectCombinedState state) {
                super(null);
                this.state = state;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof PlaybackState2.PassivePlaybackState)) {
                    return false;
                } else {
                    PlaybackState2.PassivePlaybackState passivePlaybackState = (PlaybackState2.PassivePlaybackState) obj;
                    return Intrinsics.areEqual(state, passivePlaybackState.state);
                }
            }

            @Override
            public int hashCode() {
                return state.hashCode();
            }

            @Override
            public String toString() {
                StringBuilder sb = StringBuilderFactory.create("Passive(state=");
                sb.append(state);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Exists only so subclasses can call super(null); it does nothing beyond the no-argument
         * constructor.
         */
        public PlaybackState2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
