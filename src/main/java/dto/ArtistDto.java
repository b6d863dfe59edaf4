/*
 * Holds one artist in seven public mutable fields that callers set after construction, because the
 * constructors store nothing. Equality, hashing and printing cover all seven fields in declaration
 * order. The nested DecomposedDto and ArtistCoverDto fields take part through their own equals,
 * hashCode and toString. DecomposedDto in turn holds ArtistDto lists, so comparisons can recurse.
 */
package dto;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDto {
    public String id;
    public String name;
    public Boolean various;
    public Boolean available;
    public DecomposedDto decomposed;
    public ArtistCoverDto cover;
    public Integer likesCount;

    public ArtistDto() {
        // Every field of the new instance is null, whatever the mask.
        this(null, null, null, null, null, null, null, 0b1111111);
    }

    // The arguments are ignored; all fields keep their null defaults.
    public ArtistDto(
            String id,
            String name,
            Boolean various,
            Boolean available,
            DecomposedDto decomposed,
            ArtistCoverDto cover,
            Integer likesCount,
            int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match rather than instanceof; because the class is final the result
        // is the same, and null returns false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ArtistDto artistDto = (ArtistDto) o;

        if (!Intrinsics.areEqual(id, artistDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, artistDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(various, artistDto.various)) {
            return false;
        }
        if (!Intrinsics.areEqual(available, artistDto.available)) {
            return false;
        }
        if (!Intrinsics.areEqual(decomposed, artistDto.decomposed)) {
            return false;
        }
        if (!Intrinsics.areEqual(cover, artistDto.cover)) {
            return false;
        }
        return Intrinsics.areEqual(likesCount, artistDto.likesCount);
    }

    @Override
    public int hashCode() {
        // Folds the field hashes with multiplier 31, counting null as 0. For example, likesCount 5
        // with every other field null gives 0 at each step and then 31*0+5 = 5.
        int result = id != null ? id.hashCode() : 0;
        result = 0b11111 * result + (name != null ? name.hashCode() : 0);
        result = 0b11111 * result + (various != null ? various.hashCode() : 0);
        result = 0b11111 * result + (available != null ? available.hashCode() : 0);
        result = 0b11111 * result + (decomposed != null ? decomposed.hashCode() : 0);
        result = 0b11111 * result + (cover != null ? cover.hashCode() : 0);
        result = 0b11111 * result + (likesCount != null ? likesCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ArtistDto("
                + "id=" + id
                + ", name=" + name
                + ", various=" + various
                + ", available=" + available
                + ", decomposed=" + decomposed
                + ", cover=" + cover
                + ", likesCount=" + likesCount
                + ")";
    }
}
