/*
 * Immutable value wrapping a nullable film id. Two instances are equal when their ids are equal or
 * both null. A null id hashes to 0 and prints as filmId=null.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class StartedFromHdCard {
    public final String filmId;

    public StartedFromHdCard(String filmId) {
        this.filmId = filmId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof StartedFromHdCard))
            return false;
        StartedFromHdCard startedFromHdCard = (StartedFromHdCard)other;
        return Intrinsics.areEqual(this.filmId, startedFromHdCard.filmId);
    }

    @Override
    public int hashCode() {
        return (this.filmId == null) ? 0 : this.filmId.hashCode();
    }

    @Override
    public String toString() {
        return "StartedFromHdCard(filmId=" + this.filmId + ')';
    }
}
