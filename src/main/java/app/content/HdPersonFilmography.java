/*
 * Immutable value that holds a Person, a list of PersonFilm entries and a hasMore flag, and
 * compares and hashes all three.
 */
package app.content;

import java.util.List;

import content.filmography.PersonFilm;
import ru.syreno.data.model.Person;

public final class HdPersonFilmography {
    public final List<PersonFilm> filmography;
    public final boolean hasMore;
    public final Person person;

    /**
     * person and filmography must be non-null, since checkNotNullParameter throws otherwise. The
     * list reference is stored as given, so later changes to that list show up in equals, hashCode
     * and toString.
     */
    public HdPersonFilmography(Person person, List<PersonFilm> filmography, boolean hasMore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(person, "person");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmography, "filmography");
        this.person = person;
        this.filmography = filmography;
        this.hasMore = hasMore;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdPersonFilmography)) {
            return false;
        }
        HdPersonFilmography hdPersonFilmography = (HdPersonFilmography) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.person, hdPersonFilmography.person)) {
            return false;
        }
        // List equality goes element by element in order, so the same films in a different order
        // make two filmographies unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filmography, hdPersonFilmography.filmography)) {
            return false;
        }
        if (this.hasMore != hdPersonFilmography.hasMore) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This equals the usual chain (person*31 + filmography)*31 + hasMore, with hasMore counted
        // as 1 or 0.
        int result = (this.filmography.hashCode() + this.person.hashCode() * 31) * 31;
        return result + (this.hasMore ? 1 : 0);
    }

    @Override
    public String toString() {
        Person person = this.person;
        List<PersonFilm> filmography = this.filmography;
        boolean hasMore = this.hasMore;
        StringBuilder sb = new StringBuilder();
        sb.append("HdPersonFilmography(person=");
        sb.append(person);
        sb.append(", filmography=");
        sb.append(filmography);
        sb.append(", hasMore=");
        sb.append(hasMore);
        sb.append(")");
        return sb.toString();
    }
}
