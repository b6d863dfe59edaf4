/*
 * Two value types, one for a playlist action and one for its error. Each holds a single flag,
 * isAddAction, which decides equality, hashing and text output. The two types never equal each
 * other, even with the same flag, because equals checks the concrete class.
 */
package app.callbacks2;

public abstract class PlaylistAction {

    public PlaylistAction(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public PlaylistAction() {
    }

    public static final class ActionOnPlaylist extends PlaylistAction {

        /**
         * The only field, so equals and hashCode depend on it alone.
         */
        public final boolean isAddAction;

        public ActionOnPlaylist(boolean z) {
            super(null);
            this.isAddAction = z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionOnPlaylist)) {
                return false;
            }
            return this.isAddAction == ((ActionOnPlaylist) obj).isAddAction;
        }

        public int hashCode() {
            // Yields 1 for true and 0 for false, which matches equals on the flag.
            boolean z = this.isAddAction;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public String toString() {
            return com.yandex.music.sdk.helper.foreground.core.b_2.a("ActionOnPlaylist(isAddAction=", this.isAddAction, ")");
        }
    }

    public static final class ActionOnPlaylistError extends PlaylistAction {

        /**
         * Same single flag as ActionOnPlaylist, kept in a separate type so an error can be told
         * apart by class.
         */
        public final boolean isAddAction;

        public ActionOnPlaylistError(boolean z) {
            super(null);
            this.isAddAction = z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // An ActionOnPlaylist with the same flag is not equal, since the class is checked
            // first.
            if (!(obj instanceof ActionOnPlaylistError)) {
                return false;
            }
            return this.isAddAction == ((ActionOnPlaylistError) obj).isAddAction;
        }

        public int hashCode() {
            // Yields 1 for true and 0 for false.
            boolean z = this.isAddAction;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public String toString() {
            return com.yandex.music.sdk.helper.foreground.core.b_2.a("ActionOnPlaylistError(isAddAction=", this.isAddAction, ")");
        }
    }
}
