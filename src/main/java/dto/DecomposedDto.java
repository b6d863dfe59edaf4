/*
 * Pairs a list of ArtistDto with a joining string; both fields are public, mutable and null after
 * construction. equals compares the list element by element through ArtistDto.equals, then
 * compares the string. hashCode folds the two fields with multiplier 31, so a null list with a
 * null string hashes to 0.
 */
package dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DecomposedDto {
    public List<ArtistDto> decomposed;
    public String joinSymbol;

    public DecomposedDto() {
        this(null, null, 0b11);
    }

    // The arguments are ignored; all fields keep their null defaults.
    public DecomposedDto(
            List<ArtistDto> decomposed,
            String joinSymbol,
            int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DecomposedDto)) {
            return false;
        }

        DecomposedDto that = (DecomposedDto) o;

        if (!Intrinsics.areEqual(decomposed, that.decomposed)) {
            return false;
        }
        return Intrinsics.areEqual(joinSymbol, that.joinSymbol);
    }

    @Override
    public int hashCode() {
        // Example: an empty list has List.hashCode 1, so an empty list with a null string gives
        // 31*1+0 = 31.
        int result = decomposed != null ? decomposed.hashCode() : 0;
        result = 0b11111 * result + (joinSymbol != null ? joinSymbol.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DecomposedDto("
                + "decomposed=" + decomposed
                + ", joinSymbol=" + joinSymbol
                + ")";
    }
}
