/*
 * Holds an immutable schedule entry for one program: numeric id, title, type, image, start and end
 * times, age restriction, Tvis link, advertisements and episode title. The constructor null-checks
 * only the advertisement list. equals compares all ten fields null-safely in the constructor's
 * argument order, and hashCode folds the same fields in that order with a multiply-by-31 chain.
 */
package app.tv.model;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TvProgram {

    public final Integer ageRestriction;

    public final List<Advertisement> advertisements;

    public final String episodeTitle;

    /**
     * startTime and endTime are compared with Date.equals, so two programs match only when both
     * instants are equal to the millisecond.
     */
    public final Date startTime;

    public final Date endTime;

    public final String imageUrl;

    /**
     * Primitive, so unlike the boxed ageRestriction it can't be absent. equals compares it with !=
     * rather than a null-safe check.
     */
    public final int id;

    public final String type;

    public final String title;

    public final Tvis tvis;

    public TvProgram(
            int id,
            String title,
            String type,
            String imageUrl,
            Date startTime,
            Date endTime,
            Integer ageRestriction,
            Tvis tvis,
            List<Advertisement> advertisements,
            String episodeTitle) {
        // A null advertisement list makes construction throw here, before any field is set. The
        // other reference arguments are stored as passed.
        Intrinsics.checkNotNullParameter(advertisements, "advertisements");
        this.id = id;
        this.title = title;
        this.type = type;
        this.imageUrl = imageUrl;
        this.startTime = startTime;
        this.endTime = endTime;
        this.ageRestriction = ageRestriction;
        this.tvis = tvis;
        this.advertisements = advertisements;
        this.episodeTitle = episodeTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvProgram)) {
            return false;
        }
        TvProgram tvProgram = (TvProgram) o;
        if (id != tvProgram.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, tvProgram.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, tvProgram.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, tvProgram.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(startTime, tvProgram.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(endTime, tvProgram.endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(ageRestriction, tvProgram.ageRestriction)) {
            return false;
        }
        if (!Intrinsics.areEqual(tvis, tvProgram.tvis)) {
            return false;
        }
        if (!Intrinsics.areEqual(advertisements, tvProgram.advertisements)) {
            return false;
        }
        if (!Intrinsics.areEqual(episodeTitle, tvProgram.episodeTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // title, startTime, endTime and advertisements are dereferenced without a null check and
        // must be non-null to hash. type, imageUrl, ageRestriction, tvis and episodeTitle add 0
        // when null.
        int n = id * 31;
        // With id 2 and a title hash of 7, the value after this line is (7 + 62) * 31 = 2139. Each
        // later field's hash is added and the sum multiplied by 31.
        int combineHash0 = (title.hashCode() + n) * 31;
        String type = this.type;
        int hashCode = (combineHash0 + (type == null ? 0 : type.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int hashCode2 = (hashCode + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        int hashCode3 = (startTime.hashCode() + hashCode2) * 31;
        int hashCode4 = (endTime.hashCode() + hashCode3) * 31;
        Integer ageRestriction = this.ageRestriction;
        int hashCode5 = (hashCode4 + (ageRestriction == null ? 0 : ageRestriction.hashCode())) * 31;
        Tvis tvis = this.tvis;
        int hashCode6 = (hashCode5 + (tvis == null ? 0 : tvis.hashCode())) * 31;
        int combineHash = (this.advertisements.hashCode() + hashCode6) * 31;
        String episode = episodeTitle;
        // episodeTitle is added last without a multiply, which matches its last place in equals.
        return combineHash + (episode != null ? episode.hashCode() : 0);
    }

    @Override
    public String toString() {
        int n = id;
        String title = this.title;
        String type = this.type;
        String imageUrl = this.imageUrl;
        Date startTime = this.startTime;
        Date endTime = this.endTime;
        Integer ageRestriction = this.ageRestriction;
        Tvis tvis = this.tvis;
        List<Advertisement> advertisements = this.advertisements;
        String episode = episodeTitle;
        StringBuilder sb = new StringBuilder();
        sb.append("TvProgram(id=");
        sb.append(n);
        sb.append(", title=");
        sb.append(title);
        sb.append(", type=");
        sb.append(type);
        sb.append(", imageUrl=");
        sb.append(imageUrl);
        sb.append(", startTime=");
        sb.append(startTime);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(", ageRestriction=");
        sb.append(ageRestriction);
        sb.append(", tvis=");
        sb.append(tvis);
        sb.append(", advertisements=");
        sb.append(advertisements);
        sb.append(", episodeTitle=");
        sb.append(episode);
        sb.append(")");
        return sb.toString();
    }
}
