/*
 * Carries a list of artist DTOs and a join string in two public, mutable fields. Equality, hashing
 * and text output all read both fields, the list first and then the string.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import content.TextUtils2;
import strings.StringBuilderFactory;

import java.util.List;

public final class DecomposedDto {
    public List<ArtistDto> decomposed;
    public String joinSymbol;

    public DecomposedDto() {
        this(null, null, 3);
    }

    // The arguments are ignored; every field starts as null.
    public DecomposedDto(List decomposed, String joinSymbol, int defaultsMask) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecomposedDto)) {
            return false;
        }
        DecomposedDto decomposedDto = (DecomposedDto) obj;
        // Both comparisons are null-safe, so two instances with unset fields are equal; the list
        // matches element by element, in order.
        return Intrinsics.areEqual(this.decomposed, decomposedDto.decomposed) && Intrinsics.areEqual(this.joinSymbol, decomposedDto.joinSymbol);
    }

    @Override
    public final int hashCode() {
        List<ArtistDto> decomposed = this.decomposed;
        // A null field adds 0, so decomposed null with joinSymbol "a" hashes to 0*31 + 97 = 97.
        int result = (decomposed == null ? 0 : decomposed.hashCode()) * 31;
        String joinSymbol = this.joinSymbol;
        return result + (joinSymbol != null ? joinSymbol.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("DecomposedDto(decomposed=");
        sb.append(this.decomposed);
        sb.append(", joinSymbol=");
        return TextUtils2.appendWithSeparator(sb, this.joinSymbol, ')');
    }
}
