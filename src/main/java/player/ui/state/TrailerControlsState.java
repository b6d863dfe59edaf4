/*
 * Immutable trailer control state holding a nullable logo and two flags, with value equality over
 * all three. It can be built directly, or from a default mask where a set bit replaces an argument
 * with null or false. It can also be built by copy$default, where a set bit keeps the source
 * state's value instead. The no-argument constructor passes mask 7, giving null, false and false.
 */
package player.ui.state;

public final class TrailerControlsState {
    public final String logo;
    public final boolean showControls;
    public final boolean isFavorite;

    public TrailerControlsState(String logo, boolean showControls, boolean isFavorite) {
        this.logo = logo;
        this.showControls = showControls;
        this.isFavorite = isFavorite;
    }

    public static TrailerControlsState copy$default(TrailerControlsState state, String logo, boolean showControls, boolean isFavorite, int mask) {
        // copy$default(state, "x", true, false, 6) keeps showControls and isFavorite from state
        // and sets logo to "x", while a mask of 0 takes all three arguments.
        String newLogo = (mask & 1) != 0 ? state.logo : logo;
        boolean newShowControls = (mask & 2) != 0 ? state.showControls : showControls;
        boolean newIsFavorite = (mask & 4) != 0 ? state.isFavorite : isFavorite;
        return new TrailerControlsState(newLogo, newShowControls, newIsFavorite);
    }

    // Arguments whose bit is set in defaults take their default value
    public TrailerControlsState(String logo, boolean showControls, boolean isFavorite, int defaults) {
        // Here a set bit means the default value, the opposite of copy$default, where a set bit
        // keeps the old value.
        logo = (defaults & 1) != 0 ? null : logo;
        showControls = (defaults & 2) != 0 ? false : showControls;
        isFavorite = (defaults & 4) != 0 ? false : isFavorite;
        this.logo = logo;
        this.showControls = showControls;
        this.isFavorite = isFavorite;
    }

    public TrailerControlsState() {
        this(null, false, false, 7);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrailerControlsState)) return false;
        TrailerControlsState trailerControlsState = (TrailerControlsState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, trailerControlsState.logo)) {
            return false;
        }
        if (this.showControls != trailerControlsState.showControls) {
            return false;
        }
        if (this.isFavorite != trailerControlsState.isFavorite) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String logo = this.logo;
        // A null logo with showControls true and isFavorite true gives (0 + 1) * 31 + 1 = 32.
        int logoHash = (logo != null ? logo.hashCode() : 0) * 31;
        int showControlsHash = showControls ? 1 : 0;
        int hash2 = (logoHash + showControlsHash) * 31;

        boolean isFavorite = this.isFavorite;
        int hash3 = isFavorite ? 1 : 0;
        return hash2 + hash3;
    }

    @Override
    public final String toString() {
        String logo = this.logo;
        boolean showControls = this.showControls;
        boolean isFavorite = this.isFavorite;
        StringBuilder sb = new StringBuilder();
        // The printed label is PlayerTrailerControlsState, not the class name, which matters when
        // searching logs.
        sb.append("PlayerTrailerControlsState(logo=");
        sb.append(logo);
        sb.append(", showControls=");
        sb.append(showControls);
        sb.append(", isFavorite=");
        return androidx.appcompat.app.a_2.a(sb, isFavorite, ")");
    }
}
