/*
 * Carries one value together with the trigger that produced it, the combined connect state it came
 * from, the remote-client mode it targets, a forced flag and a creation time. Fields are final,
 * and equality and hashing cover all six of them. Two emissions built with the short constructor a
 * millisecond apart are therefore unequal even when everything else matches.
 */
package app.connect.sync;

import app.connect.ConnectCombinedState;
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient;
import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderFactory;

public final class Emission<T> {

    /**
     * May be null: hashCode maps a null value to 0, and equals compares it with the null-aware
     * areEqual.
     */
    public final T value;
    public final String trigger;
    public final ConnectCombinedState sourceState;
    public final ConnectRemoteClient.Mode mode;
    public final boolean isForced;
    public final long timestampMs;

    /**
     * Only trigger, sourceState and mode are checked for null; value and the two primitives are
     * stored as given.
     */
    public Emission(T value, String trigger, ConnectCombinedState sourceState, ConnectRemoteClient.Mode mode, boolean isForced, long timestampMs) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(sourceState, "sourceState");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.value = value;
        this.trigger = trigger;
        this.sourceState = sourceState;
        this.mode = mode;
        this.isForced = isForced;
        this.timestampMs = timestampMs;
    }

    public Emission(T value, String trigger, ConnectCombinedState sourceState, ConnectRemoteClient.Mode mode) {
        // Short form: not forced, and stamped with the current wall-clock time in milliseconds.
        this(value, trigger, sourceState, mode, false, System.currentTimeMillis());
    }

    @Override
    public String toString() {
        // Prints only trigger and mode, for example "Emission(trigger=seek, mode=ACTIVE)"; value,
        // state, flag and time are left out.
        StringBuilder sb = StringBuilderFactory.create("Emission(trigger=");
        sb.append(this.trigger);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(')');
        return sb.toString();
    }

    public Emission(Object obj, String s, ConnectCombinedState connectCombinedState, ConnectRemoteClient.Mode remoteMode, boolean flag, long l, int mask) {
        // Mask bits choose defaults. Bit 16 forces isForced to false, and bit 32 replaces l with
        // the current time. So mask 48 with flag true gives (false, now), while mask 0 keeps both
        // arguments.
        this((T) obj, s, connectCombinedState, remoteMode, ((mask & 16) != 0 ? false : flag), ((mask & 32) != 0 ? System.currentTimeMillis() : l));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Emission)) {
            return false;
        } else {
            Emission t = (Emission) obj;
            if (!Intrinsics.areEqual(this.value, t.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trigger, t.trigger)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sourceState, t.sourceState)) {
                return false;
            } else if (this.mode != t.mode) {
                return false;
            } else if (this.isForced != t.isForced) {
                return false;
            } else {
                return this.timestampMs == t.timestampMs;
            }
        }
    }

    @Override
    public int hashCode() {
        T value = this.value;
        // Builds a 31-multiplier chain in the same field order that equals compares, so equal
        // emissions hash alike.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        result = androidx.room.util.c_2.a(this.trigger, result, 31);
        result = (this.sourceState.hashCode() + result) * 31;
        result = (this.mode.hashCode() + result) * 31;
        int forced = this.isForced ? 1 : 0;
        result = (result + (forced != 0 ? 1 : forced)) * 31;
        long timestamp = this.timestampMs;
        // Folds the 64-bit timestamp into 32 bits by xoring its high and low halves, as
        // Long.hashCode does.
        return result + (int) (timestamp ^ (timestamp >>> 32));
    }
}
