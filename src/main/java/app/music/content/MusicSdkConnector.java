/*
 * Declares the contract for connecting to the music SDK: token handling, one-time configuration,
 * attaching and detaching playback listeners, and a live connection state. ConnectState is a
 * hierarchy of states that each carry a readable message. The error subclasses BadTokenError and
 * FatalError compare by their payload, while NoInternetConnection is used through a shared
 * instance.
 */
package app.music.content;

import android.content.Context;
import android.content.Intent;

import app.state.PlaybackStateListener;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MusicSdkConnector {

    /**
     * Reports whether a token could be requested; in MusicSdkConnectorImpl, false means the
     * account repository had no uid.
     */
    boolean authenticate();

    void configure(Context context);

    void connect(Context context, PlaybackStateListener player);

    void disconnect(PlaybackStateListener musicSdkListener);

    /**
     * In MusicSdkConnectorImpl the value is null when neither a token error nor a missing
     * connection is recorded.
     */
    MutableLiveData<ConnectState> getState();

    void setToken(String token);

    public interface IntentProvider {

        Intent getIntent();
    }

    public static abstract class ConnectState {

        public final String message;

        public ConnectState(final String message) {
            this.message = message;
        }

        public static final class NoInternetConnection extends ConnectState {

            /**
             * Shared instance posted by the connector; the public constructor still allows other
             * instances, and equals is not overridden, so they compare by identity.
             */
            public static final NoInternetConnection instance = new NoInternetConnection();

            public NoInternetConnection() {
                super("no internet connection");
            }
        }

        public static abstract class ConnectError extends ConnectState {

            public ConnectError(final String message) {
                super(message);
            }

            public static final class BadTokenError extends ConnectError {

                public final String token;

                public BadTokenError(@Nullable final String token) {
                    super("bad token");
                    this.token = token;
                }

                /**
                 * Two BadTokenErrors are equal when their tokens match, with null matching null;
                 * hashCode gives 0 for a null token to stay consistent with this.
                 */
                public boolean equals(@Nullable final Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof BadTokenError)) {
                        return false;
                    }
                    final BadTokenError badTokenError = (BadTokenError) other;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(token, badTokenError.token)) return false;
                    return true;
                }

                public int hashCode() {
                    final String str = token;
                    return str == null ? 0 : str.hashCode();
                }

                public String toString() {
                    return "BadToken(token=" + token + ")";
                }
            }

            public static final class FatalError extends ConnectError {

                public final String error;

                public FatalError(@NotNull final String error) {
                    super("fatal");
                    this.error = error;
                }

                public boolean equals(@Nullable final Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof FatalError)) {
                        return false;
                    }
                    final FatalError fatalError = (FatalError) other;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(error, fatalError.error)) return false;
                    return true;
                }

                public int hashCode() {
                    // error is declared @NotNull, so no null check is made here.
                    return error.hashCode();
                }

                public String toString() {
                    return "Fatal(error=" + error + ")";
                }
            }

            public static final class OtherError extends ConnectError {

                /**
                 * The error text itself becomes the message; unlike BadTokenError and FatalError,
                 * equality falls back to identity.
                 */
                public OtherError(@NotNull final String error) {
                    super(error);
                }
            }
        }
    }
}
