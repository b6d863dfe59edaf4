/*
 * Immutable value that describes one season: its number and episode count, plus an optional
 * annotation, year, audio and subtitle lists and price. equals, hashCode and toString cover all
 * seven fields. number and episodesCount are primitives, and every reference field may be null, so
 * each one is handled with null-safe comparison and a 0 hash.
 */
package app.content;

import java.util.List;

import ru.syreno.data.model.PriceDetails;

public final class HdSeasonInfo {
    public final int number;
    public final List<String> audios;
    public final int episodesCount;
    public final String editorAnnotation;
    public final PriceDetails priceDetails;
    public final List<String> subtitles;
    public final Integer year;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdSeasonInfo)) {
            return false;
        }
        // Fields are compared in constructor order, not declaration order. areEqual treats two
        // nulls as equal, so a season with no year matches another season with no year.
        HdSeasonInfo hdSeasonInfo = (HdSeasonInfo) obj;
        if (this.number != hdSeasonInfo.number) {
            return false;
        }
        if (this.episodesCount != hdSeasonInfo.episodesCount) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.editorAnnotation, hdSeasonInfo.editorAnnotation)) {
            return false;
        }
        // year is a boxed Integer, so it is compared with equals and not ==, which keeps values
        // outside the small-integer cache correct.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.year, hdSeasonInfo.year)) {
            return false;
        }
        // audios and subtitles are compared as lists, so order counts.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.audios, hdSeasonInfo.audios)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subtitles, hdSeasonInfo.subtitles)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.priceDetails, hdSeasonInfo.priceDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each nullable field adds 0 when null.
        // With number 1, episodesCount 10 and everything else null, the result is
        // (1*31+10)*31*31^4 = 1173795191.
        int result = ((this.number * 31) + this.episodesCount) * 31;
        String editorAnnotation = this.editorAnnotation;
        int priceHash = 0;
        // hashCode and equals use exactly the same seven fields; adding or removing a field in one
        // without the other breaks the rule that equal objects must hash alike.
        result = (result + (editorAnnotation == null ? 0 : editorAnnotation.hashCode())) * 31;
        Integer year = this.year;
        result = (result + (year == null ? 0 : year.hashCode())) * 31;
        List<String> audios = this.audios;
        result = (result + (audios == null ? 0 : audios.hashCode())) * 31;
        List<String> subtitles = this.subtitles;
        result = (result + (subtitles == null ? 0 : subtitles.hashCode())) * 31;
        PriceDetails priceDetails = this.priceDetails;
        if (priceDetails != null) {
            priceHash = priceDetails.hashCode();
        }
        return result + priceHash;
    }

    @Override
    public String toString() {
        // Fields print in constructor order, for example HdSeasonInfo(number=1, episodesCount=10,
        // editorAnnotation=null, year=null, audios=null, subtitles=null, priceDetails=null).
        int number = this.number;
        int episodesCount = this.episodesCount;
        String editorAnnotation = this.editorAnnotation;
        Integer year = this.year;
        List<String> audios = this.audios;
        List<String> subtitles = this.subtitles;
        PriceDetails priceDetails = this.priceDetails;
        StringBuilder sb = new StringBuilder();
        sb.append("HdSeasonInfo(number=");
        sb.append(number);
        sb.append(", episodesCount=");
        sb.append(episodesCount);
        sb.append(", editorAnnotation=");
        sb.append(editorAnnotation);
        sb.append(", year=");
        sb.append(year);
        sb.append(", audios=");
        sb.append(audios);
        sb.append(", subtitles=");
        sb.append(subtitles);
        sb.append(", priceDetails=");
        sb.append(priceDetails);
        sb.append(")");
        return sb.toString();
    }

    /**
     * No argument is null-checked, so any reference may be null, and that is why equals and
     * hashCode guard each one.
     */
    public HdSeasonInfo(int number, int episodesCount, String editorAnnotation, Integer year, List<String> audios, List<String> subtitles, PriceDetails priceDetails) {
        this.number = number;
        this.episodesCount = episodesCount;
        this.editorAnnotation = editorAnnotation;
        this.year = year;
        // The audio and subtitle lists passed in are stored as given.
        this.audios = audios;
        this.subtitles = subtitles;
        this.priceDetails = priceDetails;
    }
}
