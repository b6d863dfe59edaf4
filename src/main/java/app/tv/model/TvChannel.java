/*
 * Holds an immutable TV channel record: content id, title, number, logo URLs, age restriction,
 * advertisements, a Tvis link, its program list and a WatchingOption. The constructor rejects null
 * advertisement and program lists and stores every other argument as passed. equals compares all
 * ten fields with null-safe checks, and hashCode folds them in the same order with a
 * multiply-by-31 chain.
 */
package app.tv.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import watchoption.WatchingOption;

public final class TvChannel {

    /**
     * Declared first among the fields, but compared and hashed last.
     */
    public final WatchingOption watchingOption;

    public final String contentId;

    public final List<Advertisement> advertisements;

    public final Integer ageRestriction;

    public final String loaderLogoUrl;

    public final String logoUrl;

    /**
     * Boxed so that a channel can have no number. equals treats null as its own value, and
     * hashCode counts it as 0.
     */
    public final Integer number;

    public final List<TvProgram> programs;

    public final String title;

    public final Tvis tvis;

    public TvChannel(
            String contentId,
            String title,
            Integer number,
            String logoUrl,
            String loaderLogoUrl,
            Integer ageRestriction,
            List<Advertisement> advertisements,
            Tvis tvis,
            List<TvProgram> programs,
            WatchingOption watchingOption) {

        // Both list checks run before any field is set, so a null list makes construction throw.
        Intrinsics.checkNotNullParameter(advertisements, "advertisements");
        Intrinsics.checkNotNullParameter(programs, "programs");
        this.contentId = contentId;
        this.title = title;
        this.number = number;
        this.logoUrl = logoUrl;
        this.loaderLogoUrl = loaderLogoUrl;
        this.ageRestriction = ageRestriction;
        this.advertisements = advertisements;
        this.tvis = tvis;
        this.programs = programs;
        this.watchingOption = watchingOption;
    }

    /**
     * Exposes contentId through a generic id accessor; the class has no separate id field.
     */
    public String getId() {
        return contentId;
    }

    /**
     * Returns title through a generic name accessor.
     */
    public String getName() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvChannel)) {
            return false;
        }
        TvChannel tvChannel = (TvChannel) o;
        if (!Intrinsics.areEqual(contentId, tvChannel.contentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, tvChannel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(number, tvChannel.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(logoUrl, tvChannel.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(loaderLogoUrl, tvChannel.loaderLogoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(ageRestriction, tvChannel.ageRestriction)) {
            return false;
        }
        if (!Intrinsics.areEqual(advertisements, tvChannel.advertisements)) {
            return false;
        }
        if (!Intrinsics.areEqual(tvis, tvChannel.tvis)) {
            return false;
        }
        if (!Intrinsics.areEqual(programs, tvChannel.programs)) {
            return false;
        }
        if (!Intrinsics.areEqual(watchingOption, tvChannel.watchingOption)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // contentId, title, logoUrl, loaderLogoUrl, advertisements and programs are dereferenced
        // without a null check, so they must be non-null before hashing. number, ageRestriction,
        // tvis and watchingOption add 0 when null.
        int hashCode = contentId.hashCode() * 31;
        // Each step adds the next field's hash to the running total and multiplies by 31. With a
        // contentId hash of 2 and a title hash of 3, the value after this line is (3 + 62) * 31 =
        // 2015.
        int combineHash = (title.hashCode() + hashCode) * 31;
        Integer number = this.number;
        int hashCode2 = (combineHash + (number == null ? 0 : number.hashCode())) * 31;
        int combineHash2 = (logoUrl.hashCode() + hashCode2) * 31;
        int combineHash3 = (loaderLogoUrl.hashCode() + combineHash2) * 31;
        Integer ageRestriction = this.ageRestriction;
        int hashCode3 = (combineHash3 + (ageRestriction == null ? 0 : ageRestriction.hashCode())) * 31;
        int combineHash4 = (this.advertisements.hashCode() + hashCode3) * 31;
        Tvis tvis = this.tvis;
        int hashCode4 = (combineHash4 + (tvis == null ? 0 : tvis.hashCode())) * 31;
        int combineHash5 = (this.programs.hashCode() + hashCode4) * 31;
        WatchingOption wo = watchingOption;
        // watchingOption is added without a final multiply, so it is the lowest-weight term.
        return combineHash5 + (wo == null ? 0 : wo.hashCode());
    }

    @Override
    public String toString() {
        String contentId = this.contentId;
        String title = this.title;
        Integer number = this.number;
        String logoUrl = this.logoUrl;
        String loaderLogoUrl = this.loaderLogoUrl;
        Integer ageRestriction = this.ageRestriction;
        List<Advertisement> advertisements = this.advertisements;
        Tvis tvis = this.tvis;
        List<TvProgram> programs = this.programs;
        WatchingOption watchingOption = this.watchingOption;
        StringBuilder sb = new StringBuilder();
        sb.append("TvChannel(contentId=");
        sb.append(contentId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", number=");
        sb.append(number);
        sb.append(", logoUrl=");
        sb.append(logoUrl);
        sb.append(", loaderLogoUrl=");
        sb.append(loaderLogoUrl);
        sb.append(", ageRestriction=");
        sb.append(ageRestriction);
        sb.append(", advertisements=");
        sb.append(advertisements);
        sb.append(", tvis=");
        sb.append(tvis);
        sb.append(", programs=");
        sb.append(programs);
        sb.append(", watchingOption=");
        sb.append(watchingOption);
        sb.append(")");
        return sb.toString();
    }
}
