/*
 * Gson-mapped filmography for one person: the person plus the films in which they held acting or
 * directing roles. Every field may be null. Equality compares the person and both lists without
 * regard to nulls, and list equality in turn depends on PersonFilm.equals.
 */
package content.filmography;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.Person;

public final class Filmography {
   /**
    * The JSON key filmsWithActorRole maps to a shorter field name; renaming the field keeps the
    * mapping, and changing the annotation breaks it.
    */
   @SerializedName("filmsWithActorRole")
   private List<PersonFilm> filmsWithActor;
   /**
    * The JSON key filmsWithDirectorRole maps to filmsWithDirector.
    */
   @SerializedName("filmsWithDirectorRole")
   private List<PersonFilm> filmsWithDirector;
   @SerializedName("person")
   private Person person;

   public Filmography() {
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Filmography)) {
         return false;
      } else {
         Filmography filmography = (Filmography)other;
         // Comparison order is person, actor films, director films, and the first mismatch returns
         // false.
         if(!Intrinsics.areEqual(this.person,filmography.person)) {
            return false;
         } else if(!Intrinsics.areEqual(this.filmsWithActor,filmography.filmsWithActor)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.filmsWithDirector,filmography.filmsWithDirector);
         }
      }
   }

   public final List<PersonFilm> getFilmsWithActor() {
      return this.filmsWithActor;
   }

   public final List<PersonFilm> getFilmsWithDirector() {
      return this.filmsWithDirector;
   }

   public final Person getPerson() {
      return this.person;
   }

   @Override
   public int hashCode() {
      // Person and either film list may be null; a null field counts as 0.
      int personHash = (this.person == null ? 0 : this.person.hashCode()) * 31;
      List films = this.filmsWithActor;
      int directorHash = 0;
      int result;
      if(films == null) {
         result = 0;
      } else {
         result = films.hashCode();
      }

      // The total is 961 * person + 31 * actor + director; for example, person hash 1 with both
      // lists null gives 961.
      result = (result + personHash) * 31;
      films = this.filmsWithDirector;
      if(films != null) {
         directorHash = films.hashCode();
      }

      return result + directorHash;
   }

   @Override
   public String toString() {
      Person person = this.person;
      List actorFilms = this.filmsWithActor;
      List directorFilms = this.filmsWithDirector;
      // StringBuilder prints a null field as "null".
      StringBuilder builder = new StringBuilder();
      builder.append("Filmography(person=");
      builder.append(person);
      builder.append(", filmsWithActor=");
      builder.append(actorFilms);
      builder.append(", filmsWithDirector=");
      builder.append(directorFilms);
      builder.append(")");
      return builder.toString();
   }
}
