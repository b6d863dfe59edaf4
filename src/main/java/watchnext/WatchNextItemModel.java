/*
 * Holds one watch-next entry with getters and value semantics: equals, hashCode and toString all
 * cover the same nine fields. No field has a setter or is assigned in this class. The
 * SerializedName keys tell Gson which JSON property fills each one.
 */
package watchnext;

import com.google.gson.annotations.SerializedName;

import ru.syreno.data.model.content.ContentType;
import ru.syreno.data.model.content.TitleLogo;

public final class WatchNextItemModel {
    /**
     * The SerializedName string differs from the field name for contentId ("id"), episodeId
     * ("startEpisodeId") and titleLogo ("logo"). Renaming a field leaves these strings unchanged.
     */
    @SerializedName("id")
    private String contentId;
    @SerializedName("contentType")
    private ContentType contentType;
    @SerializedName("title")
    private String title;
    @SerializedName("horizontalPoster")
    private String horizontalPoster;
    @SerializedName("startEpisodeId")
    private String episodeId;
    /**
     * kpId and restrictionAge are boxed, so a JSON property that is absent leaves them null rather
     * than zero.
     */
    @SerializedName("kpId")
    private Long kpId;
    @SerializedName("trailerUrl")
    private String trailerUrl;
    @SerializedName("restrictionAge")
    private Integer restrictionAge;
    @SerializedName("logo")
    private TitleLogo titleLogo;

    public final String getContentId() {
        return this.contentId;
    }

    public final String getEpisodeId() {
        return this.episodeId;
    }

    public final String getHorizontalPoster() {
        return this.horizontalPoster;
    }

    /**
     * May return null, so callers that unbox it must check for null first.
     */
    public final Long getKpId() {
        return this.kpId;
    }

    public final Integer getRestrictionAge() {
        return this.restrictionAge;
    }

    public final TitleLogo getTitleLogo() {
        return this.titleLogo;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTrailerUrl() {
        return this.trailerUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check short-circuits before any field is read.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof WatchNextItemModel)) {
            return false;
        }
        WatchNextItemModel watchNextItemModel = (WatchNextItemModel) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Intrinsics.areEqual treats two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentId, watchNextItemModel.contentId)) {
            return false;
        }
        // contentType is compared by reference, while every other field goes through Intrinsics.areEqual.
        if (this.contentType != watchNextItemModel.contentType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, watchNextItemModel.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.horizontalPoster, watchNextItemModel.horizontalPoster)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.episodeId, watchNextItemModel.episodeId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kpId, watchNextItemModel.kpId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.trailerUrl, watchNextItemModel.trailerUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.restrictionAge, watchNextItemModel.restrictionAge)) {
            return false;
        }
        // Reaching this point means eight fields already matched, so titleLogo alone decides the
        // result.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.titleLogo, watchNextItemModel.titleLogo)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // contentId and contentType are dereferenced without a null check, so hashCode throws
        // NullPointerException when either is null. The other seven fields count as 0 when null.
        int baseHash = ((this.contentId.hashCode() * 31) + this.contentType.hashCode()) * 31;
        String title = this.title;
        int logoHash = 0;
        // Each step adds one field and then multiplies by 31. With every optional field null, the
        // result is (contentId.hashCode() * 31 + contentType.hashCode()) * 31^7, wrapping on int
        // overflow.
        int withTitle = (baseHash + (title == null ? 0 : title.hashCode())) * 31;
        String horizontalPoster = this.horizontalPoster;
        int withPoster = (withTitle + (horizontalPoster == null ? 0 : horizontalPoster.hashCode())) * 31;
        String episodeId = this.episodeId;
        int withEpisode = (withPoster + (episodeId == null ? 0 : episodeId.hashCode())) * 31;
        Long kpId = this.kpId;
        int withKpId = (withEpisode + (kpId == null ? 0 : kpId.hashCode())) * 31;
        String trailerUrl = this.trailerUrl;
        int withTrailer = (withKpId + (trailerUrl == null ? 0 : trailerUrl.hashCode())) * 31;
        Integer restrictionAge = this.restrictionAge;
        int withAge = (withTrailer + (restrictionAge == null ? 0 : restrictionAge.hashCode())) * 31;
        TitleLogo titleLogo = this.titleLogo;
        if (titleLogo != null) {
            logoHash = titleLogo.hashCode();
        }
        // titleLogo is the last field, so it is added without a trailing multiply by 31.
        return withAge + logoHash;
    }

    @Override
    public String toString() {
        String contentId = this.contentId;
        ContentType contentType = this.contentType;
        String title = this.title;
        String horizontalPoster = this.horizontalPoster;
        String episodeId = this.episodeId;
        Long kpId = this.kpId;
        String trailerUrl = this.trailerUrl;
        Integer restrictionAge = this.restrictionAge;
        TitleLogo titleLogo = this.titleLogo;
        // Labels use the Java field names, not the JSON keys, so contentId prints as contentId=
        // rather than id=, and null fields print as null.
        return "WatchNextItemModel(contentId=" + contentId + ", contentType=" + contentType + ", title=" + title + ", horizontalPoster=" + horizontalPoster + ", episodeId=" + episodeId + ", kpId=" + kpId + ", trailerUrl=" + trailerUrl + ", restrictionAge=" + restrictionAge + ", titleLogo=" + titleLogo + ")";
    }
}
