/*
 * Value class pairing a list of artists with a join symbol; its equality, hashing and text form
 * all come from both fields.
 */
package radio.session;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.music.data.audio.Artist;

import strings.StringBuilderFactory;

public final class RadioDecomposed {
   public final List<Artist> artists;
   public final String joinSymbol;

   public RadioDecomposed(List<Artist> decomposed, String joinSymbol) {
      this.artists = decomposed;
      this.joinSymbol = joinSymbol;
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once; otherwise both fields are compared null-safely.
      if (this != other) {
         if (!(other instanceof RadioDecomposed)) {
            return false;
         }

         RadioDecomposed that = (RadioDecomposed)other;
         if (!Intrinsics.areEqual(this.artists, that.artists)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.joinSymbol, that.joinSymbol)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Dereferences both fields, so hashCode needs them non-null even though equals accepts
      // nulls.
      return this.artists.hashCode() * 31 + this.joinSymbol.hashCode();
   }

   @Override
   public String toString() {
      // The text labels the artists field as decomposed; the builder, joinSymbol and ')' are
      // passed to a helper that produces the rest.
      return androidx.constraintlayout.core.motion.a_2.a(StringBuilderFactory.create("RadioDecomposed(decomposed=").append(this.artists)
            .append(", joinSymbol="), this.joinSymbol, ')');
   }
}
