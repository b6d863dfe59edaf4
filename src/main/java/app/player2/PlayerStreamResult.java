/*
 * Outcome of getting a player stream: Success carries the PlayerStream, Failed carries a
 * PlayerStreamFailReason, and callers tell them apart by subclass.
 */
package app.player2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.syreno.lib.player.domain.models.PlayerStreamFailReason;

public abstract class PlayerStreamResult {

    public static final class Success extends PlayerStreamResult {

        public final PlayerStream stream;

        public Success(PlayerStream stream) {
            super(null);
            this.stream = stream;
        }
    }

    public static final class Failed extends PlayerStreamResult {

        public final PlayerStreamFailReason reason;

        public Failed(PlayerStreamFailReason reason) {
            super(null);
            this.reason = reason;
        }
    }

    public PlayerStreamResult() {
    }

    /**
     * The marker argument is ignored; both subclasses pass null to it, and it behaves like the
     * no-argument constructor.
     */
    public PlayerStreamResult(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
