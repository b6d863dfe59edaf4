/*
 * Holds artist data in 13 nullable public fields, several of them nested DTOs or lists of them,
 * with value semantics. equals compares the fields pairwise and recurses into the nested objects'
 * own equals. hashCode folds the same fields in the same order using the factor 31. toString
 * writes each field by name.
 */
package app.dto;

import strings.StringBuilderFactory;

import com.yandex.metrica.impl.ob.zo_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDto {

    public String id;
    public String name;
    public Boolean various;
    public Boolean composer;
    public Boolean available;
    public Integer likesCount;
    /**
     * counts, cover, decomposed and description use the equals and hashCode of their own classes,
     * so two artists are equal only if those nested values are.
     */
    public ArtistCountsDto counts;
    /**
     * Compared as a list, so the order of links matters.
     */
    public List<LinkDto> links;
    public ArtistCoverDto cover;
    public String coverUri;
    public DecomposedDto decomposed;
    public ArtistDescriptionDto description;
    public Boolean childContent;

    public ArtistDto(String id, String name, Boolean various, Boolean composer, Boolean available, Integer likesCount, ArtistCountsDto counts, List<LinkDto> links, ArtistCoverDto cover, String coverUri, DecomposedDto decomposed, ArtistDescriptionDto description, Boolean childContent, int mask) {
    }

    public ArtistDto() {
        // Supplies null for every field argument, plus a fixed mask.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ArtistDto)) return false;
        ArtistDto other = (ArtistDto) o;

        // Intrinsics.areEqual makes null match only null; the first field that differs ends the
        // check with false.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.various, other.various)) return false;
        if (!Intrinsics.areEqual(this.composer, other.composer)) return false;
        if (!Intrinsics.areEqual(this.available, other.available)) return false;
        if (!Intrinsics.areEqual(this.likesCount, other.likesCount)) return false;
        if (!Intrinsics.areEqual(this.counts, other.counts)) return false;
        if (!Intrinsics.areEqual(this.links, other.links)) return false;
        if (!Intrinsics.areEqual(this.cover, other.cover)) return false;
        if (!Intrinsics.areEqual(this.coverUri, other.coverUri)) return false;
        if (!Intrinsics.areEqual(this.decomposed, other.decomposed)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (!Intrinsics.areEqual(this.childContent, other.childContent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // If only childContent is set, to Boolean.FALSE (hash 1237), every earlier step leaves 0
        // and the result is 1237.
        int hash = this.id == null ? 0 : this.id.hashCode();
        hash = 31 * hash + (this.name == null ? 0 : this.name.hashCode());
        hash = 31 * hash + (this.various == null ? 0 : this.various.hashCode());
        hash = 31 * hash + (this.composer == null ? 0 : this.composer.hashCode());
        hash = 31 * hash + (this.available == null ? 0 : this.available.hashCode());
        hash = 31 * hash + (this.likesCount == null ? 0 : this.likesCount.hashCode());
        hash = 31 * hash + (this.counts == null ? 0 : this.counts.hashCode());
        hash = 31 * hash + (this.links == null ? 0 : this.links.hashCode());
        hash = 31 * hash + (this.cover == null ? 0 : this.cover.hashCode());
        hash = 31 * hash + (this.coverUri == null ? 0 : this.coverUri.hashCode());
        hash = 31 * hash + (this.decomposed == null ? 0 : this.decomposed.hashCode());
        hash = 31 * hash + (this.description == null ? 0 : this.description.hashCode());
        hash = 31 * hash + (this.childContent == null ? 0 : this.childContent.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // The builder, childContent and ')' go to zo_2.a, whose result is returned.
        return zo_2.a(StringBuilderFactory.create("ArtistDto(id=").append(this.id).append(", name=").append(this.name)
                .append(", various=").append(this.various).append(", composer=").append(this.composer).append(", available=").append(this.available)
                .append(", likesCount=").append(this.likesCount).append(", counts=").append(this.counts).append(", links=").append(this.links)
                .append(", cover=").append(this.cover).append(", coverUri=").append(this.coverUri).append(", decomposed=").append(this.decomposed)
                .append(", description=").append(this.description).append(", childContent="), this.childContent, ')');
    }

}
