/*
 * Immutable carrier of one content item's details: titles, a rating with its vote count, the
 * user's rating, charts, reviews, a description, string lists of genres, audios and subtitles, and
 * participant lists of directors and actors. The constructor rejects only a null contentId. Every
 * other field may be null, and equals, hashCode and toString treat null as an ordinary value.
 * Equality and hashing cover all fourteen fields, so two instances match only when every field
 * matches, and lists must also match in element order.
 */
package app.content;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.content.Participant;
import ru.syreno.data.model.content.Reviews;
import watchoption.Charts;

public final class HdContentCardDetails {
    public final String contentId;

    public final String title;

    public final String originalTitle;

    /**
     * Boxed and nullable, so a missing rating stays distinct from 0. Equality goes through
     * Float.equals, where NaN equals NaN but 0.0f differs from -0.0f.
     */
    public final Float kpRating;

    public final Integer kpVotesCount;

    /**
     * Null means no user rating. A present value compares through Integer.equals.
     */
    public final Integer userRating;

    public final Charts charts;

    public final Reviews reviews;

    public final String description;

    public final List<String> genres;

    public final List<String> audios;

    public final List<String> subtitles;

    public final List<Participant> directors;

    public final List<Participant> actors;

    public HdContentCardDetails(String contentId, String title, String originalTitle, Float kpRating, Integer kpVotesCount, Integer userRating, Charts charts, Reviews reviews, String description, List<String> genres, List<String> audios, List<String> subtitles, List<Participant> directors, List<Participant> actors) {
        // Throws before any field is assigned if contentId is null. The other thirteen arguments
        // are stored as given, including nulls.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        this.contentId = contentId;
        this.title = title;
        this.originalTitle = originalTitle;
        this.kpRating = kpRating;
        this.kpVotesCount = kpVotesCount;
        this.userRating = userRating;
        this.charts = charts;
        this.reviews = reviews;
        this.description = description;
        // The lists are stored by reference and not copied. A caller that later changes a passed
        // list also changes what equals and hashCode see here.
        this.genres = genres;
        this.audios = audios;
        this.subtitles = subtitles;
        this.directors = directors;
        this.actors = actors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HdContentCardDetails))
            return false;
        HdContentCardDetails hdContentCardDetails = (HdContentCardDetails)other;
        // Compares the fields in declaration order, and the first mismatch returns false without
        // checking later fields. Intrinsics.areEqual counts two nulls as equal.
        return (!Intrinsics.areEqual(this.contentId, hdContentCardDetails.contentId)) ? false : (!Intrinsics.areEqual(this.title, hdContentCardDetails.title)) ? false : (!Intrinsics.areEqual(this.originalTitle, hdContentCardDetails.originalTitle)) ? false : (!Intrinsics.areEqual((Object) this.kpRating, hdContentCardDetails.kpRating)) ? false : (!Intrinsics.areEqual(this.kpVotesCount, hdContentCardDetails.kpVotesCount)) ? false : (!Intrinsics.areEqual(this.userRating, hdContentCardDetails.userRating)) ? false : (!Intrinsics.areEqual(this.charts, hdContentCardDetails.charts)) ? false : (!Intrinsics.areEqual(this.reviews, hdContentCardDetails.reviews)) ? false : (!Intrinsics.areEqual(this.description, hdContentCardDetails.description)) ? false : (!Intrinsics.areEqual(this.genres, hdContentCardDetails.genres)) ? false : (!Intrinsics.areEqual(this.audios, hdContentCardDetails.audios)) ? false : (!Intrinsics.areEqual(this.subtitles, hdContentCardDetails.subtitles)) ? false : (!Intrinsics.areEqual(this.directors, hdContentCardDetails.directors)) ? false : !!Intrinsics.areEqual(this.actors, hdContentCardDetails.actors);
    }

    @Override
    public int hashCode() {
        // contentId is hashed directly because the constructor guarantees it is non-null. Each
        // later field multiplies the running value by 31 and adds its own hash, or 0 for null.
        // Example: contentId "a" (97) and title "b" (98) give 97*31+98=3105 before originalTitle
        // is folded in. Overflow wraps like any int arithmetic.
        int result1 = this.contentId.hashCode();
        result1 = result1 * 31 + ((this.title == null) ? 0 : this.title.hashCode());
        result1 = result1 * 31 + ((this.originalTitle == null) ? 0 : this.originalTitle.hashCode());
        result1 = result1 * 31 + ((this.kpRating == null) ? 0 : this.kpRating.hashCode());
        result1 = result1 * 31 + ((this.kpVotesCount == null) ? 0 : this.kpVotesCount.hashCode());
        result1 = result1 * 31 + ((this.userRating == null) ? 0 : this.userRating.hashCode());
        result1 = result1 * 31 + ((this.charts == null) ? 0 : this.charts.hashCode());
        result1 = result1 * 31 + ((this.reviews == null) ? 0 : this.reviews.hashCode());
        result1 = result1 * 31 + ((this.description == null) ? 0 : this.description.hashCode());
        result1 = result1 * 31 + ((this.genres == null) ? 0 : this.genres.hashCode());
        result1 = result1 * 31 + ((this.audios == null) ? 0 : this.audios.hashCode());
        result1 = result1 * 31 + ((this.subtitles == null) ? 0 : this.subtitles.hashCode());
        result1 = result1 * 31 + ((this.directors == null) ? 0 : this.directors.hashCode());
        return result1 * 31 + ((this.actors == null) ? 0 : this.actors.hashCode());
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with nulls shown as "null".
        String str1 = this.contentId;
        String str2 = this.title;
        String str3 = this.originalTitle;
        Float float1 = this.kpRating;
        Integer integer1 = this.kpVotesCount;
        Integer integer2 = this.userRating;
        Charts charts1 = this.charts;
        Reviews reviews1 = this.reviews;
        String str4 = this.description;
        List<String> list1 = this.genres, list2 = this.audios, list3 = this.subtitles;
        List<Participant> list4 = this.directors, list5 = this.actors;
        return "HdContentCardDetails(contentId=" + str1 + ", title=" + str2 + ", originalTitle=" + str3 + ", kpRating=" + float1 + ", kpVotesCount=" + integer1 + ", userRating=" + integer2 + ", charts=" + charts1 + ", reviews=" + reviews1 + ", description=" + str4 + ", genres=" + list1 + ", audios=" + list2 + ", subtitles=" + list3 + ", directors=" + list4 + ", actors=" + list5 + ')';
    }
}
