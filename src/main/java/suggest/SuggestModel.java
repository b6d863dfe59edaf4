/*
 * Gson-mapped pair of lists, films under "films" and persons under "persons", with value equality,
 * hashing and printing over both lists.
 */
package suggest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestModel {
    @SerializedName("films")
    private final List<SuggestedFilm> films;
    @SerializedName("persons")
    private final List<SuggestedPerson> persons;

    public SuggestModel(List<SuggestedFilm> films, List<SuggestedPerson> persons) {
        Intrinsics.checkNotNullParameter(films, "films");
        Intrinsics.checkNotNullParameter(persons, "persons");
        this.films = films;
        this.persons = persons;
    }

    public final List<SuggestedFilm> getFilms() {
        return this.films;
    }

    public final List<SuggestedPerson> getPersons() {
        return this.persons;
    }

    /**
     * True only when both lists are empty; one person and no films gives false.
     */
    public final boolean isEmpty() {
        return this.films.isEmpty() && this.persons.isEmpty();
    }

    /**
     * Starts both lists empty, so a model built this way reports isEmpty.
     */
    public SuggestModel() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestModel)) {
            return false;
        }
        SuggestModel suggestModel = (SuggestModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses List.equals, which
        // compares elements in order.
        if (!Intrinsics.areEqual(this.films, suggestModel.films) || !Intrinsics.areEqual(this.persons, suggestModel.persons)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals 31 * films.hashCode() + persons.hashCode(), over the same fields equals compares;
        // e.g. two empty lists give 31 * 1 + 1 = 32.
        return this.persons.hashCode() + (this.films.hashCode() * 31);
    }

    @Override
    public String toString() {
        List<SuggestedFilm> films = this.films;
        List<SuggestedPerson> persons = this.persons;
        return "SuggestModel(films=" + films + ", persons=" + persons + ")";
    }
}
